package app.chat

/**
 * Callbacks a chat screen gets from its ChatPresenter while the soft keyboard moves (the back-press
 * hook is BaseFragment.onBackPressed).
 */
interface ChatFragmentListener {

    /** A height above 0 means the keyboard is shown. */
    fun onKeyboardVisibilityChanged(height: Int, orientation: Int)

    /** The extra bottom inset (navigation bar) added under the input bar while the keyboard is up. */
    fun onKeyboardHeight(height: Int)
}
