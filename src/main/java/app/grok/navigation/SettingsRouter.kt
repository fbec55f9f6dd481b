package app.grok.navigation

/** The credential store under the name the settings' dependencies give it (as `GrokCustomizationComponent.router`). */
typealias SettingsRouter = app.core2.CredentialStore
