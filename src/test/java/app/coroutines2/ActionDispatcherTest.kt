/*
 * Checks two behaviours of ActionDispatcher through its invoke. On a message row it turns an
 * error's action into a retry, and on a keyframes builder it lays out a stepped rotation. Each
 * test builds a fresh dispatcher, so no state passes between them.
 */
package app.coroutines2

import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.keyframes
import app.chat4.ErrorItem
import app.chat4.MessageUpdate
import app.chat4.PreviewMessage
import app.chat4.RetryKind
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ActionDispatcherTest {
    @Test
    fun retryIsOfferedOnlyForARowWithAnError() {
        val plain = MessageUpdate(id = "r1", preview = PreviewMessage(message = "hi"))
        // A row with no error comes back as the very same instance, not a copy.
        assertSame(plain, ActionDispatcher(6).invoke(plain))

        val failed = plain.copy(error = ErrorItem(message = "failed", parentResponseId = "p", action = RetryKind.LOGIN))
        val retried = ActionDispatcher(6).invoke(failed) as MessageUpdate
        assertEquals(RetryKind.RETRY, retried.error?.action)
        assertEquals("failed", retried.error?.message)
    }

    @Test
    fun stepRotationHoldsEachQuarterTurn() {
        // The start, target and initial velocity passed below are all the zero vector, so every
        // nonzero angle asserted must come from the keyframes the dispatcher adds.
        val spec = keyframes<Float> { ActionDispatcher(25).invoke(this) }
            .vectorize(Float.VectorConverter)
        val start = Float.VectorConverter.convertToVector(0f)
        // Converts milliseconds to the nanoseconds getValueFromNanos expects and reads the single
        // float out of the vector. For example, 2500 ms becomes 2,500,000,000 ns.
        fun angleAt(ms: Long) = spec.getValueFromNanos(ms * 1_000_000L, start, start, start).value
        assertEquals(6000, spec.durationMillis)
        assertEquals(90f, angleAt(1000), 0.01f)
        assertEquals(180f, angleAt(2500), 0.01f)
        assertEquals(360f, angleAt(6000), 0.01f)
    }
}
