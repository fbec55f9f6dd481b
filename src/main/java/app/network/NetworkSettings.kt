package app.network

/** The providers of the like sync's components under the name the graph gives them. */
typealias NetworkSettings = media.ComponentProvider
