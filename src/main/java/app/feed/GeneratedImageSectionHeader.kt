package app.feed

/**
 * Header of a feed section, built from its [prompt].
 */
data class GeneratedImageSectionHeader(val prompt: Prompt)
