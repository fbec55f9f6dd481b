package app.customize

/** A preset shown in the customization list: a predefined one or the user's custom one. */
sealed interface PresetItem
