package ai.x.grom

import app.core.AccountManagerFactory
import app.core.AppComponent
import config.ConfigEntry
import crashreporting.settings.CrashSettingsHelper
import entry.FileEntry

/**
 * Creates the app's graph as the restore switch's case 22 does: the entry, crash settings,
 * account manager and config modules, the application as its context and as the Application,
 * and the application's scope. Nothing is built until a binding is asked for.
 */
fun GrokApplication.createAppComponent(): AppComponent = AppComponent(
    FileEntry(2),
    CrashSettingsHelper(17),
    AccountManagerFactory,
    ConfigEntry(12),
    this,
    this,
    applicationScope,
)
