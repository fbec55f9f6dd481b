// Stand-in for androidx.glance.appwidget.GlanceAppWidgetReceiver (Glance, not served): the app widget provider that updates its GlanceAppWidget.
package androidx.glance.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.os.Bundle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

abstract class GlanceAppWidgetReceiver : AppWidgetProvider() {
    abstract val glanceAppWidget: GlanceAppWidget

    open val coroutineContext: CoroutineContext = Dispatchers.Default

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        goAsync {
            appWidgetIds.map { id -> async { glanceAppWidget.update(context, AppWidgetId(id)) } }.awaitAll()
        }
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        goAsync { glanceAppWidget.update(context, AppWidgetId(appWidgetId)) }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach { AppWidgetHostContent.remove(it) }
    }

    /** Runs [block] past onReceive's return, keeping the broadcast open until it ends. */
    private fun goAsync(block: suspend CoroutineScope.() -> Unit) {
        // Null when the receiver is called directly rather than for a broadcast.
        val pending: PendingResult? = goAsync()
        CoroutineScope(coroutineContext).launch {
            try {
                block()
            } finally {
                pending?.finish()
            }
        }
    }
}
