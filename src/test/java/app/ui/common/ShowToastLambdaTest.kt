package app.ui.common

import android.widget.Toast
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A flow of messages is shown as toasts; the forwarding kind wraps each value with its index. */
@RunWith(RobolectricTestRunner::class)
class ShowToastLambdaTest {
    @Test
    fun eachMessageIsShownAsAToast() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        ShowToastLambda(flowOf<Any?>("first", "second"), context, Toast.LENGTH_LONG).invoke(this)
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("second", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }

    @Test
    fun theForwardingKindWrapsValuesWithItsIndex() = runBlocking {
        val received = mutableListOf<Any?>()
        val delegate = FlowCollector<Any?> { received += it }
        ToastCollector(delegate, 3, 1).emit("x")
        assertEquals(listOf<Any?>(IndexedValue(3, "x")), received)
    }
}
