package testing

import androidx.compose.runtime.Composable
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

/**
 * A scene whose effects (collected state, delays, scrolling, animations) run on the calling coroutine's thread, the
 * test's, at its renders and while it suspends; with the scene's default context they run on other threads and race it.
 */
suspend fun testScene(width: Int, height: Int, content: @Composable () -> Unit) =
    ImageComposeScene(width, height, Density(1f), coroutineContext = currentCoroutineContext().minusKey(Job), content = content)
