// Stand-in for androidx.core.app.NotificationCompat (AndroidX Core, AAR only): builds platform notifications.
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.graphics.drawable.IconCompat

class NotificationCompat private constructor() {

    class Action(val icon: IconCompat?, val title: CharSequence?, val actionIntent: PendingIntent?) {
        class Builder(private val icon: IconCompat?, private val title: CharSequence?, private val intent: PendingIntent?) {
            fun build(): Action = Action(icon, title, intent)
        }
    }

    abstract class Style {
        internal abstract fun toPlatform(): Notification.Style
    }

    /**
     * Converted straight to the platform's Notification.CallStyle, which exists only from Android
     * 12, whereas the library's CallStyle also builds call notifications on earlier releases.
     */
    class CallStyle private constructor(private val person: Person, private val hangUpIntent: PendingIntent) : Style() {
        override fun toPlatform(): Notification.Style =
            Notification.CallStyle.forOngoingCall(person.toAndroidPerson(), hangUpIntent)

        companion object {
            @JvmStatic
            fun forOngoingCall(person: Person, hangUpIntent: PendingIntent): CallStyle = CallStyle(person, hangUpIntent)
        }
    }

    class Builder(private val context: Context, private val channelId: String) {
        private var contentText: CharSequence? = null
        private var contentIntent: PendingIntent? = null
        private var smallIcon = 0
        private var whenMillis = System.currentTimeMillis()
        private var style: Style? = null
        private val actions = ArrayList<Action>()
        private var ongoing = false

        /** Foreground service behaviour (Notification.FOREGROUND_SERVICE_*); the library's field name. */
        @JvmField
        var D: Int = Notification.FOREGROUND_SERVICE_DEFAULT

        /** Priority (Notification.PRIORITY_*); the library's field name. */
        @JvmField
        var j: Int = 0

        fun setContentText(text: CharSequence?) = apply { contentText = text }
        fun setContentIntent(intent: PendingIntent?) = apply { contentIntent = intent }
        fun setSmallIcon(icon: Int) = apply { smallIcon = icon }
        fun setWhen(millis: Long) = apply { whenMillis = millis }
        fun setStyle(style: Style?) = apply { this.style = style }
        fun addAction(action: Action) = apply { actions.add(action) }
        fun setOngoing(ongoing: Boolean) = apply { this.ongoing = ongoing }

        @Suppress("DEPRECATION")
        fun build(): Notification {
            val b = Notification.Builder(context, channelId)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setSmallIcon(smallIcon)
                .setWhen(whenMillis)
                .setShowWhen(true)
                .setOngoing(ongoing)
                .setPriority(j)
                .setForegroundServiceBehavior(D)
            for (a in actions) {
                b.addAction(Notification.Action.Builder(a.icon?.toIcon(), a.title, a.actionIntent).build())
            }
            style?.let { b.setStyle(it.toPlatform()) }
            return b.build()
        }
    }
}
