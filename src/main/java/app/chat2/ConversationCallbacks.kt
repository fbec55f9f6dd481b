package app.chat2

/** What the conversation screen asks of the navigation that holds it. */
fun interface ConversationCallbacks {
    /** Opens the settings over the conversation. */
    fun onOpenSettings()

    /** Opens voice mode beside the conversation. */
    fun onOpenVoiceMode() {}

    /** Closes voice mode. */
    fun onCloseVoiceMode() {}

    /** Opens the photo viewer on a message's photos; the tree builds no viewer, so by default nothing opens. */
    fun onOpenPhotos(photos: app.navigation.SavedState) {}

    /** Opens the image at [url]; by default nothing opens (no image viewer is built). */
    fun onOpenImage(url: String) {}

    /** Opens the sign-in a message asks for; a login redirect does nothing by default. */
    fun onRedirect(source: app.login.LoginRedirectSource) {}
}
