/*
 * Acts as a change-event callback that latches a state to true when the flag given at construction
 * is true; the event's contents are ignored, and the state is never reset to false.
 */
package app.anim

import layout.ChangeEvent
import runtime.MutableState2
import runtime.getValue
import composition.setValue

class FlagSetter(
    private val flag: Boolean,
    private val state: MutableState2<Boolean>,
    private val mode: Int,
) : (ChangeEvent) -> Unit {

    override fun invoke(it: ChangeEvent) {
        // Every mode value runs the same check.
        when (mode) {
            0 -> {
                if (flag && !state.getValue()) {
                    state.setValue(true)
                }
            }
            else -> {
                if (flag && !state.getValue()) {
                    state.setValue(true)
                }
            }
        }
    }
}
