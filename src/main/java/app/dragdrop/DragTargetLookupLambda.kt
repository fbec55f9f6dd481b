/*
 * A traversal visitor that stops at the first node that was registered in the listener's listeners
 * at drag start and whose bounds contain the drag position.
 */
package app.dragdrop

import kotlin.jvm.internal.Ref
import n5.K0_2
import n5.L0_2
import ui.compose.host.ButtonHelpers
import app.compose.util2.getDragPosition

internal class DragTargetLookupLambda(
    val ref: Ref.ObjectRef<L0_2>,
    val node: DragTargetNode,
    val event: ActionRequirementUiState
) : Function1<L0_2, K0_2> {
    override operator fun invoke(p1: L0_2): K0_2 {
        val candidate = p1 as DragTargetNode
        val listeners =
            ((n5.l.i(node) as ButtonHelpers).dragAndDropManager_2 as DragDropListener).listeners
        return if (listeners.contains(element = candidate) && OpeningHoursFormat.containsPosition(
                candidate,
                getDragPosition(event)
            )
        ) {
            // DragTargetNode.updateDragTarget reads ref after the traversal, and a null value
            // there means no node matched.
            ref.element = p1
            K0_2.CancelTraversal
        } else K0_2.ContinueTraversal
    }
}
