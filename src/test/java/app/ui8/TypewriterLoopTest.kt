package app.ui8

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The typing effect: characters revealed one per delay, and the cursor hidden while typing. */
class TypewriterLoopTest {
    @Test
    fun revealsEveryCharacterFromZeroAndTheCursorStaysHiddenUntilDone() = runBlocking {
        val counter = mutableIntStateOf(2)
        val visible = mutableStateOf<Any?>(true)
        // Not yet fully revealed (2 of 3): the cursor is hidden and the blink loop returns at once.
        CursorBlinkLoop(true, "hey", 1L, counter, visible).run()
        assertEquals(false, visible.value)
        // A run restarts from zero and reveals the whole text.
        TypewriterLoop("hey", 1L, counter).run()
        assertEquals(3, counter.intValue)
        TypewriterLoop("", 1L, counter).run()
        assertEquals(0, counter.intValue)
    }
}
