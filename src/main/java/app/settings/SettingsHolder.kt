package app.settings

/** The app's static provider of its JSON settings (the voice controller's factory reads it). */
object SettingsHolder {
    val provider: nf.c_2 = nf.c_2 { json.JsonSettings }
}
