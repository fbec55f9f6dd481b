package app.dorvotra

/** The shared conversation to show: its share link's id and the address it is shared under. */
data class DorvoTraArgs(val shareLinkId: String, val shareUrl: String)
