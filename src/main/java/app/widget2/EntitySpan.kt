package app.widget2

import ai.x.grom.R

/**
 * The modes the home-screen widget opens, in the order it shows them. [path] is the first path
 * segment of the link the widget sends, as the app's deep-link parser reads it.
 */
enum class EntitySpan(val path: String, val icon: Int, val label: Int) {
    Chat("chat", R.drawable.grok, R.string.widget_mode_chat),
    Voice("voice-mode", R.drawable.mic, R.string.widget_mode_voice),
    Imagine("imagine", R.drawable.ic_tool_media, R.string.widget_mode_imagine),
}
