package app.meta;

/**
 * Describes a config field for Resolver. Its callers read no member of it.
 */
public class FieldDescriptor {
}
