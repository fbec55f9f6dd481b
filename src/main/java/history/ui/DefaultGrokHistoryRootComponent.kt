/*
 * Runs a Decompose child stack of Config entries, and ComponentContext calls are delegated to
 * componentContext. The root entry is History when O1.u0(appSettings) is true and Settings when it
 * is false. refresh and refreshHistory read that value again and reset the stack if it has
 * changed. onBack pops one entry, or calls navigationCallbacks.onClose when nothing is left to
 * pop.
 */
package history.ui

import animation.AnimationProvider
import app.ui.util.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import com.google.android.gms.internal.measurement.O1
import features.HistoryRepository
import historylist.HistoryListDependencies
import loading.LoadingState
import navcallbacks.NavigationCallbacks
import app.core2.CredentialStore

class DefaultGrokHistoryRootComponent(
    val componentContext: ComponentContext,
    val navigationCallbacks: NavigationCallbacks,
    val navBackStackEntry: HistoryListDependencies,
    val loadingState: LoadingState,
    val tasksComponent: AnimationProvider,
    val appSettings: CredentialStore,
    val grokHistoryRepository: HistoryRepository,
) : HistoryRootEnclosingViewComponent, ComponentContext by componentContext {

    val navigation = StackNavigation<Config>()

    /**
     * Holds the last value read, which syncPredictiveBack compares against; navigation happens
     * only when the value changes.
     */
    var isPredictiveBackEnabled: Boolean = O1.u0(appSettings)

    val childStack: Value<ChildStack<Config, HistoryRootEnclosingViewComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = if (O1.u0(appSettings)) Config.History else Config.Settings,
            handleBackButton = true,
            childFactory = ::child,
        )

    override fun refresh() {
        syncPredictiveBack()
    }

    override fun onBack() {
        if (childStack.value.backStack.isNotEmpty()) {
            // A non-empty back stack means there are at least two entries, so PopStackFilter
            // always drops the top one, and StackListener does nothing afterwards.
            navigation.navigate(PopStackFilter, StackListener(2))
        } else {
            navigationCallbacks.onClose()
        }
    }

    override fun refreshHistory() {
        syncPredictiveBack()
        val instances = childStack.value.items.map { it.instance }
        // Decompose lists the back stack first and the active child last, so this picks the
        // topmost history child; if there is none, nothing is reloaded.
        val historyChild = instances.filterIsInstance<HistoryChild>().lastOrNull()
        if (historyChild != null) {
            historyChild.component.reloadHistory()
        }
    }

    // Resets the stack to the root config that matches the current setting.
    fun syncPredictiveBack() {
        val enabled = O1.u0(appSettings)
        if (enabled == isPredictiveBackEnabled) {
            return
        }
        isPredictiveBackEnabled = enabled
        if (enabled) {
            // Replaces the whole stack, so back entries are lost: for example, a stack of Settings
            // plus another entry becomes just History.
            navigation.navigate({ listOf(Config.History) }, StackListener(3))
        } else {
            navigation.navigate({ listOf(Config.Settings) }, StackListener(4))
        }
    }

}
