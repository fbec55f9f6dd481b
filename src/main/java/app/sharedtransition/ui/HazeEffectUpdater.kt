/*
 * Acts as a function that copies its constructor values into an of.i_2 state and sets a bit in the
 * R0 mask for each value that differs from what the state held. Other code reading the state can
 * then tell which of these values changed. The optional updateBlock runs on the same state at the
 * end.
 */
package app.sharedtransition.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class HazeEffectUpdater(
    private val enabled: Boolean,
    private val blurRadius: Float,
    private val noiseFactor: Float,
    private val tintColor: Long,
    private val hazeShape: of.t_2?,
    private val updateBlock: (of.i_2.() -> Unit)?
) : (of.i_2) -> Unit {
    override fun invoke(state: of.i_2) {
        if (enabled != state.T0) {
            state.R0 = state.R0 or 1
            state.T0 = enabled
        }
        state.S0 = true

        if (blurRadius != state.e1) {
            state.R0 = state.R0 or 0x40
            state.e1 = blurRadius
        }
        if (!Dp.e(noiseFactor, state.d1)) {
            state.R0 = state.R0 or 0x20
            state.d1 = noiseFactor
        }
        if (!Color.c(tintColor, state.f1)) {
            state.R0 = state.R0 or 0x100
            state.f1 = tintColor
        }

        val shapesList: List<of.t_2> = o9.o_2.b0(hazeShape)
        if (shapesList != state.g1) {
            state.R0 = state.R0 or 0x200
            state.g1 = shapesList
        }

        // Runs last, so any field it writes overrides the values set above.
        updateBlock?.invoke(state)
    }
}
