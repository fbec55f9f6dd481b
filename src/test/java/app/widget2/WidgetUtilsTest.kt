package app.widget2

import ai.x.grom.R
import androidx.compose.ui.ImageComposeScene
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The widget's strings come from the context its content is given, the innermost one winning. */
@RunWith(RobolectricTestRunner::class)
class WidgetUtilsTest {
    @Test
    fun innermostProvidedContextServesStrings() {
        val app = RuntimeEnvironment.getApplication()
        var read: String? = null
        var failure: Throwable? = null
        val scene = ImageComposeScene(10, 10) {
            WidgetUtils.ProvideContext(app) { read = WidgetUtils.loadString(R.string.app_name) }
        }
        scene.render()
        scene.close()
        assertEquals(app.getString(R.string.app_name), read)

        // Without a provided context the composition fails.
        runCatching {
            val bare = ImageComposeScene(10, 10) { WidgetUtils.loadString(R.string.app_name) }
            try { bare.render() } finally { bare.close() }
        }.onFailure { failure = it }
        assertEquals("No default context", failure?.message)
    }
}
