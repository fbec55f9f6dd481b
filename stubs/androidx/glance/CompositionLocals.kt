// Stand-in for androidx.glance's composition locals (Glance, not served): the context, size and id of the widget being composed.
package androidx.glance

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.DpSize

val LocalContext = staticCompositionLocalOf<Context> { error("No default context") }

val LocalSize = staticCompositionLocalOf<DpSize> { error("No default size") }

val LocalGlanceId = staticCompositionLocalOf<GlanceId> { error("No default glance id") }
