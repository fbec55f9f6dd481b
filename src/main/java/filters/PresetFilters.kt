package filters

import imagesource.FilteredImageSource
import imagesource.ImageSource

/** Whether [source] shows the presets that a preset filter picks (not all presets of a kind). */
fun isPresetFilter(source: ImageSource): Boolean = source is FilteredImageSource
