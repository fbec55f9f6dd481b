package app.ui.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import com.google.android.gms.internal.measurement.O1
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The top bar's overflow menu entries: actions and dividers, in light and dark theme. */
@RunWith(RobolectricTestRunner::class)
class TopBarActionsTest {
    @Test
    fun choosingAnEntryClosesTheMenuBeforeRunningItsAction() {
        val calls = mutableListOf<String>()
        val entries = persistentListOf<MenuEntry>(
            ActionMenuItem("Share", null) { calls += "share" },
            MenuDivider,
            ActionMenuItem("Delete", null) { calls += "delete" },
        )
        val scene = ImageComposeScene(200, 200, Density(1f)) {
            Column(Modifier.fillMaxSize().background(Color.White)) {
                with(TopBarActions) { renderMenuItems(entries) { calls += "close" } }
            }
        }
        scene.render()
        // Menu items are 48dp tall; the second action sits below the first and the 1px divider.
        for (y in listOf(70f, 20f)) {
            scene.sendPointerEvent(PointerEventType.Press, Offset(30f, y))
            scene.sendPointerEvent(PointerEventType.Release, Offset(30f, y))
            scene.render(1_000_000_000L)
        }
        scene.close()
        assertEquals(listOf("close", "delete", "close", "share"), calls)
    }

    /** The colour of the divider's row and the scheme's divider colour. */
    private fun divider(mode: LocalContextKey): Pair<Int, Int> {
        var expected = 0
        val scene = ImageComposeScene(100, 20, Density(1f)) {
            CompositionLocalProvider(ContextKeyHolder.localKey provides mode) {
                Column(Modifier.fillMaxSize().background(Color.White)) {
                    expected = Color(O1.c0(currentComposer).divider.toULong()).compositeOver(Color.White).toArgb()
                    with(TopBarActions) { renderMenuItems(persistentListOf(MenuDivider)) {} }
                }
            }
        }
        val pixel = scene.render().peekPixels()!!.getColor(50, 0)
        scene.close()
        return pixel to expected
    }

    @Test
    fun aDividerIsDrawnInTheSchemesDividerColourInLightAndDark() {
        val light = divider(LocalContextKey.Light)
        val dark = divider(LocalContextKey.Dark)
        // A hairline is one pixel wide and anti-aliased, so its row shows the divider colour
        // partly blended with the white behind it: each channel lies between the two.
        for ((drawn, expected) in listOf(light, dark)) {
            assertNotEquals(0xFFFFFFFF.toInt(), drawn)
            for (shift in listOf(0, 8, 16)) {
                val channel = (drawn shr shift) and 0xFF
                assertTrue(channel >= ((expected shr shift) and 0xFF) - 2)
            }
        }
        assertNotEquals(light.first, dark.first)
    }

    @Test
    fun theMemoriesBarsBackButtonGoesBack() {
        var backs = 0
        val scene = ImageComposeScene(300, 56, Density(1f)) {
            grok.memories.ui.SettingsAppBar(onBack = { backs++ })
        }
        scene.render()
        // The back button is the bar's first 48dp, after its 4dp padding.
        scene.sendPointerEvent(PointerEventType.Press, Offset(28f, 28f))
        scene.sendPointerEvent(PointerEventType.Release, Offset(28f, 28f))
        scene.render(1_000_000_000L)
        scene.close()
        assertEquals(1, backs)
    }
}
