package dialogstyles

/** How a dialog's confirm action looks, under the name the app's files use. */
typealias DialogStyle = buttons.ConfirmStyle
