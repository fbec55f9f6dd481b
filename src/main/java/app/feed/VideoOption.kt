package app.feed

/**
 * One way a container's video was made: its mode [type] ("custom", "text" or a preset's mode
 * name), the prompt text [value] it was given, and whether it was chosen ([isSelected]: the video
 * was made).
 */
data class VideoOption(val type: String?, val value: String?, val isSelected: Boolean)
