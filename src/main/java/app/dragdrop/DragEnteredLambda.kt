/*
 * Visits each node during a drag-start traversal. For an attached node it asks the node's callback
 * for a target and stores the answer in currentTarget. If the answer is non-null, it adds the node
 * to the owning DragDropListener's listeners and sets found. Detached nodes are skipped together
 * with their subtree.
 */
package app.dragdrop

import kotlin.jvm.internal.Ref
import n5.K0_2
import ui.compose.host.ButtonHelpers

internal class DragEnteredLambda(
    val event: ActionRequirementUiState,
    val node: DragTargetNode,
    val found: Ref.BooleanRef
) : Function1<DragTargetNode, K0_2> {

    override operator fun invoke(p1: DragTargetNode): K0_2 {
        val candidate = p1
        if (!candidate.O0) {
            // Detached nodes are skipped together with their children, but the rest of the
            // hierarchy is still checked
            return K0_2.SkipSubtreeAndContinueTraversal // Skip children
        } else {
            if (candidate.currentTarget != null) {
                k5.a_2.c(
                    "DragAndDropTarget self reference must be null at the start of a " +
                            "drag and drop session"
                )
            }
            // A missing callback or a null result leaves the node uninterested, but
            // ContinueTraversal is still returned so its children are visited.
            candidate.currentTarget = candidate.callback?.invoke(event)
            val interested = candidate.currentTarget != null
            if (interested) {
                ((n5.l.i(node) as ButtonHelpers)
                    .dragAndDropManager_2 as DragDropListener)
                    .listeners
                    .add(candidate)
            }
            // Or-ing keeps found true once any node in the traversal has shown interest.
            found.element = found.element || interested
            return K0_2.ContinueTraversal
        }
    }
}
