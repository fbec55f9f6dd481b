package ai.x.grom.res

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.RatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Resources the code names by number resolve at those numbers, with the type and shape the callers use. */
@RunWith(RobolectricTestRunner::class)
class NumberedResourcesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val res = app.resources

    @Test
    fun numberedIdsHaveTheirTypes() {
        val expected = mapOf(
            2131034118 to "bool", 0x7f080169 to "drawable", 2131230821 to "drawable", 2131296262 to "font",
            2131362808 to "id", 2131558722 to "layout", 2131755011 to "raw", 2131820902 to "string",
            2131886314 to "style",
        )
        for ((id, type) in expected) assertEquals("0x" + Integer.toHexString(id), type, res.getResourceTypeName(id))
    }

    @Test
    fun templatesHoldTheKeysTheCallersFill() {
        // GrokChatUiUtils fills high_temperature and low_temperature; ImagineUiHelpers start_time and end_time.
        val range = res.getString(2131821265)
        assertTrue(range, "{high_temperature}" in range && "{low_temperature}" in range)
        val peak = res.getString(2131821212)
        assertTrue(peak, "{start_time}" in peak && "{end_time}" in peak)
        assertTrue(res.getString(2131820883).contains("{count}"))
        assertTrue(res.getString(2131821883).contains("{price}"))
    }

    @Test
    fun nonStringResourcesLoad() {
        assertFalse(res.getBoolean(2131034118))
        assertNotNull(res.getDrawable(2131230821, app.theme))
        assertNotNull(res.getDrawable(0x7f0803bb, app.theme))
        res.openRawResource(2131755014).use { assertTrue(String(it.readBytes()).startsWith("{\"v\"")) }
        // The survey dialog inflates this layout under its dialog theme and finds the rating bar by number.
        val view = LayoutInflater.from(ContextThemeWrapper(app, 2131886314)).inflate(2131558722, null)
        assertTrue(view.findViewById<android.view.View>(2131362824) is RatingBar)
    }
}
