package app.serialization

/** The app's JSON settings under this package's name. */
typealias JsonSettings = json.JsonSettings
