package presets

import imagesource.ImageSourceKind

/** The presets the app itself carries. */
object PresetCatalog {
    /** The built-in preset sources: the app ships none, its presets come from its preset source. */
    val defaults: List<ImageSourceKind> = emptyList()
}
