package app.imagefeed

/** The image feed's store of sections, which the feed's generation requests fill. */
interface ImageFeedRepository
