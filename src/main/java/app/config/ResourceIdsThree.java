/*
 * Holds one public, non-final static resource identifier that any code may reassign.
 */
package app.config;

/**
 * 资源ID。
 */
public abstract class ResourceIdsThree {

    public static int resourceId = 2132018311;

}
