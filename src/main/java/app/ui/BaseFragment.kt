/*
 * Base fragment that inflates a data-binding layout, sets dark status and navigation bar icons,
 * wires a toolbar back button and starts data loading. The binding is inflated either in
 * onCreateView or earlier by prepare, and the prepared flag lets onCreateView reuse that early
 * binding once instead of inflating again. onViewCreated calls loadData at once unless a subclass
 * defers it through isDeferredLoad. Visibility callbacks refresh lastVisibleTime, and updateFooter
 * switches a paged list between load-more and no-more states.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welledor.huanhuan.R
import java.util.UUID

abstract class BaseFragment<T : ViewDataBinding>(
  private val layoutId: Int = R.layout.m0
) : Fragment() {

  lateinit var binding: T
  private var resumed: Boolean = false
  private var ignoreParentHidden: Boolean = false
  var keyword: String = ""
  var pageTag: String = ""
  private var pageSize: Int = 10
  private var className: String? = javaClass.canonicalName
  private var uuid: String = UUID.randomUUID().toString()
  private var extraTag: String = ""
  private var lastVisibleTime: Long = System.currentTimeMillis()
  private var recyclerViews: Array<RecyclerView> = arrayOf()
  private var prepared = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // A binding made by prepare is reused once; clearing the flag makes a later recreated view
    // inflate a fresh binding.
    if (!prepared) binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
    prepared = false
    val bar = ImmersionBar.with(this, false)
    bar.statusBarDarkFont(true)
    bar.navigationBarDarkIcon(true)
    bar.init()
    // A non-null view from getCustomView replaces the binding root as the fragment's content.
    return getCustomView() ?: binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindBackButton()
    if (!isDeferredLoad) {
      loadData()
    }
  }

  open fun getCustomView(): View? = null

  /** True once the binding has been inflated. */
  val isReady: Boolean get() = this::binding.isInitialized

  /** Inflates the binding ahead of onCreateView for callers that need its views early. */
  fun prepare() {
    // Does nothing once a binding exists, so repeated calls inflate only once.
    if (!isReady) {
      binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
      prepared = true
    }
  }

  open val isDeferredLoad: Boolean get() = false

  abstract fun loadData()

  fun bindBackButton() {
    // Searches the whole window from the root view; if either the k6 or the w0 view is missing, no
    // listener is set.
    binding.root.rootView.findViewById<View?>(R.id.k6)?.let { toolbar ->
      toolbar.findViewById<View?>(R.id.w0)?.setOnClickListener { goBack() }
    }
  }

  fun goBack() {
    activity?.onBackPressed()
  }

  open val hasToolbar: Boolean get() = false

  /** Offered the back press first by the hosting ContainerActivity; true when it handled it. */
  open fun onBackPressed(): Boolean = false

  fun finishActivity() {
    activity?.finish()
  }

  open fun onFirstVisible() {}

  /**
   * Load-more is disabled exactly when noMoreData is true; the no-more footer is added or removed
   * to match.
   */
  fun updateFooter(adapter: MessageAdapter, refreshLayout: SmartRefreshLayout, footerView: View?, noMoreData: Boolean) {
    refreshLayout.setEnableLoadMore(!noMoreData)
    if (noMoreData) {
      refreshLayout.finishLoadMoreWithNoMoreData()
      // The footer is attached only after a first page has set keyword, and only when the adapter
      // has none yet.
      if (footerView != null && keyword != "") {
        if (adapter.noMoreFooter == null) {
          adapter.noMoreFooter = footerView
        }
      }
    } else if (adapter.noMoreFooter != null) {
      // Going back to having more data removes a previously attached no-more footer.
      adapter.noMoreFooter = null
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    if (!hidden) {
      lastVisibleTime = System.currentTimeMillis()
    }
  }

  @Suppress("DEPRECATION")
  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    if (isVisibleToUser) {
      lastVisibleTime = System.currentTimeMillis()
    }
  }

  override fun onResume() {
    super.onResume()
    if (!ignoreParentHidden) {
      val parent = parentFragment
      // A fragment nested in a hidden parent fragment is not marked resumed and keeps its old
      // lastVisibleTime.
      if (parent == null || !parent.isHidden) {
        resumed = true
        lastVisibleTime = System.currentTimeMillis()
      }
    }
  }

  override fun onPause() {
    super.onPause()
    if (!ignoreParentHidden) {
      val parent = parentFragment
      if (parent == null || !parent.isHidden) {
      }
    }
  }
}
