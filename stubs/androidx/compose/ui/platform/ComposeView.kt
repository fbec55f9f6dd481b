// Stand-in for Android Compose's ComposeView (not in the desktop artifacts): a view that holds
// the composable content set on it, so that a host can draw it (ImageComposeScene in the tests).
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.LocalSystemTheme
import androidx.compose.ui.SystemTheme

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var content: (@Composable () -> Unit)? = null
        private set

    /**
     * Keeps [content], to be drawn with this view's context, resources and view provided, and with
     * the configuration's night mode as the system theme (what `isSystemInDarkTheme` reads on Android),
     * and Android's address opener (a tapped link's address goes to the app that views it).
     */
    @OptIn(InternalComposeUiApi::class)
    @Suppress("DEPRECATION")
    fun setContent(content: @Composable () -> Unit) {
        this.content = {
            val night = (context.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
            CompositionLocalProvider(
                LocalSystemTheme provides if (night) SystemTheme.Dark else SystemTheme.Light,
                AndroidCompositionLocals_androidKt.b provides context,
                AndroidCompositionLocals_androidKt.c provides context.resources,
                AndroidCompositionLocals_androidKt.a provides context.resources.configuration,
                AndroidCompositionLocals_androidKt.f provides this,
                LocalUriHandler provides object : UriHandler {
                    override fun openUri(uri: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                },
            ) { content() }
        }
    }

    fun setParentCompositionContext(parent: CompositionContext?) {}
}
