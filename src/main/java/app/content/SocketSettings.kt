package app.content

/** The socket connection's settings, shared by every user's connection ([SocketSettingsFactory.instance]). */
class SocketSettings
