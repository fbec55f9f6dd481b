package app.feedback

/** Opens the support chat (Intercom) for the signed-in user. */
interface IntercomLauncher {
    /** Opens the user's conversations with support. */
    fun open()
}
