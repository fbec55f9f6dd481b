/*
 * Builds a root navigation host that keeps a back stack of RootConfig children and also owns a
 * drawer component, a history component and a selection state. Commands sent to the
 * StackNavigation drive childStack, which takes its first entries from RootInitialStack and the
 * launch arguments and builds each child through RootChildFactory. Properties are set up in
 * declaration order, and the init block then subscribes two lifecycle callback objects, each given
 * the lifecycle and this fully built component.
 */
package app.navigation

import app.analytics.EventTracker
import app.auth.AuthManager
import app.config.AppConfig
import app.coroutines.componentScope
import app.data.AccountRepository
import app.drawer.DrawerComponent
import app.drawer.DrawerComponentFactory
import app.history.HistoryComponent
import app.history.HistoryComponentFactory
import app.navigation.lifecycle.ScopeLifecycleCallbacks
import app.navigation.lifecycle.StackLifecycleCallbacks
import app.root.RootActions
import app.root.RootChildFactory
import app.root.RootConfig
import app.root.RootInitialStack
import app.root.RootLaunchArgs
import app.session.SessionStore
import app.settings.PreferencesStore
import app.settings.SettingsStore
import app.ui.MessageController
import app.ui.SelectionState
import app.ui.util.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlin.coroutines.CoroutineContext

/**
 * Forwards every ComponentContext member to componentContext, so calls such as childStack below
 * run against that context.
 */
internal class NavigationComponent(
    componentContext: ComponentContext,
    launchArgs: RootLaunchArgs,
    val sessionStore: SessionStore,
    drawerComponentFactory: DrawerComponentFactory,
    historyComponentFactory: HistoryComponentFactory,
    val accountRepository: AccountRepository,
    val messageController: MessageController,
    val settingsStore: SettingsStore,
    val eventTracker: EventTracker,
    val preferencesStore: PreferencesStore,
    val authManager: AuthManager,
    appConfig: AppConfig,
    val rootActions: RootActions,
    context: CoroutineContext,
) : ComponentContext by componentContext, BackHandlerOwner {

    /**
     * Coroutine scope built from the passed context; ScopeLifecycleCallbacks later receives this
     * component, so it can reach the scope.
     */
    val scope = componentScope(context)
    /**
     * Declared before stack because childStack reads it as its source; push or pop calls made here
     * change stack.
     */
    val navigation = StackNavigation<RootConfig>()

    /**
     * Stack state is saved under the given key and restored through the RootConfig serializer;
     * with handleBackButton on, back pops the top child while more than one remains.
     */
    val stack = childStack(
        source = navigation,
        serializer = RootConfig.serializer(),
        initialStack = RootInitialStack(this, launchArgs),
        key = "DefaultChildStack",
        handleBackButton = true,
        childFactory = RootChildFactory(this),
    )

    // Built by hand from the factories' providers instead of through their create methods.
    val drawerComponent = DrawerComponent(
        componentContext,
        drawerComponentFactory.providers.contextProvider.get(),
        drawerComponentFactory.providers.repositoryProvider.get(),
    )

    /**
     * Like the drawer, it gets this component's own context rather than a stack child context, so
     * it lives as long as this component whichever child is shown.
     */
    val historyComponent = HistoryComponent(
        componentContext,
        historyComponentFactory.providers.contextProvider.get(),
        historyComponentFactory.providers.repositoryProvider.get(),
        historyComponentFactory.providers.storeProvider.get(),
    )

    /**
     * Created once here, so it is kept across changes between stack children.
     */
    val selectionState = SelectionState(1)

    init {
        // Runs after every property above is set, so the callbacks never see a half-built
        // component.
        componentContext.lifecycle.let { it.subscribe(ScopeLifecycleCallbacks(it, this)) }
        componentContext.lifecycle.let { it.subscribe(StackLifecycleCallbacks(it, this)) }
    }
}
