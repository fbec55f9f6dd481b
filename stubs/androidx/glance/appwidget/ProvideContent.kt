// Stand-in for androidx.glance.appwidget's provideContent (Glance, not served): gives the session the widget's content.
package androidx.glance.appwidget

import androidx.compose.runtime.Composable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.awaitCancellation

suspend fun GlanceAppWidget.provideContent(content: @Composable () -> Unit): Nothing {
    val session = coroutineContext[AppWidgetSession]
        ?: error("provideContent requires a ContentReceiver and should only be called from GlanceAppWidget.provideGlance")
    session.compose(content)
    // The session ends once its content is published; it cancels this call.
    awaitCancellation()
}
