package app.ui;

/**
 * Keeps a reference to the host fragment it was created with.
 */
public final class DialogCallbackAdapter implements ResultProvider.ResultCallback {
    public final BaseListFragment host;

    public DialogCallbackAdapter(BaseListFragment host) {
        this.host = host;
    }

}
