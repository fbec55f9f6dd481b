package app.voice2

/** The voice mode's permission rationale (microphone or notifications) under its serial name. */
typealias VoiceModePermissionRationale = Permission
