// Stand-in for Android Compose's AndroidView (the desktop artifacts can't host Android views):
// the view is made once by the factory with the composition's context and updated on each
// pass, as on Android; the composition shows an empty box in its place.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember(context) { factory(context) }
    SideEffect { update(view) }
    Box(modifier)
}

/**
 * The overload with the reuse and release callbacks: [onRelease] runs when the view leaves the
 * composition; [onReset] runs when a lazy layout reuses the view for other content, which the
 * stand-in never does (it reuses no views).
 */
@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    onReset: ((T) -> Unit)?,
    onRelease: (T) -> Unit = {},
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember(context) { factory(context) }
    SideEffect { update(view) }
    androidx.compose.runtime.DisposableEffect(view) { onDispose { onRelease(view) } }
    Box(modifier)
}
