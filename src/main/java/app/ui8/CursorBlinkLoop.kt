/*
 * Toggles a visibility flag at a fixed interval once a typed-out text is fully shown; until then,
 * or when blinking is disabled, it hides the cursor and returns.
 */
package app.ui8

import composition.AnimatedValue
import composition.IntStateCell
import composition.MutableState2
import coroutines.DelayUtil
import composition.current
import composition.getValue
import composition.setValue

class CursorBlinkLoop(
    private val blinkEnabled: Boolean,
    private val text: String,
    private val blinkDelay: Long,
    private val counter: AnimatedValue,
    private val visible: MutableState2
) {
    suspend fun run() {
        // Only blink once the whole text has been revealed
        if (!blinkEnabled || counter.current() < text.length) {
            visible.setValue(false)
            return
        }
        // The first toggle comes one interval after the text completes. With a 500 ms delay, flips
        // happen at 500 ms, 1000 ms and so on, because the loop never ends on its own.
        DelayUtil.pause(blinkDelay)
        while (true) {
            visible.setValue(!(visible.getValue() as Boolean))
            DelayUtil.pause(blinkDelay)
        }
    }
}
