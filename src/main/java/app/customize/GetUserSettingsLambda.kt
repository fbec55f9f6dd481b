/*
 * Executes a GetUserSettings call, which takes no input, returning UserSettings.
 */
package app.customize

import pellevo.SettingsClient
import pellevo.UserSettings

internal suspend fun SettingsClient.getUserSettingsLambda(): UserSettings =
    GetUserSettings().execute(Unit)
