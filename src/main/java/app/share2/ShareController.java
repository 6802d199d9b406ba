/*
 * A ShareListener that holds a ShareHost view and a ShareRepository. Both references are set once
 * in the constructor and never change.
 */
package app.share2;

import listener.ShareListener;
import repository.ShareRepository;

public final class ShareController implements ShareListener {
    public final ShareHost view;
    public final ShareRepository repository;

    public ShareController(ShareHost view, ShareRepository repository) {
        this.view = view;
        this.repository = repository;
    }
}
