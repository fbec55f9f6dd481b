/*
 * Tracks whether the Grok customization feature is available and, when it is, loads the saved
 * prompt selection into shared state and lets the customization slot be opened. State is read from
 * featureState and written back through stateStore as copies, so each update changes one field and
 * carries the rest over. The init block wires state, slot navigation and the child slot, then
 * starts the coroutine last.
 */
package app.customize

import com.arkivanov.decompose.router.slot.activate
import app.core2.CredentialStore
import app.feedback.FeatureConfigRepository
import app.feedback.FeatureFlag
import result.Success
import app.scope.ScopeFactory
import app.state.FeatureStateFlow
import app.util2.toStorageModel
import app.ui.util.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.value.Value
import com.google.android.gms.internal.measurement.O1
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.CoroutineContext

class GrokFeatureComponent internal constructor(
    internal val componentContext: ComponentContext,
    val settingsStore: FeatureConfigRepository,
    internal val chatApi: SystemPromptRepository,
    val stateStore: StateStore,
    val userProfile: CredentialStore,
    actionRunner: ActionRunner,
    context: CoroutineContext,
) : ComponentContext by componentContext {

    val featureState: FeatureStateFlow
    internal val childNavigator: SlotNavigation<Unit>
    internal val slotChild: Value<*>

    suspend fun runFeatureCheck() {
        val _isGrokAvailable = O1.u0(userProfile)
        // Both the profile check and the feature flag must pass; && short-circuits, so the flag is
        // not read when the first check already fails.
        val isGrokAvailable = _isGrokAvailable && settingsStore.isEnabled(FeatureFlag.ANDROID_CHAT_CUSTOMIZE_GROK_ENABLED)

        // isEnabled is written before the early return, so a false result also replaces an earlier
        // true value in state.
        stateStore.update(featureState.value.copy(isEnabled = isGrokAvailable))

        if (!isGrokAvailable) return

        val entryResult = chatApi.lookupPromptEntry()
        if (entryResult is Success) {
            val entry = entryResult.value
            // A null entry gives a null selectedPreset, which clears any earlier selection; a
            // non-Success lookup leaves the old preset in place.
            val selectedModel = entry?.toStorageModel()
            stateStore.update(featureState.value.copy(selectedPreset = selectedModel))
        }
    }

    init {
        // Work launched below runs in a scope built from this component and the supplied context
        // plus one further element.
        val featureScope = ScopeFactory.createScope(this, context + wh.K_2.d())

        featureState = stateStore.featureState
        childNavigator = SlotNavigation()

        // Child slot driven by childNavigator with a Unit configuration
        slotChild = O1.C(
            this,
            childNavigator,
            Unit.serializer(),
            null,
            false,
            CustomizationSlotFactory(actionRunner, this),
            28,
        )

        // This is launched last because runFeatureCheck reads featureState, which must already be
        // assigned. The check runs each time the component is started.
        featureScope.launch {
            collectLifecycle(context)
        }
    }

    fun onGrokEnabledChanged() {
        // The slot is activated only when the stored state says enabled; otherwise the call does
        // nothing.
        if (featureState.value.isEnabled) {
            childNavigator.activate(Unit)
        }
    }
}
