package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The text field restart block: branch 0 redraws the outlined field, any other the filled one. */
@RunWith(RobolectricTestRunner::class)
class TextFieldRestartTest {
    /** The pixel inside the field, away from its border and text. */
    private fun draw(branch: Int): Int {
        // Every argument after onValueChange is left to its default (bits 2..22).
        val defaults = (1 shl 23) - 4
        val restart = SwitchLambda(
            "", {}, null, true, false, null, null, null, null, null, null, null, null, false,
            null, null, null, false, 1, 1, null, null, null, 0, 0, 0, defaults, branch,
        )
        val scene = ImageComposeScene(300, 100) {
            CompositionLocalProvider(LocalContext provides RuntimeEnvironment.getApplication()) {
                Box(Modifier.fillMaxSize().background(Color.White)) {
                    restart.invoke(currentComposer, 1)
                }
            }
        }
        val pixel = scene.render().peekPixels()!!.getColor(100, 30)
        scene.close()
        return pixel
    }

    @Test
    fun branchZeroIsTheOutlinedFieldAndOthersTheFilledOne() {
        val outlined = draw(0)
        val filled = draw(1)
        // The outlined field has no container, so the white behind it shows through.
        assertEquals(Color.White.toArgb(), outlined)
        assertNotEquals(Color.White.toArgb(), filled)
    }
}
