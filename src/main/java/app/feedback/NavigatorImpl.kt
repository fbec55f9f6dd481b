package app.feedback

/** The app's [Navigator]: [supportOpened] runs when the user opens support from the settings. */
class NavigatorImpl(private val supportOpened: () -> Unit) : Navigator {
    fun onSupportOpened() = supportOpened()
}
