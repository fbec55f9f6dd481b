package app.navigation

/** The object that a page hands its navigation requests to, under the name the settings pages import. */
typealias ComponentHost = app.component.ComponentHost
