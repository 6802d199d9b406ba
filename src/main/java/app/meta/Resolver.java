/*
 * Strategy that turns a GenderConfig and FieldDescriptor into a ResolvedValue. DefaultResolver is
 * a shared singleton whose resolve returns null for every input.
 */
package app.meta;

import app.config.GenderConfig;

public interface Resolver {
    ResolvedValue resolve(GenderConfig field, FieldDescriptor descriptor);

    // Resolver that never yields a value
    final class DefaultResolver implements Resolver {
        public static final DefaultResolver INSTANCE = new DefaultResolver();

        @Override
        public ResolvedValue resolve(GenderConfig field, FieldDescriptor descriptor) {
            return null;
        }
    }
}
