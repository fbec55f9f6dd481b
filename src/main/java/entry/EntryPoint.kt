package entry

/** Where in the app a media action or upload started. */
enum class EntryPoint {
    Feed,
    Lightbox,
    Deeplink,
    /** The user's media library. */
    Library,
    ;

    /** The analytics name of this entry point. */
    val source: String get() = name.lowercase()
}
