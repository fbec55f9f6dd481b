package app.request

/** The session a data-gateway request is sent in: the user and the app version it is for. */
class RequestMetadata(
    @JvmField val userData: UserData,
    @JvmField val versionInfo: VersionInfo,
)
