package sources

/**
 * What a new media post is made from: an image the user supplied ([ImageMediaSource]) or a text
 * prompt for a generated video ([QueryRequest]).
 */
sealed interface MediaSource
