package app.ui.compose3

import I3.o0_2
import app.navigation.BackStackEntry
import wh.G_2

class AnimateOffsetJob(
    val offset: Float,
    val listState: o0_2,
    val item: BackStackEntry
) {

    suspend operator fun invoke(scope: G_2) {
        // A positive offset moves by that amount and exactly zero calls D. A negative offset does
        // nothing.
        if (offset > 0f) {
            listState.A(offset, listState.Y.value)
        }

        if (offset == 0f) {
            listState.D(item)
        }
    }
}
