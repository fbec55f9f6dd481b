package grok.settings

/** What the settings screen asks of its host: each callback runs after the stored session has been cleared. */
class SettingsConfig(
    val callback: () -> Unit,
    val secondaryCallback: () -> Unit,
)
