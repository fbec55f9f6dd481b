/*
 * Invokes UpdateStateLambda directly, with GlobalScope inside runBlocking, on a Compose state that
 * holds a (current, previous) pair.
 */
package app.ui.common

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A state that keeps its value and the one before it. */
class UpdateStateLambdaTest {
    @Test
    fun aNewValueKeepsThePreviousOneAndTheSameValueWritesNothing() = runBlocking {
        val state = mutableStateOf<Pair<Any?, Any?>>(Pair("a", null))
        UpdateStateLambda(state, "b").invoke(GlobalScope)
        // Writing "b" over ("a", null) moves "a" into the second slot.
        assertEquals(Pair("b", "a"), state.value)
        val before = state.value
        UpdateStateLambda(state, "b").invoke(GlobalScope)
        // assertSame shows that the pair object was not replaced when the same value was written
        // again.
        assertSame(before, state.value)
    }
}
