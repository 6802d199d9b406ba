package listener;

/**
 * Receives the events of a share; ShareController is one.
 */
public interface ShareListener {
}
