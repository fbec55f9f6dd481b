package app.image

/** The app's image loader (Coil's), under the name the graph gives it. */
typealias ImageLoader = coil3.ImageLoader
