// Stand-in for what the launcher shows of each placed widget (Glance, not served; no launcher here): the trees last published, by size.
package androidx.glance.appwidget

import androidx.compose.ui.unit.DpSize
import java.util.concurrent.ConcurrentHashMap

object AppWidgetHostContent {
    private val contents = ConcurrentHashMap<Int, Map<DpSize, RemoteViewsRoot>>()

    fun publish(appWidgetId: Int, trees: Map<DpSize, RemoteViewsRoot>) {
        contents[appWidgetId] = trees
    }

    fun remove(appWidgetId: Int) {
        contents.remove(appWidgetId)
    }

    /** The trees last published for [appWidgetId], by the size they were composed at; null before any update. */
    fun contentOf(appWidgetId: Int): Map<DpSize, RemoteViewsRoot>? = contents[appWidgetId]
}
