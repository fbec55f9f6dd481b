package config

import crashreporting.settings.CrashSettingsHelper
import org.json.JSONObject

/** Builds crash-reporting settings from the JSON the settings endpoint returns. */
interface SettingsParser {
    fun parseSettings(helper: CrashSettingsHelper, settingsJson: JSONObject): CrashSettings
}
