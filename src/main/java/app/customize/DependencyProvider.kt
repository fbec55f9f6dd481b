/*
 * Builds one of nine app objects on demand, using a single provider class whose integer variant
 * picks the branch. Each constructor stores its five arguments in the four generic slots plus
 * contextProvider and fixes the variant. get() reads those same slots, casts each value and calls
 * the matching constructor, such as HttpErrorHandler for 0 or VideoWorkScheduler for 7. Slot order
 * differs per constructor, so a constructor and its get() branch must agree on which slot holds
 * which dependency; a mismatch surfaces only when get() runs, as a ClassCastException. Variant 8
 * has no explicit branch and is served by the else case.
 */
package app.customize

import android.content.Context
import app.analytics.CookieStoreProvider
import app.feedback.FeedbackReporter
import auth.AuthInitUseCase
import app.auth.NetworkClientFactory
import app.cache.WorkCache
import app.client.ClientProvider
import app.client.CredentialsRepository
import app.coroutines.MainCoroutineContext
import app.gateway.GatewayConfigStore
import app.gateway.GatewayNetwork
import app.gateway.GatewayRepository
import app.content.DependencyFactory
import app.content.ServiceProvider2
import app.media.MediaDataStore
import app.network.GrpcClientFactory
import app.preferences.PreferencesStoreFactory
import app.request.AuthRequestClient
import app.request.AuthRequestConfig
import app.search.KNetworkCall
import app.search.NetworkChangeNotifier
import app.search.PersistentCookieStore
import app.search.ProtocolHandler
import app.session.SessionRepository
import app.settings.PreferencesSyncRepository
import app.video.CaldaZaRepository
import app.video.VideoJobStore
import app.video.VideoWorkScheduler
import app.work.WorkManagerWrapper
import com.squareup.wire.GrpcClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher

/** Shared factory; [variant] selects which dependency [get] builds from the held providers. */
class DependencyProvider : nf.c_2<Any> {
    /**
     * Set once per constructor to a value from 0 to 8; any value other than 0 to 7 ends up in the
     * else branch of get(), which builds NetworkClientFactory.
     */
    val variant: Int
    /**
     * The meaning of each slot depends on variant: here the first slot feeds ClientProvider for
     * variants 0 and 3 but FeedbackReporter for 2, 6 and 8.
     */
    val firstProvider: gg.a_2<*>
    val secondProvider: gg.a_2<*>
    val thirdProvider: gg.a_2<*>
    val fourthProvider: gg.a_2<*>
    /**
     * Usually holds the MainCoroutineContext that get() turns into a CoroutineContext, but
     * variants 4 and 7 put a coroutine-scope holder here and read its field a instead.
     */
    val contextProvider: nf.c_2<*>

    /**
     * Variant 0 feeds HttpErrorHandler, with the slots in parameter order.
     */
    constructor(
        grpcService: gg.a_2<*>,
        authInitialisationUseCase: DependencyFactory,
        grokAnalytics: gg.a_2<*>,
        uiStateProvider: ServiceProvider2,
        ioContext: MainCoroutineContext
    ) {
        variant = 0
        firstProvider = grpcService
        secondProvider = authInitialisationUseCase
        thirdProvider = grokAnalytics
        fourthProvider = uiStateProvider
        contextProvider = ioContext
    }

    /**
     * Variant 4 feeds PreferencesSyncRepository; its dispatcher is not an argument but is read in
     * get() from MainCoroutineContext.preferencesDispatcher.
     */
    constructor(
        userPreferencesDataStoreFactory: gg.a_2<*>,
        authInitialisationUseCase: DependencyFactory,
        grpcService: gg.a_2<*>,
        grokAnalytics: gg.a_2<*>,
        coroutineScope: nf.b_2<*>
    ) {
        variant = 4
        firstProvider = userPreferencesDataStoreFactory
        secondProvider = authInitialisationUseCase
        thirdProvider = grpcService
        fourthProvider = grokAnalytics
        contextProvider = coroutineScope
    }

    /**
     * Variant 5 feeds GatewayRepository; the network goes into the third slot and credentials into
     * the second, the reverse of parameter order, and get() reads them back the same way.
     */
    constructor(
        dataGatewayConfigStore: gg.a_2<*>,
        dataGatewayNetwork: gg.a_2<*>,
        credentialsRepository: gg.a_2<*>,
        coroutineScope: nf.b_2<*>,
        ioContext: MainCoroutineContext
    ) {
        variant = 5
        firstProvider = dataGatewayConfigStore
        thirdProvider = dataGatewayNetwork
        secondProvider = credentialsRepository
        fourthProvider = coroutineScope
        contextProvider = ioContext
    }

    /**
     * Variant 7 feeds VideoWorkScheduler; mediaDataStore sits in the third slot and workCache in
     * the second, and the dispatcher comes from MainCoroutineContext.workDispatcher.
     */
    constructor(
        workManagerWrapper: gg.a_2<*>,
        mediaDataStore: gg.a_2<*>,
        workCache: gg.a_2<*>,
        videoJobStore: nf.c_2<*>,
        coroutineScope: nf.b_2<*>
    ) {
        variant = 7
        firstProvider = workManagerWrapper
        thirdProvider = mediaDataStore
        secondProvider = workCache
        fourthProvider = videoJobStore
        contextProvider = coroutineScope
    }

    /**
     * Variant 1 feeds ProtocolHandler, with the slots in parameter order.
     */
    constructor(
        searchRepo: gg.a_2<*>,
        cookieStore: nf.c_2<*>,
        configManager: gg.a_2<*>,
        featureConfigRepository: gg.a_2<*>,
        ioContext: MainCoroutineContext
    ) {
        variant = 1
        firstProvider = searchRepo
        secondProvider = cookieStore
        thirdProvider = configManager
        fourthProvider = featureConfigRepository
        contextProvider = ioContext
    }

    /**
     * Variant 6 builds CaldaZaRepository. The scope takes the third slot and analytics the first.
     */
    constructor(
        coroutineScope: nf.b_2<*>,
        caldaZaGrpcClient: GrpcClientFactory,
        grokAnalytics: gg.a_2<*>,
        authInitialisationUseCase: DependencyFactory,
        ioContext: MainCoroutineContext
    ) {
        variant = 6
        thirdProvider = coroutineScope
        fourthProvider = caldaZaGrpcClient
        firstProvider = grokAnalytics
        secondProvider = authInitialisationUseCase
        contextProvider = ioContext
    }

    /**
     * Variant 3 feeds SessionRepository; the scope holder lands in the fourth slot and the gRPC
     * service in the first.
     */
    constructor(
        coroutineScope: nf.b_2<*>,
        grokGrpcService: gg.a_2<*>,
        grokAnalytics: gg.a_2<*>,
        authInitialisationUseCase: DependencyFactory,
        ioContext: MainCoroutineContext
    ) {
        variant = 3
        fourthProvider = coroutineScope
        firstProvider = grokGrpcService
        thirdProvider = grokAnalytics
        secondProvider = authInitialisationUseCase
        contextProvider = ioContext
    }

    /**
     * Variant 2 feeds AuthRequestClient; the Android Context holder goes into the third slot and
     * analytics into the first, and a sixth argument, the main dispatcher, is taken from
     * MainCoroutineContext in get().
     */
    constructor(
        context: nf.b_2<*>,
        authRequestHeaderProviders: nf.d_2<*>,
        ioContext: MainCoroutineContext,
        requestConfig: nf.c_2<*>,
        analytics: gg.a_2<*>
    ) {
        variant = 2
        thirdProvider = context
        secondProvider = authRequestHeaderProviders
        contextProvider = ioContext
        fourthProvider = requestConfig
        firstProvider = analytics
    }

    /**
     * Variant 8 feeds NetworkClientFactory through the else branch; the client provider sits in
     * the fourth slot.
     */
    constructor(
        grpcService: nf.c_2<*>,
        grokAnalytics: gg.a_2<*>,
        authInitialisationUseCase: DependencyFactory,
        credentialsRepository: gg.a_2<*>,
        ioContext: MainCoroutineContext
    ) {
        variant = 8
        fourthProvider = grpcService
        firstProvider = grokAnalytics
        secondProvider = authInitialisationUseCase
        thirdProvider = credentialsRepository
        contextProvider = ioContext
    }

    /**
     * Every call resolves its slots afresh and constructs a new object. For example, variant 5
     * built as (config, network, credentials, scope, ctx) reads first as GatewayConfigStore, third
     * as GatewayNetwork and second as CredentialsRepository.
     */
    override fun get(): Any = when (variant) {
        0 -> {
            val clientProvider = firstProvider.get() as ClientProvider
            val authInitUseCase = (secondProvider as DependencyFactory).get() as AuthInitUseCase
            val feedbackReporter = thirdProvider.get() as FeedbackReporter
            val uiState = (fourthProvider as ServiceProvider2).get() as ActionRequirementUiState
            val context = (contextProvider as MainCoroutineContext).get() as CoroutineContext
            HttpErrorHandler(clientProvider, authInitUseCase, feedbackReporter, uiState, context)
        }
        1 -> {
            val ballots = firstProvider.get() as KNetworkCall
            val persistentCookieStore = (secondProvider as nf.c_2<*>).get() as PersistentCookieStore
            val networkChangeNotifier = thirdProvider.get() as NetworkChangeNotifier
            val cookieStoreProvider = fourthProvider.get() as CookieStoreProvider
            val context = (contextProvider as MainCoroutineContext).get() as CoroutineContext
            ProtocolHandler(ballots, persistentCookieStore, networkChangeNotifier, cookieStoreProvider, context)
        }
        2 -> {
            // The Context is taken from field a of the third-slot holder rather than through
            // get().
            val context = (thirdProvider as nf.b_2<*>).a as Context
            val headerProviders = (secondProvider as nf.d_2<*>).get() as Set<*>
            val ioContext = (contextProvider as MainCoroutineContext).get() as CoroutineContext
            // The main dispatcher is not stored in any slot, so this branch passes six arguments
            // although only five slots exist.
            val dispatcher = MainCoroutineContext.mainDispatcher.get() as MainCoroutineDispatcher
            val requestConfig = (fourthProvider as nf.c_2<*>).get() as AuthRequestConfig
            val feedbackReporter = firstProvider.get() as FeedbackReporter
            AuthRequestClient(context, headerProviders, ioContext, dispatcher, requestConfig, feedbackReporter)
        }
        3 -> {
            val scope = (fourthProvider as nf.b_2<*>).a as CoroutineScope
            val clientProvider = firstProvider.get() as ClientProvider
            val feedbackReporter = thirdProvider.get() as FeedbackReporter
            val authInitUseCase = (secondProvider as DependencyFactory).get() as AuthInitUseCase
            val context = (contextProvider as MainCoroutineContext).get() as CoroutineContext
            SessionRepository(scope, clientProvider, feedbackReporter, authInitUseCase, context)
        }
        4 -> {
            val storeFactory = firstProvider.get() as PreferencesStoreFactory
            val authInitUseCase = (secondProvider as DependencyFactory).get() as AuthInitUseCase
            val clientProvider = thirdProvider.get() as ClientProvider
            val feedbackReporter = fourthProvider.get() as FeedbackReporter
            // Here contextProvider holds the scope holder, not a MainCoroutineContext, matching
            // the variant 4 constructor.
            val scope = (contextProvider as nf.b_2<*>).a as CoroutineScope
            val dispatcher = MainCoroutineContext.preferencesDispatcher.get() as CoroutineDispatcher
            PreferencesSyncRepository(storeFactory, authInitUseCase, clientProvider, feedbackReporter, scope, dispatcher)
        }
        5 -> {
            val configStore = firstProvider.get() as GatewayConfigStore
            val network = thirdProvider.get() as GatewayNetwork
            val credentialsRepository = secondProvider.get() as CredentialsRepository
            val scope = (fourthProvider as nf.b_2<*>).a as CoroutineScope
            val context = (contextProvider as MainCoroutineContext).get() as CoroutineContext
            GatewayRepository(configStore, network, credentialsRepository, scope, context)
        }
        6 -> {
            val scope = (thirdProvider as nf.b_2<*>).a as CoroutineScope
            val client = (fourthProvider as GrpcClientFactory).get() as GrpcClient
            val feedbackReporter = firstProvider.get() as FeedbackReporter
            val authInitUseCase = (secondProvider as DependencyFactory).get() as AuthInitUseCase
            val context = (contextProvider as MainCoroutineContext).get() as CoroutineContext
            CaldaZaRepository(scope, client, feedbackReporter, authInitUseCase, context)
        }
        7 -> {
            val workManagerWrapper = firstProvider.get() as WorkManagerWrapper
            val mediaDataStore = thirdProvider.get() as MediaDataStore
            val workCache = secondProvider.get() as WorkCache
            val videoJobStore = (fourthProvider as nf.c_2<*>).get() as VideoJobStore
            val scope = (contextProvider as nf.b_2<*>).a as CoroutineScope
            val dispatcher = MainCoroutineContext.workDispatcher.get() as CoroutineDispatcher
            VideoWorkScheduler(workManagerWrapper, mediaDataStore, workCache, videoJobStore, scope, dispatcher)
        }
        else -> {
            val clientProvider = (fourthProvider as nf.c_2<*>).get() as ClientProvider
            val feedbackReporter = firstProvider.get() as FeedbackReporter
            // Unlike the other branches, the auth use case is not fetched with get() and a cast;
            // the second-slot factory goes through nf.a_2.b(B9.i_2.o(...)), and that result is
            // what NetworkClientFactory receives.
            val authInitUseCase = nf.a_2.b(B9.i_2.o(secondProvider as DependencyFactory))
            val credentialsRepository = thirdProvider.get() as CredentialsRepository
            val context = (contextProvider as MainCoroutineContext).get() as CoroutineContext
            NetworkClientFactory(clientProvider, feedbackReporter, authInitUseCase, credentialsRepository, context)
        }
    }
}
