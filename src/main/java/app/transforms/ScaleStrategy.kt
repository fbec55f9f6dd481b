package app.transforms

/** How an image is brought to the size it is drawn at. */
enum class ScaleStrategy { Resize, Crop }
