package app.grok.router

/** A provider of the user graph (`gg.a_2`) under the name the settings' dependencies give it. */
typealias SettingsCallbackRef = gg.a_2
