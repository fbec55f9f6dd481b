package buttons

/** How a dialog's confirm action looks: plain, or in the error colour for an action that deletes. */
enum class ConfirmStyle {
    Default,
    Destructive,
}
