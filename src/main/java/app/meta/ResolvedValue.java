package app.meta;

/**
 * The value a Resolver yields; null means nothing was resolved. Its callers read no member of it.
 */
public class ResolvedValue {
}
