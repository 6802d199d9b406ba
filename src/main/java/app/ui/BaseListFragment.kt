/*
 * Generic paged list screen built on BaseFragment: it creates a MessageAdapter whose rows are
 * bound through the abstract bindItem, sets up header, back-to-top and refresh controls from a
 * ListConfig, and asks the subclass for pages through requestData. Loading is deferred past
 * onViewCreated and started from onResume until a first result arrives. The subclass passes each
 * page to onDataLoaded, which replaces the rows when keyword is empty and appends them otherwise,
 * then stores pageTag in keyword for the next call. An empty first page swaps the list for the
 * empty view.
 */
package app.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListPageBinding
import app.ui.util.ClickGuard.bindClick
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R

abstract class BaseListFragment<T, VB : ViewDataBinding> : BaseFragment<ListPageBinding>(R.layout.x0) {

  /**
   * Rows handed to the adapter; later pages are appended to this list in place.
   */
  lateinit var dataList: MutableList<Any?>
  lateinit var adapter: MessageAdapter
  /**
   * Set by the first onDataLoaded; until then onResume calls loadData again and finishRefreshing
   * keeps load-more off.
   */
  private var hasLoaded: Boolean = false
  private var footerView: View? = null

  val refreshLayout: SmartRefreshLayout
    get() = binding.refreshLayout

  val recyclerView: RecyclerView
    get() = binding.rv

  abstract val config: ListConfig

  abstract fun requestData(disableLoading: Boolean)

  open fun createHeaderView(parent: ViewGroup?): View? = null

  open fun createFooterView(parent: ViewGroup?): View? = null

  override fun loadData() {
    dataList = mutableListOf()
    val messageAdapter = MessageAdapter(context, config.itemLayoutId)
    // The casts are unchecked, so the adapter's items and row bindings are assumed to be T and VB.
    messageAdapter.setBinder { data, viewBinding, position -> @Suppress("UNCHECKED_CAST") bindItem(data as T, viewBinding as VB, position) }
    messageAdapter.setCallback(ListAdapterCallback(this))
    messageAdapter.setPaging(true)
    recyclerView.layoutManager = LinearLayoutManager(messageAdapter.context)
    recyclerView.adapter = messageAdapter
    recyclerView.itemAnimator = null
    adapter = messageAdapter
    // setupViews runs before the first request so the refresh listener already exists when
    // autoRefresh fires it.
    setupViews()
    if (config.autoLoad) {
      refreshLayout.autoRefresh()
    } else {
      requestData(false)
    }
  }

  /**
   * Stops BaseFragment.onViewCreated from loading, so the first loadData comes from onResume.
   */
  override val isDeferredLoad: Boolean get() = true

  fun setupViews() {
    val itemTitle = binding.itemTitle
    if (!TextUtils.isEmpty(config.actionText)) {
      itemTitle.container.visibility = View.VISIBLE
      itemTitle.setSubtitle(config.actionText)
      itemTitle.container.setOnClickListener { recyclerView.scrollToPosition(0) }
    } else {
      itemTitle.container.visibility = View.GONE
    }
    itemTitle.setShowArrow(config.hasHeader)
    itemTitle.setChecked(config.refreshEnabled)
    if (config.headerIcon != 0) {
      itemTitle.setIcon(androidx.core.content.res.ResourcesCompat.getDrawable(resources, config.headerIcon, requireContext().theme))
    }
    val ivToTop = binding.ivToTop
    ivToTop.visibility = if (config.showBackToTop) View.VISIBLE else View.GONE
    ivToTop.bindClick { recyclerView.scrollToPosition(0) }
    // toInt keeps the low 32 bits of the Long, so the default 4294967295 becomes the int -1.
    binding.headerLayout.setBackgroundColor(config.backgroundColor.toInt())
    refreshLayout.setEnableRefresh(config.autoRefresh)
    // A pull-to-refresh clears keyword so the next onDataLoaded replaces the rows instead of
    // appending.
    refreshLayout.setOnRefreshListener { refresh ->
      keyword = ""
      updateLoadMore(false)
      requestData(false)
    }
    if (config.loadMoreEnabled) {
      // Created once here; updateFooter later attaches it as the adapter's no-more footer.
      footerView = createTipView()
      refreshLayout.setOnLoadMoreListener { refresh -> requestData(false) }
    }
  }

  fun createTipView(): View {
    val view = LayoutInflater.from(context).inflate(R.layout.X, recyclerView, false)
    view.findViewById<TextView>(R.id.p9).setText(config.errorTips)
    return view
  }

  open fun updateLoadMore(isNoMoreData: Boolean) {
    if (config.loadMoreEnabled) {
      updateFooter(adapter, refreshLayout, footerView, isNoMoreData)
    }
  }

  fun finishRefreshing() {
    // Load-more stays off until a first page has arrived.
    refreshLayout.setEnableLoadMore(hasLoaded)
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()
    adapter.finishLoading()
  }

  fun onDataLoaded(list: List<Any?>?) {
    // A fragment that is no longer attached closes its activity instead of touching its views.
    if (!isAdded || context == null) {
      finishActivity()
      return
    }
    hasLoaded = true
    refreshLayout.finishRefresh()
    refreshLayout.finishLoadMore()
    // Only an empty first page shows the empty view; an empty later page falls through and appends
    // nothing.
    if (keyword == "" && (list == null || list.isEmpty())) {
      showError()
      return
    }
    refreshLayout.setEnableLoadMore(config.loadMoreEnabled)
    // createHeaderView is called twice here, once as the test and once for the view that is
    // attached.
    if (createHeaderView(recyclerView) != null && adapter.header == null) {
      adapter.header = createHeaderView(recyclerView)
    }
    if (createFooterView(recyclerView) != null && adapter.footer == null) {
      adapter.footer = createFooterView(recyclerView)
    }
    // A pageTag of "-1" marks the last page and switches to the no-more footer.
    if (pageTag == "-1") updateLoadMore(true)
    binding.scrollView.visibility = View.GONE
    recyclerView.visibility = View.VISIBLE
    if (keyword == "") {
      dataList = mutableListOf()
      list?.let { dataList.addAll(it) }
      adapter.setItems(dataList)
      adapter.notifyDataSetChanged()
    } else {
      // Appended rows start after the existing rows plus one header slot: with 20 rows and a
      // header, a 10-row page is inserted at positions 21 to 30.
      val start = dataList.size + if (createHeaderView(recyclerView) != null) 1 else 0
      list?.let { dataList.addAll(it) }
      adapter.notifyItemRangeInserted(start, list?.size ?: 0)
      // Also rebinds the three rows just before the insertion point.
      adapter.notifyItemRangeChanged(start - 3, (list?.size ?: 0) + 3)
    }
    // keyword takes pageTag so the next call appends; a refresh resets it to empty.
    keyword = pageTag
  }

  fun showError() {
    refreshLayout.finishRefresh()
    refreshLayout.setEnableLoadMore(false)
    showErrorView(config.emptyTips, config.errorDrawable)
  }

  fun showErrorView(errorTips: String?, errorDrawable: Int) {
    context?.let { ctx ->
      val submitBtn = binding.submitButton
      submitBtn.text = errorTips
      submitBtn.setTextColor(if (config.darkTheme) Color.WHITE else 0xFF151515.toInt())
      val drawable = androidx.core.content.ContextCompat.getDrawable(ctx, errorDrawable)
      drawable?.let {
        if (config.darkTheme) it.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        it.setBounds(0, 0, it.minimumWidth, it.minimumHeight)
      }
      submitBtn.setCompoundDrawables(null, drawable, null, null)
      // The custom empty layout replaces the button only while the button is still the scroll
      // view's first child, so it is inflated once.
      if (config.emptyLayout != 0 && binding.scrollView.getChildAt(0) == submitBtn) {
        binding.scrollView.removeAllViews()
        layoutInflater.inflate(config.emptyLayout, binding.scrollView, true)
      }
      binding.scrollView.visibility = View.VISIBLE
      binding.rv.visibility = View.INVISIBLE
    }
  }

  abstract fun bindItem(data: T, binding: VB, position: Int)

  override fun onResume() {
    super.onResume()
    // Keeps retrying the first load on each resume until a page has been delivered.
    if (!hasLoaded) {
      loadData()
    }
  }

  /**
   * Per-page settings read by loadData, setupViews, createTipView and showErrorView; fields with
   * private setters can only change inside this class.
   */
  class ListConfig {
    var actionText: String? = null
    var hasHeader: Boolean = false
      private set
    var headerIcon: Int = 0
    var refreshEnabled: Boolean = false
      private set
    var showBackToTop: Boolean = false
    var backgroundColor: Long = 4294967295L
    var itemLayoutId: Int = 0
    /**
     * The tip strings are resolved from App.appContext each time a config is created.
     */
    var emptyTips: String = App.appContext.getString(R.string.D1)
    var errorDrawable: Int = R.drawable.A
    var errorTips: String = App.appContext.getString(R.string.E1)
    var loadMoreEnabled: Boolean = true
    var autoRefresh: Boolean = true
    var autoLoad: Boolean = false
      private set
    var darkTheme: Boolean = false
    /** Whether the page shows a back button (off when the list is embedded in a profile page). */
    var showBackButton: Boolean = true
    /** A layout shown instead of the empty tips when the list has nothing; 0 keeps the tips. */
    var emptyLayout: Int = 0
      private set
    /**
     * Public way to set emptyLayout, whose own setter is private.
     */
    fun setEmptyLayoutId(layoutId: Int) { emptyLayout = layoutId }
  }
}

/**
 * The empty state of the list page this refresh layout belongs to: the page's empty tips in place of its rows, as an
 * empty first page shows them ([BaseListFragment.showError] shows config.emptyTips).
 */
fun SmartRefreshLayout.showEmpty() = androidx.fragment.app.FragmentManager.findFragment<BaseListFragment<*, *>>(this).showError()
