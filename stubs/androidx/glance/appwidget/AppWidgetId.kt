// Stand-in for androidx.glance.appwidget.AppWidgetId (Glance, not served): the GlanceId of one placed app widget.
package androidx.glance.appwidget

import androidx.glance.GlanceId

data class AppWidgetId(val appWidgetId: Int) : GlanceId
