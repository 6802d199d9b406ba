package app.ui;

/**
 * Keeps a reference to the host fragment it was created with; the list's adapter asks it for the
 * next page.
 */
public final class DialogCallbackAdapter implements MessageAdapter.LoadMoreCallback {
    public final BaseListFragment host;

    public DialogCallbackAdapter(BaseListFragment host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        host.requestData(false);
    }

}
