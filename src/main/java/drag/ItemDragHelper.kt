/*
 * Adds press-and-hold reordering and optional swipe removal to a list by standing in as the
 * adapter for an inner adapter, which supplies item count, view types, view creation and binding.
 * Each bound row gets a touch listener whose timer starts the drag through an ItemTouchHelper. The
 * helper's callback reorders or removes entries in the shared items list, notifies this adapter,
 * and reports one move when each drag ends. attachToRecyclerView sets the swipe option and
 * connects the helper to the list.
 */
package drag

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps an adapter (and is set as the list's adapter in its place) so rows can be reordered: a
 * press held for pressMillis lifts the row, dragging moves it in items, and on drop the move
 * listener hears (from, to). A shorter press is a tap and goes to the click listener.
 * swipeEnabled also lets a row be swiped sideways out of the list.
 */
class ItemDragHelper<T>(
    private val inner: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val items: MutableList<T>,
    private val pressMillis: Long
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var clickListener: ((View, Int) -> Unit)? = null
    private var moveListener: ((Int, Int) -> Unit)? = null
    /**
     * Position where the current drag began; it is set when the drag is selected and reset to
     * NO_POSITION once the drop has been handled.
     */
    private var dragFrom = RecyclerView.NO_POSITION
    private var swipeEnabled = false
    /**
     * One main-thread handler is shared by every row, so the release and cancel branches clear all
     * its pending posts, not only those of the touched row.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        // Vertical dragging is always allowed; START and END swipes are allowed only while
        // swipeEnabled is true, and the flag is read on each call.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) =
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, if (swipeEnabled) ItemTouchHelper.START or ItemTouchHelper.END else 0)

        // Long-press dragging is off, so a drag starts only from the timer posted by a row's touch
        // listener.
        override fun isLongPressDragEnabled() = false

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition
            // Removing and then reinserting the entry shifts every row between from and to by one
            // place. This runs once for each neighbour the row passes, e.g. dragging row 2 to row
            // 5 calls it for 2→3, 3→4 and 4→5.
            items.add(to, items.removeAt(from))
            notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            val position = viewHolder.bindingAdapterPosition
            items.removeAt(position)
            notifyItemRemoved(position)
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) dragFrom = viewHolder.bindingAdapterPosition
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            val dragTo = viewHolder.bindingAdapterPosition
            // Fires once per drag with its start and final positions, e.g. (2, 5) for the drag
            // above, and not when the row is dropped where it started.
            if (dragFrom != RecyclerView.NO_POSITION && dragTo != RecyclerView.NO_POSITION && dragFrom != dragTo) moveListener?.invoke(dragFrom, dragTo)
            dragFrom = RecyclerView.NO_POSITION
        }
    })

    fun attachToRecyclerView(recyclerView: RecyclerView, swipeEnabled: Boolean) {
        // Set before attaching, so the swipe flags apply from the first gesture.
        this.swipeEnabled = swipeEnabled
        touchHelper.attachToRecyclerView(recyclerView)
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        clickListener = listener
    }

    fun setOnItemMoveListener(listener: (Int, Int) -> Unit) {
        moveListener = listener
    }

    override fun getItemCount() = inner.itemCount

    override fun getItemViewType(position: Int) = inner.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = inner.onCreateViewHolder(parent, viewType)

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        inner.onBindViewHolder(holder, position)
        val lift = Runnable { touchHelper.startDrag(holder) }
        var lifted = false
        holder.itemView.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lifted = false
                    // lifted is set before the drag starts, so a release after the lift is not
                    // also treated as a tap.
                    handler.postDelayed({ lifted = true; lift.run() }, pressMillis)
                }
                MotionEvent.ACTION_UP -> {
                    handler.removeCallbacksAndMessages(null)
                    // A release before pressMillis has passed counts as a tap and reports the
                    // row's current position.
                    if (!lifted) clickListener?.invoke(view, holder.bindingAdapterPosition)
                }
                MotionEvent.ACTION_CANCEL -> handler.removeCallbacksAndMessages(null)
            }
            // Returning true consumes every event, so the row view's own click handling never
            // runs.
            true
        }
    }
}
