package app.inject

/** A provider of one binding of the app's graph, under the name the chat controller imports. */
typealias DependencyProvider = gg.a_2
