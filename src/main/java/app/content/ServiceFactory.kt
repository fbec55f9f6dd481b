/*
 * Creates one of seven services chosen by kind. Each public constructor fixes the kind and is told
 * apart from the others only by the order and types of its four parameters. The private
 * constructor stores all four inputs as Any, and get() casts each one back to the type that kind's
 * constructor accepted before reading it through get() or value. Each call to get() reads its
 * inputs again and constructs a new service, except kind 0, which hands off to another function.
 */
package app.content

import android.content.Context
import app.util2.CoroutineScopeHolder
import app.util2.DependencyProvider
import app.util2.Factory
import app.util2.LazyProviders
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The fields are untyped so that one class can hold the different mixes of inputs. The casts in
 * get() rely on each kind having been created through its matching constructor.
 */
public class ServiceFactory private constructor(
    private val kind: Int,
    private val repository: Any,
    private val events: Any,
    private val features: Any,
    private val mainContext: Any,
) : Factory {
    /**
     * Kind 1: features is a Factory, repo and events are providers, and mainContext supplies the
     * scope.
     */
    public constructor(
        features: Factory,
        repo: DependencyProvider,
        events: DependencyProvider,
        mainContext: CoroutineScopeHolder,
    ) : this(
        kind = 1,
        repository = repo,
        events = events,
        features = features,
        mainContext = mainContext,
    )

    /**
     * Kind 6 is the only kind that reaches the else branch in get(). It is also the kind whose
     * Factory input, features, is handed on without get() being called on it here.
     */
    public constructor(
        repo: DependencyProvider,
        features: Factory,
        events: DependencyProvider,
        mainContext: MainCoroutineContext,
    ) : this(
        kind = 6,
        repository = repo,
        events = events,
        features = features,
        mainContext = mainContext,
    )

    public constructor(
        events: Factory,
        features: CoroutineScopeHolder,
        mainContext: CoroutineScopeHolder,
        repo: DependencyProvider,
    ) : this(
        kind = 3,
        repository = repo,
        events = events,
        features = features,
        mainContext = mainContext,
    )

    public constructor(
        repo: MainCoroutineContext,
        events: CoroutineScopeHolder,
        features: CoroutineScopeHolder,
        mainContext: CoroutineScopeHolder,
    ) : this(
        kind = 5,
        repository = repo,
        events = events,
        features = features,
        mainContext = mainContext,
    )

    /**
     * Kind 0 takes the MainCoroutineContext first, followed by three providers; get() resolves all
     * four before the call.
     */
    public constructor(
        mainContext: MainCoroutineContext,
        repo: DependencyProvider,
        events: DependencyProvider,
        features: DependencyProvider,
    ) : this(
        kind = 0,
        repository = repo,
        events = events,
        features = features,
        mainContext = mainContext,
    )

    public constructor(
        features: CoroutineScopeHolder,
        repo: DependencyProvider,
        mainContext: DependencyFactory,
        events: DependencyProvider,
    ) : this(
        kind = 2,
        repository = repo,
        events = events,
        features = features,
        mainContext = mainContext,
    )

    public constructor(
        repo: DependencyProvider,
        mainContext: CoroutineScopeHolder,
        events: DependencyProvider,
        features: DependencyProvider,
    ) : this(
        kind = 4,
        repository = repo,
        events = events,
        features = features,
        mainContext = mainContext,
    )

    /**
     * For example, the constructor taking a MainCoroutineContext and three CoroutineScopeHolders
     * sets kind 5. get() then reads repository as a MainCoroutineContext, events as a scope,
     * features as a Context and mainContext as a ConfigHolder to build ChatMediaFactory.
     */
    override fun get(): Any {
        return when (kind) {
            0 -> {
                com.google.android.gms.internal.play_billing.t0_2.L(
                    (repository as DependencyProvider).get() as UseCase,
                    (events as DependencyProvider).get() as SessionHandler,
                    (mainContext as MainCoroutineContext).get() as CoroutineContext,
                    (features as DependencyProvider).get() as DataSource,
                )
            }

            1 -> {
                FeedbackManager(
                    configRepository = (features as Factory).get() as ConnectionConfig,
                    feedbackViewModel = (repository as DependencyProvider).get() as FeedbackReporter,
                    feedbackReadiness = (events as DependencyProvider).get() as FeatureConfigRepository,
                    scope = (mainContext as CoroutineScopeHolder).value as CoroutineScope,
                )
            }

            // Here mainContext holds a DependencyFactory, and the value its get() returns is used
            // as the AuthInitUseCase.
            2 -> {
                SuggestionLoader(
                    scope = (features as CoroutineScopeHolder).value as CoroutineScope,
                    clientProvider = (repository as DependencyProvider).get() as ClientProvider,
                    chatSendParams = (mainContext as DependencyFactory).get() as AuthInitUseCase,
                    feedbackViewModel = (events as DependencyProvider).get() as FeedbackReporter,
                )
            }
            3 -> PermissionsViewModel(
                cameraPermissionHolder = (events as Factory).get() as CameraPermissionHolder,
                scope = (features as CoroutineScopeHolder).value as CoroutineScope,
                context = (mainContext as CoroutineScopeHolder).value as Context,
                feedbackViewModel = (repository as DependencyProvider).get() as FeedbackReporter,
            )
            // The inputs are resolved in the order repository, mainContext, events, features
            // before the manager is built.
            4 -> {
                val config = (repository as DependencyProvider).get() as ConnectionConfig
                val scope = (mainContext as CoroutineScopeHolder).value as CoroutineScope
                val clientFactory = (events as DependencyProvider).get() as ConnectionFlags
                val chatData = (features as DependencyProvider).get() as SelectionStore
                FeedConnectionManager(
                    configRepository = config,
                    scope = scope,
                    connectionReadiness = clientFactory,
                    chatData = chatData,
                )
            }

            5 -> {
                ChatMediaFactory(
                    mainCoroutineContext = (repository as MainCoroutineContext).get() as CoroutineContext,
                    sessionHolder = (events as CoroutineScopeHolder).value as CoroutineScope,
                    context = (features as CoroutineScopeHolder).value as Context,
                    configHolder = (mainContext as CoroutineScopeHolder).value as ConfigHolder,
                )
            }

            else -> {
                val userManager = (repository as DependencyProvider).get() as RemoteConfigClient
                // features is not resolved here. It is passed through ProviderWrappers.wrap and
                // LazyProviders.lazy and handed over as cacheFlow.
                val useCase = LazyProviders.lazy(ProviderWrappers.wrap(features as Factory))
                val helper = (events as DependencyProvider).get() as HeaderInterceptor
                // clientId comes from the shared AccountManagerFactory instance, not from any
                // constructor input.
                val repo = AccountManagerFactory.instance
                val defaultDispatcher = (mainContext as MainCoroutineContext).get() as CoroutineContext

                ConfigGateway(
                    api = userManager,
                    cacheFlow = useCase,
                    mobilePlatformLeaked = helper,
                    clientId = repo,
                    defaultDispatcher = defaultDispatcher,
                )
            }
        }
    }
}
