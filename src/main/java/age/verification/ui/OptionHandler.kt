package age.verification.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope as GridItemSpanScope
import image.args.ContainerId
import app.effect.OnControlOptionClicked
import app.feed.ChildPageLoaded
import app.feed.ControlAction
import app.feed.DisplayMode
import app.feed.EventSource
import app.selection.IndexedItems
import app.selection.TimeValue

/**
 * A multi-purpose two-argument lambda that forwards to [callback].
 * Used as:
 * - kind 0: option chosen for a container
 * - kind 1: list with a selected index
 * - kind 2: grid item span lookup
 * - kind 3: indexed item mapping that ignores the index
 * - kind 4: option chosen for a child page of a container
 * - kind 5: media type chosen at an index
 * - kind 6: list with a selected index
 * - kind 7: tab chosen at an index
 */
class OptionHandler(@JvmField val callback: (Any?) -> Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Kinds 2 and 3 return the callback's result. All other kinds return Unit. Kinds above 6 are
     * handled as kind 7.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> {
            val containerId = first as ContainerId
            val option = second as ControlAction
            // The event takes the option first and the container id second, the reverse of the
            // argument order.
            callback(OnControlOptionClicked(option, containerId))
            Unit
        }
        1 -> {
            val items = first as List<*>
            val index = second as Int
            // The index comes before the list in TimeValue.
            callback(TimeValue(index, items))
            Unit
        }
        2 -> {
            val spanScope = first as GridItemSpanScope
            // The index is cast but not used. A non-Int value still throws.
            second as Int
            // The callback must return a GridItemSpan, or the cast throws.
            callback(spanScope) as GridItemSpan
        }
        3 -> {
            first as Int
            // The index is cast but not used. The callback's result is returned unchanged.
            callback(second)
        }
        4 -> {
            val containerId = first as ContainerId
            val option = second as ControlAction
            callback(ChildPageLoaded(option, containerId))
            Unit
        }
        5 -> {
            val mediaType = first as EventSource
            second as Int
            callback(mediaType)
            Unit
        }
        6 -> {
            val items = first as List<*>
            val index = second as Int
            // Same argument order as kind 1 but wrapped in IndexedItems.
            callback(IndexedItems(index, items))
            Unit
        }
        else -> {
            val tab = first as DisplayMode
            second as Int
            // Only the chosen tab reaches the callback. The index is dropped.
            callback(tab)
            Unit
        }
    }
}
