// Stand-in for Glance's app widget session (Glance, not served): composes a widget's content once for each size it is shown at.
package androidx.glance.appwidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.unit.DpSize
import androidx.glance.Applier
import androidx.glance.EmittableWithChildren
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred

/** The root of one composed widget tree. */
class RemoteViewsRoot : EmittableWithChildren() {
    override var modifier: androidx.glance.GlanceModifier = androidx.glance.GlanceModifier
}

internal class AppWidgetSession(
    val context: Context,
    val id: AppWidgetId,
    val sizes: List<DpSize>,
) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<AppWidgetSession>

    val published = CompletableDeferred<Map<DpSize, RemoteViewsRoot>>()

    /** Composes [content] at every size of this session and hands the trees to whoever waits. */
    fun compose(content: @Composable () -> Unit) {
        val trees = LinkedHashMap<DpSize, RemoteViewsRoot>()
        for (size in sizes) {
            val root = RemoteViewsRoot()
            val recomposer = Recomposer(EmptyCoroutineContext)
            val composition = Composition(Applier(root), recomposer)
            try {
                composition.setContent {
                    CompositionLocalProvider(
                        LocalContext provides context,
                        LocalSize provides size,
                        LocalGlanceId provides id,
                    ) {
                        content()
                    }
                }
            } finally {
                // The tree stays as composed; the composition is not kept running (disposing it
                // clears the root, so its children are put back).
                val composed = root.children.toList()
                composition.dispose()
                recomposer.cancel()
                root.children.clear()
                root.children.addAll(composed)
            }
            trees[size] = root
        }
        published.complete(trees)
    }
}
