package ai.x.grom.widget

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.widget2.ChatWidget

/**
 * The home-screen widget's provider, registered in the manifest: the launcher's update, resize
 * and delete broadcasts reach [ChatWidget] through it.
 */
class GrokAppWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = ChatWidget()
}
