// Stand-in for androidx.glance.appwidget.GlanceAppWidget (Glance, not served): a widget whose content is composed and published to the host.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

abstract class GlanceAppWidget {
    open val sizeMode: SizeMode = SizeMode.Single

    open val previewSizeMode: PreviewSizeMode = SizeMode.Single

    /** Provides the widget's content through [provideContent]. */
    abstract suspend fun provideGlance(context: Context, id: GlanceId)

    /** Provides the picker's preview of the widget through [provideContent]. */
    open suspend fun providePreview(context: Context, widgetCategory: Int) {
    }

    /** Composes the widget [id] anew and publishes it to the host. */
    suspend fun update(context: Context, id: GlanceId) {
        require(id is AppWidgetId) { "Invalid Glance ID" }
        val sizes = when (val mode = sizeMode) {
            is SizeMode.Responsive -> mode.sizes.toList()
            else -> listOf(currentSize(context, id.appWidgetId))
        }
        val session = AppWidgetSession(context, id, sizes)
        val trees = coroutineScope {
            val job = launch(session) { provideGlance(context, id) }
            job.invokeOnCompletion { cause ->
                session.published.completeExceptionally(
                    cause ?: IllegalStateException("provideGlance returned without calling provideContent"),
                )
            }
            try {
                session.published.await()
            } finally {
                job.cancel()
            }
        }
        AppWidgetHostContent.publish(id.appWidgetId, trees)
    }

    private fun currentSize(context: Context, appWidgetId: Int): DpSize {
        val manager = AppWidgetManager.getInstance(context)
        val options = manager.getAppWidgetOptions(appWidgetId)
        val width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0)
        val height = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, 0)
        if (width > 0 && height > 0) return DpSize(width.dp, height.dp)
        // Without size options, the provider's minimum size (pixels) is used.
        val info = manager.getAppWidgetInfo(appWidgetId) ?: return DpSize(0.dp, 0.dp)
        val density = context.resources.displayMetrics.density
        return DpSize((info.minWidth / density).dp, (info.minHeight / density).dp)
    }
}
