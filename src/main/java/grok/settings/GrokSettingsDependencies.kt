/*
 * Carries twelve references from which the settings screen is assembled, each stored as an untyped
 * nullable field. The two constructors fill the same fields from different sources. One takes
 * settings action, router and callback references. The other takes dependency providers, a main
 * coroutine context and a coroutine scope holder. Because every field is declared Any?, the
 * argument's declared type is lost after construction, and each reader has to cast a field back
 * before using it.
 */
package grok.settings

import app.core.MainCoroutineContext
import app.credentials.CoroutineScopeHolder
import app.credentials.DependencyProvider
import app.grok.navigation.SettingsRouter
import app.grok.router.SettingsActionRef
import app.grok.router.SettingsCallbackRef

/**
 * Dependency bundle assembled for the settings screen.
 */
class GrokSettingsDependencies {
    /**
     * Each field is set once, by whichever constructor ran, and none is reassigned later, so the
     * bundle is fixed after construction.
     */
    val authService: Any?
    val grokAnalytics: Any?
    val grokSupportService: Any?
    val credentialsRepository: Any?
    val userProfileRepository: Any?
    val grokSettings: Any?
    val featureConfigRepository: Any?
    val grokEnvironment: Any?
    val mainContext: Any?
    val booleanPreferenceDataStore: Any?
    val grokMatureContentSettingsRepository: Any?
    val scope: Any?

    constructor(
        authService: SettingsActionRef?,
        grokAnalytics: SettingsActionRef?,
        grokSupportService: SettingsActionRef?,
        credentialsRepository: SettingsRouter?,
        userProfileRepository: SettingsCallbackRef?,
        grokSettings: SettingsCallbackRef?,
        featureConfigRepository: SettingsCallbackRef?,
        grokEnvironment: SettingsCallbackRef?,
        mainContext: SettingsCallbackRef?,
        booleanPreferenceDataStore: SettingsCallbackRef?,
        grokMatureContentSettingsRepository: SettingsCallbackRef?,
        scope: SettingsCallbackRef?,
    ) {
        // These are plain copies with no checks: a null argument is stored as null, so readers
        // must handle null for any field built through this constructor.
        this.authService = authService
        this.grokAnalytics = grokAnalytics
        this.grokSupportService = grokSupportService
        this.credentialsRepository = credentialsRepository
        this.userProfileRepository = userProfileRepository
        this.grokSettings = grokSettings
        this.featureConfigRepository = featureConfigRepository
        this.grokEnvironment = grokEnvironment
        this.mainContext = mainContext
        this.booleanPreferenceDataStore = booleanPreferenceDataStore
        this.grokMatureContentSettingsRepository = grokMatureContentSettingsRepository
        this.scope = scope
    }

    /**
     * Here only scope may be null, and the other eleven arguments are non-null, although the
     * fields themselves still accept null.
     */
    constructor(
        authService: DependencyProvider,
        grokAnalytics: DependencyProvider,
        grokSupportService: DependencyProvider,
        credentialsRepository: DependencyProvider,
        userProfileRepository: DependencyProvider,
        grokSettings: DependencyProvider,
        featureConfigRepository: DependencyProvider,
        grokEnvironment: DependencyProvider,
        mainContext: MainCoroutineContext,
        booleanPreferenceDataStore: DependencyProvider,
        grokMatureContentSettingsRepository: DependencyProvider,
        scope: CoroutineScopeHolder?,
    ) {
        // The fields are filled in the same order as in the first constructor, so each named field
        // keeps its slot whichever constructor built the bundle.
        this.authService = authService
        this.grokAnalytics = grokAnalytics
        this.grokSupportService = grokSupportService
        this.credentialsRepository = credentialsRepository
        this.userProfileRepository = userProfileRepository
        this.grokSettings = grokSettings
        this.featureConfigRepository = featureConfigRepository
        this.grokEnvironment = grokEnvironment
        this.mainContext = mainContext
        this.booleanPreferenceDataStore = booleanPreferenceDataStore
        this.grokMatureContentSettingsRepository = grokMatureContentSettingsRepository
        this.scope = scope
    }
}
