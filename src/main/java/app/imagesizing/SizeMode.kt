package app.imagesizing

/** How the size an image is loaded at is chosen: from where it is drawn ([AUTO]) or as loaded. */
enum class SizeMode { AUTO, ORIGINAL }
