/*
 * Resets a counter to zero, then raises it by one after each delay until it reaches the text
 * length.
 */
package app.ui8

import composition.AnimatedValue
import composition.IntStateCell
import coroutines.DelayUtil
import composition.current
import composition.update

class TypewriterLoop(
    private val text: String,
    private val delayMillis: Long,
    private val counter: AnimatedValue
) {
    suspend fun run() {
        val cell = counter
        // A five-character text therefore takes five delays to reveal fully, and an empty text
        // returns at once.
        cell.update(0)
        // Reveal one more character after each delay
        while (cell.current() < text.length) {
            DelayUtil.pause(delayMillis)
            cell.update(cell.current() + 1)
        }
    }
}
