/*
 * Scrolls a RecyclerView to a chip's holder. The position is read only when run() executes, so it
 * is current at the time it runs.
 */
package scroll

import androidx.recyclerview.widget.RecyclerView
import com.lanviren.taxi.passenger.view.CustomerTransactionsActivity.FilterChipViewHolder

/** Scrolls the chip's list to the chip, if it is still in the list. */
class ScrollToSelectedRunnable(private val holder: FilterChipViewHolder) : Runnable {
    override fun run() {
        val position = holder.bindingAdapterPosition
        // NO_POSITION means the holder is no longer bound to an item, so nothing scrolls.
        if (position != RecyclerView.NO_POSITION) {
            holder.recyclerView.smoothScrollToPosition(position)
        }
    }
}
