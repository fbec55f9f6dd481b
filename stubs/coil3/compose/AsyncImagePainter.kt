// Stand-in for coil3.compose.AsyncImagePainter (Coil 3's Compose build is not served): the load states an image request goes through.
package coil3.compose

import androidx.compose.ui.graphics.painter.Painter

object AsyncImagePainter {
    /** The state of a load: nothing asked yet, loading, loaded ([painter]) or failed. */
    sealed class State {
        abstract val painter: Painter?

        data object Empty : State() {
            override val painter: Painter? get() = null
        }

        data class Loading(override val painter: Painter?) : State()

        data class Success(override val painter: Painter) : State()

        data class Error(override val painter: Painter?) : State()
    }

    /** Leaves each state as it is. */
    val DefaultTransform: (State) -> State = { it }
}
