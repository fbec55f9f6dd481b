package app.json

/** The app's JSON settings, under the name the voice and media code import. */
typealias JsonSettings = json.JsonSettings
