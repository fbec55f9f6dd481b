package app.content

/** Gives the socket connection's settings; the user graph reads the one shared [instance]. */
class SocketSettingsFactory private constructor() : di.Factory {
    override fun get(): Any? = SocketSettings()

    companion object {
        @JvmField val instance = SocketSettingsFactory()
    }
}
