package app.chat

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * Picks the friend for pin slot [index] of the AI-friends page: the friends list (ChatHistoryFragment in
 * friends mode, the "AddFriendDialogFragment" its comments name) in a dialog. Accepting a friend there
 * closes the dialog and runs the confirm action; cancelling does not.
 */
class TopPositionDialog(private val index: Int = 0) : DialogFragment() {

    private var onConfirm: (() -> Unit)? = null
    private var cancelled = false

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(inflater.context).apply { id = View.generateViewId() }
        if (savedInstanceState == null) {
            val friends = ChatHistoryFragment().apply { arguments = bundleOf("isFriends" to true, "targetFriendIndex" to index) }
            childFragmentManager.beginTransaction().add(frame.id, friends).commit()
        }
        return frame
    }

    override fun onCancel(dialog: DialogInterface) {
        cancelled = true
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!cancelled && activity?.isChangingConfigurations != true) onConfirm?.invoke()
    }
}
