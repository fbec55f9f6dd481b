package media

/** The kind of media the imagine prompt makes: an image or a video. */
enum class MediaType {
    Image,
    Video,
}
