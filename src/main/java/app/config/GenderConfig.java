package app.config;

/**
 * A config field, as Resolver takes it. Its callers read no member of it.
 */
public class GenderConfig {
}
