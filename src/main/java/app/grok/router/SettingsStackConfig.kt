package app.grok.router

/**
 * The screens of the settings stack. Each is a stateless object, saved with the stack under its
 * serial name ("...DefaultGrokSettingsStackComponent.Config.<Name>").
 */
sealed interface SettingsStackConfig

data object RootConfig : SettingsStackConfig

data object DataControlsConfig : SettingsStackConfig

data object DebugSettingsConfig : SettingsStackConfig

data object LicensesConfig : SettingsStackConfig

data object MatureSettingsConfig : SettingsStackConfig

data object MemoriesConfig : SettingsStackConfig

data object RecentlyDeletedConversationConfig : SettingsStackConfig

data object SharedLinksConfig : SettingsStackConfig

data object UserProfileConfig : SettingsStackConfig

/** The subscription offer page that the settings' upgrade row opens. */
data object SubscriptionConfig : SettingsStackConfig
