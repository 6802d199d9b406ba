package app.ui

/**
 * Asks a list page for its next page when its adapter binds the last row, until the last page is in
 * (the paging cursor, keyword, is then "-1").
 */
class ListAdapterCallback(private val fragment: BaseListFragment<*, *>) : MessageAdapter.LoadMoreCallback {

    override fun onLoadMore() {
        if (fragment.keyword != "-1") fragment.requestData(true)
    }
}
