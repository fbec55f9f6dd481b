/*
 * Builds a search component that always owns a search-suggestions view model and, when a feature
 * flag is on, a highlights view model; each gets a context requested under its own string key. The
 * init steps run in order: the suggestions model is built from its factory's providers, the
 * highlights flag is resolved from account-cached or stored config, the optional highlights model
 * is created, and last the lifecycle is handed an object built from it and this component.
 * collectSearchState runs later and feeds results observed through the auth service into a
 * ComponentCollectLambda, which writes them back to credentialsRepository.
 */
package app.search.component

import app.account.Account
import app.core2.AuthService
import app.core2.CredentialStore
import app.core2.Credentials
import app.feedback.FeatureConfigRepository
import app.highlights2.HighlightsViewModel
import app.highlights2.HighlightsViewModelFactory
import app.services.SuggestionService
import app.suggestions.ChatApi
import app.suggestions.SearchSuggestionsFactory
import app.suggestions.SearchSuggestionsViewModel
import auth.AuthServiceImpl
import com.arkivanov.decompose.ComponentContext
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import wh.K_2
import kotlin.coroutines.CoroutineContext

class SearchComponentWrapper(
    val componentContext: ComponentContext,
    chatApi: ChatApi,
    suggestionService: SuggestionService,
    mainContext: CoroutineContext,
    val authService: AuthService,
    val credentialsRepository: CredentialStore,
    featureConfigRepository: FeatureConfigRepository,
    searchSuggestionsFactory: SearchSuggestionsFactory,
    highlightsFactory: HighlightsViewModelFactory
) : ComponentContext by componentContext {
    val scope: Bh.d_2 = Xd.a_2.a(this, mainContext + K_2.d())
    val searchSuggestions: SearchSuggestionsViewModel
    /**
     * Assigned once in init and left null when the highlights flag is off.
     */
    val highlightsComponent: HighlightsViewModel?

    init {
        val context = G1_2.m(this, "searchSuggestionsComponent") as ComponentContext
        // A new ChatApi is made from the incoming one's value instead of reusing the instance.
        val suggestionsInput = ChatApi(chatApi.value)
        val onSelect = rc.c_2(suggestionService.searchCallback as Ah.E_2, 27)
        val providers = searchSuggestionsFactory.providers
        // Each provider is read once here, so the view model keeps the values present at
        // construction.
        val suggestionsMainContext = providers.mainContext.get()
        val typeaheadRepository = providers.typeaheadRepository.get()
        val suggestionsFeatureConfig = providers.featureConfigRepository.get()
        val suggestionsAnalytics = providers.analytics.get()
        searchSuggestions = SearchSuggestionsViewModel(
            context,
            suggestionsInput,
            onSelect,
            suggestionsMainContext,
            typeaheadRepository,
            suggestionsFeatureConfig,
            suggestionsAnalytics
        )

        // Highlights flag: per-account cached config first, then the stored config.
        val configClient = featureConfigRepository.configClient
        // With no account, accountId is null and the per-account cache is neither read nor written
        // below.
        val accountId = (configClient.accountState.value as Account?)?.id
        val configStore = configClient.configStore
        val cache = configStore.cache
        // The cache holds whole configs per account, and a cached config without the flag gives
        // null, which falls through to storage.
        val cachedFlag = if (accountId != null) cache[accountId]?.getFlag("android_highlights_enabled") else null
        val highlightsEnabled = if (cachedFlag != null) {
            cachedFlag
        } else {
            // The fallback is the JSON saved under the preferences key "config"; a missing key
            // leaves the flag false.
            val json = configStore.storage.preferences.value.getString("config", null)
            val config = if (json != null) G1_2.v(json) else null
            if (config != null) {
                val flag = config.getFlag("android_highlights_enabled")
                if (flag != null) {
                    // Only a stored config that has the flag is cached. For example, account a1
                    // with an empty cache and a stored flag of true returns true and caches the
                    // config, so the next construction reads the cache.
                    if (accountId != null) {
                        cache[accountId] = config
                    }
                    flag
                } else {
                    false
                }
            } else {
                false
            }
        }

        // When false, no highlights context or providers are requested, so users of
        // highlightsComponent must handle null.
        highlightsComponent = if (highlightsEnabled) {
            val hContext = G1_2.m(this, "highlightsListComponent") as ComponentContext
            val onHighlightSelect = Ya.k0_2(suggestionService.highlightsCallback as A9.k_2, 23)
            val highlightsProviders = highlightsFactory.providers
            val highlightsRepository = highlightsProviders.highlightsRepository.get()
            val highlightsAnalytics = highlightsProviders.analytics.get()
            val highlightsMainContext = highlightsProviders.mainContext.get()
            HighlightsViewModel(hContext, onHighlightSelect, highlightsRepository, highlightsAnalytics, highlightsMainContext)
        } else {
            null
        }

        val lifecycle = componentContext.lifecycle
        lifecycle.d(A9.j(lifecycle, this, 9))
    }

    suspend fun collectSearchState() {
        val credentialResult = O1.e0(credentialsRepository)
        // Any result that is not Credentials, including null, ends the method without observing
        // anything.
        if (credentialResult !is Credentials) {
            return
        }
        // Throws ClassCastException if the injected AuthService is not an AuthServiceImpl.
        val service = authService as AuthServiceImpl
        val updates = K_2.u(service.ioContext) { service.observeCredentials(credentialResult) }
        Wi.h_2.t(updates, ComponentCollectLambda(this)::invoke)
    }
}
