package app.imaging

/** The provider of the app's image loader, under the name the graph gives it. */
typealias ImageLoaderProvider = gg.a_2
