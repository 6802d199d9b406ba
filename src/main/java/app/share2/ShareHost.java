package app.share2;

/**
 * The screen a ShareController shares from.
 */
public interface ShareHost {
}
