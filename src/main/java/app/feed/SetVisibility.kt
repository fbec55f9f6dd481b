package app.feed

/** The media action menu's option that shows ([visible]) or hides the media. */
data class SetVisibility(val visible: Boolean) : ControlAction
