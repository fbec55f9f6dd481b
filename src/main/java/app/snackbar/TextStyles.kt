package app.snackbar

import ai.x.grom.R
import ui.icons.Icon

/** The app's status icons under the names their callers use: [x] the confirmation, [s] the deletion. */
object TextStyles {
    @JvmField
    val x: Icon = Icon(R.drawable.ic_status_ok, false)

    @JvmField
    val s: Icon = Icon(R.drawable.ic_status_delete, false)

    /** The model selector's icon for a custom model that brings none of its own. */
    @JvmField
    val fallbackIcon: Icon = Icon(R.drawable.ic_model_custom, false)

    /** The settings page's sign-in, profile and edit icons. */
    @JvmField
    val signInIcon: Icon = Icon(R.drawable.ic_settings_sign_in, false)

    @JvmField
    val profileIcon: Icon = Icon(R.drawable.ic_settings_profile, false)

    @JvmField
    val editMessageIcon: Icon = Icon(R.drawable.ic_settings_edit, false)

    /** The chat surface's icon, drawn with its "Chat" description in the palette's icon tint. */
    @JvmField
    val contentIcon: Icon = Icon(R.drawable.ic_chat_surface, false)

    /** A video's play and pause marks. */
    @JvmField
    val Play: Icon = Icon(R.drawable.ic_media_play, false)

    @JvmField
    val Pause: Icon = Icon(R.drawable.ic_media_pause, false)

    /** The video player's action button icon. */
    @JvmField
    val Action: Icon = Icon(R.drawable.ic_video_action, false)
}
