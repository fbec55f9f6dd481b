package app.dragdrop

import android.view.DragEvent
import android.view.View
import kotlin.jvm.internal.Ref
import app.ui.dispatch.DispatchList
import n5.K0_2
import n5.n_2
import ui.compose.host.ChatRepository

/**
 * rootNode is the top of the drop target tree. listeners holds the nodes that returned a target
 * when the current drag started.
 */
internal class DragDropListener(repository: ChatRepository) : View.OnDragListener, DarkThemeColors {
    val rootNode = DragTargetNode()
    val listeners = DispatchList<DragTargetNode>(null)
    val adapter =
        DragTargetAdapter(this)

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val e = ActionRequirementUiState(dragEvent = event)
        val (eve, cur, listeners) = Triple(e, rootNode /* Current DragTargetNode at the top of the hierarchy */, this.listeners)
        var consumed = false // Will be true if any nodes are interested in receiving this callback

        val dragAction = event.action
        when(dragAction) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Locate all nodes that are interested in receiving this event. Every
                // interested node is added to listeners
                val found = Ref.BooleanRef()
                val dragEntered = DragEnteredLambda(eve, cur, found)
                // The root is asked first. Its children are visited only when it returns
                // ContinueTraversal.
                if (dragEntered.invoke(cur) == K0_2.ContinueTraversal) {
                    // Traverse all children to broadcast DragStart and keep track of
                    // all interested drop targets
                    n_2.s(
                        cur,
                        dragEntered
                    )
                }
                // Only ACTION_DRAG_STARTED and ACTION_DROP can set consumed; every other action
                // returns false.
                consumed = found.element

                // Once started, all listeners should know the drag has started
                // so dispatch the start event to all currently listening participants
                listeners.forEach {
                    it.dispatchDragMove(eve)
                }
            }
            // This is false when no child target or own target accepts the drop.
            DragEvent.ACTION_DROP -> consumed = cur.dispatchDrop(eve)
            DragEvent.ACTION_DRAG_LOCATION -> cur.updateDragTarget(eve)
            DragEvent.ACTION_DRAG_ENDED -> {
                cur.dispatchDragEnded(eve)
                // Emptying the set here lets the next ACTION_DRAG_STARTED rebuild it from scratch.
                listeners.clear()
            }
            DragEvent.ACTION_DRAG_ENTERED -> cur.dispatchDragExit(eve)
            DragEvent.ACTION_DRAG_EXITED -> cur.clearDragTarget(eve)
        }

        // Consume the event only if the current subtree shows interest in the drag
        return consumed
    }
}
