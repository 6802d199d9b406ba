/*
 * Load-more callback that asks the host fragment to request more data with requestData(true),
 * unless the host's keyword equals "-1".
 */
package app.ui;

public final class DialogCallbackAdapter implements MessageAdapter.LoadMoreCallback {
    public final BaseListFragment host;

    public DialogCallbackAdapter(BaseListFragment host) {
        this.host = host;
    }

    @Override
    public void onLoadMore() {
        if (!"-1".equals(host.getKeyword())) host.requestData(true);
    }
}
