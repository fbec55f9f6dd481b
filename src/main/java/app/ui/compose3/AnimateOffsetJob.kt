/*
 * A positive offset calls listState.A with the offset and listState.Y's value, exactly zero calls
 * listState.D with item, and a negative offset does nothing.
 */
package app.ui.compose3

import I3.o0_2
import app.navigation.BackStackEntry
import kotlinx.coroutines.CoroutineScope

class AnimateOffsetJob(
    val offset: Float,
    val listState: o0_2,
    val item: BackStackEntry
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (offset > 0f) {
            listState.A(offset, listState.Y.value)
        }

        if (offset == 0f) {
            listState.D(item)
        }
    }
}
