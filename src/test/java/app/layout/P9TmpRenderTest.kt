package app.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.feed.EventSource
import app.sharedtransition.ui.ContextKeyHolder
import app.sharedtransition.ui.LocalContextKey
import app.theme.AppTheme
import app.ui.style.TabRowStyle
import app.ui.tabs.TabRow
import androidx.compose.material3.Text
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class P9TmpRenderTest {
    @Test
    fun render() {
        for (mode in listOf(LocalContextKey.Light, LocalContextKey.Dark)) {
            val scene = ImageComposeScene(400, 200, Density(2f)) {
                CompositionLocalProvider(ContextKeyHolder.localKey provides mode) {
                    Column(Modifier.background(AppTheme.colors.background).padding(8.dp)) {
                        TabLayoutUtils.ModeTabs(listOf(EventSource.IMAGE, EventSource.VIDEO), EventSource.VIDEO, {}, Modifier, androidx.compose.runtime.currentComposer, 0)
                        TabRow(0, listOf("One", "Two", "Three"), { Text(it) }, { _, _ -> }, Modifier.padding(top = 8.dp), style = TabRowStyle.HighContrast)
                    }
                }
            }
            val img = scene.render()
            File("/tmp/p9-tabs-$mode.png").writeBytes(img.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            scene.close()
        }
    }
}
