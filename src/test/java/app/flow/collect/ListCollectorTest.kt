/*
 * Tests two Compose interaction collectors that mirror a MutableInteractionSource into a
 * MutableState flag. ListCollector keeps its flag true while any press is still open.
 * ListCollectorFirst follows focus and ignores presses. Each collector is launched UNDISPATCHED so
 * it subscribes before the first emit. On runBlocking's single thread, the yield after each emit
 * lets the collector handle it before the assertion.
 */
package app.flow.collect

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class ListCollectorTest {
    @Test
    fun pressedWhileAnyPressIsOpen() = runBlocking {
        val source = MutableInteractionSource()
        val pressed = mutableStateOf(false)
        // The collector never returns on its own, so the job.cancel at the end is needed for
        // runBlocking to finish.
        val job = launch(start = CoroutineStart.UNDISPATCHED) { ListCollector(source, pressed) }
        val first = PressInteraction.Press(Offset.Zero)
        val second = PressInteraction.Press(Offset(1f, 1f))
        source.emit(first); yield()
        source.emit(second); yield()
        // The first press ends, but the second is still open, so the flag stays true.
        source.emit(PressInteraction.Release(first)); yield()
        assertEquals(true, pressed.value)
        // A Cancel ends a press just as a Release does; with no press left open, the flag drops.
        source.emit(PressInteraction.Cancel(second)); yield()
        assertEquals(false, pressed.value)
        job.cancel()
    }

    @Test
    fun focusCollectorIgnoresPresses() = runBlocking {
        val source = MutableInteractionSource()
        val focused = mutableStateOf(false)
        val job = launch(start = CoroutineStart.UNDISPATCHED) { ListCollectorFirst(source, focused) }
        val focus = FocusInteraction.Focus()
        // A press is not a focus interaction and leaves the flag false.
        source.emit(PressInteraction.Press(Offset.Zero)); yield()
        assertEquals(false, focused.value)
        source.emit(focus); yield()
        assertEquals(true, focused.value)
        source.emit(FocusInteraction.Unfocus(focus)); yield()
        assertEquals(false, focused.value)
        job.cancel()
    }
}
