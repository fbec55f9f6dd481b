/*
 * Draws the Grok settings page from a customization component's state, with an optional
 * customization sheet on top. GrokSettingsScreen collects the component's public settings state
 * and its helper's feature state as Compose State. It decides from the profile whether to flag the
 * placeholder dialog, then hands everything to UpgradeGrokContent, which lays out a scrolling
 * column of sections gated by those values. User actions go back through the component itself or
 * its method references, passed into each section renderer. CustomizationSheetSlot watches the
 * helper's child slot and, while a preset screen is present, sends back presses to that screen's
 * dismissal.
 */
package grok.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import com.arkivanov.essenty.backhandler.BackCallback
import app.customize.GrokFeatureComponent
import app.customize.PresetComponents
import app.customize.PresetViewModel
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value
import androidx.compose.ui.Modifier
import app.compose.ui.SettingsContainer
import app.compose.ui2.ComposeUiHelpers
import app.customize.GrokCustomizationState
import app.runtime.tasks.ActivityContextHelper
import app.ui.util.ComposeSpacerHuge
import app.ui.util.ComposeSpacerMedium
import app.ui.util.ComposeSpacerSmall
import app.ui.util.ComposeSpacerXLarge
import app.ui.util.ComposeSpacerXXLarge
import app.userprofile2.UserProfileData

// Composable content renderer for the Grok settings screen.
internal object GrokSettingsScreenComposableContent {
    /**
     * Renders the full settings layout including state-driven feature sections.
     */
    @Composable
    fun UpgradeGrokContent(
        paddingValues: PaddingValues,
        userProfile: UserProfileData?,
        showDialog: Boolean,
        subscriptionStatus: SubscriptionStatus?,
        viewModel: GrokCustomizationComponent,
        settingsState: State<GrokSettingsState>,
        featureFlags: State<GrokCustomizationState>,
    ) {
        // The whole column scrolls as one unit, and the scroll position is remembered across
        // recompositions of this function.
        SettingsContainer(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
        ) {
            // Profile
            ComposeSpacerXXLarge()
            // No header is drawn while the profile is null, but the spacers around it still
            // render, so the gap stays.
            if (userProfile != null) {
                ActivityContextHelper.renderProfileHeader(
                    profile = userProfile,
                    editProfileAction = viewModel::openEditProfile,
                    onActionButtonClick = null,
                )
            }
            ComposeSpacerXXLarge()

            // In GrokSettingsScreen, showDialog is true exactly when the profile is null or
            // anonymous, so this placeholder renders only in that case.
            if (showDialog) {
                ComposeUiHelpers.renderPlaceholderDialog(
                    this,
                    viewModel,
                )
            }

            // Subscription
            if (subscriptionStatus?.isUpgradeEligible == true) {
                // A null status counts as not eligible. The let only names the upsell flag; once
                // the user is eligible, the header is drawn whatever the flag's value and receives
                // it along with the openSuperGrok action.
                settingsState.value.isSubscriptionUpsellEnabled.let { featureEnabled ->
                    ComposeUiHelpers.renderSectionHeader(this, featureEnabled, viewModel::openSuperGrok)
                }
                ComposeSpacerMedium()
            }

            ComposeUiHelpers.renderSelectionDialog(this, settingsState.value.themeVariant, viewModel)

            ComposeSpacerXXLarge()
            ComposeUiHelpers.renderHapticSettings(
                this,
                settingsState.value.isGrokHapticEnabled,
                settingsState.value.isButtonHapticEnabled,
                viewModel,
            )

            ComposeSpacerXLarge()
            // showDialog is also passed here, so this section knows whether the profile is null or
            // anonymous.
            ComposeUiHelpers.renderFeatureSettings(
                this,
                showDialog,
                featureFlags.value.isEnabled,
                settingsState.value.isFeatureOptionEnabled,
                settingsState.value.isFeatureSubOptionEnabled,
                viewModel,
            )

            // Preferences
            ComposeSpacerXLarge()
            ComposeUiHelpers.renderToggleOptions(
                this,
                settingsState.value.isImagineAutoGenerateEnabled,
                viewModel::setImagineAutoGenerateVideo,
                settingsState.value.isImagineFeedAutoPlayEnabled,
                viewModel::setImagineFeedAutoPlay,
            )

            ComposeSpacerXLarge()
            if (subscriptionStatus?.canManageSuperGrok == true) {
                // The !! relies on the state's subscriptionStatus being non-null whenever the
                // parameter reports canManageSuperGrok. GrokSettingsScreen passes that same state
                // field as the parameter, so a true check above implies a non-null value here.
                settingsState.value.subscriptionStatus!!.let { status ->
                    ComposeUiHelpers.renderManageSubscription(
                        this,
                        status,
                        viewModel::manageSuperGrok,
                    )
                }
            }

            ComposeSpacerMedium()
            // The entries gated by supportEnabled, reportEnabled and isDebugMenuEnabled each check
            // their own flag, so any combination of them can appear.
            if (settingsState.value.supportEnabled) {
                ComposeUiHelpers.renderRefreshAction(
                    this,
                    viewModel,
                )
            }
            if (settingsState.value.reportEnabled) {
                ComposeUiHelpers.renderRetryList(
                    this,
                    viewModel,
                )
            }

            if (settingsState.value.isDebugMenuEnabled) {
                ComposeUiHelpers.renderUpgradeButton(
                    this,
                    viewModel,
                )
            }
            // This is the complement of the placeholder-dialog condition: the action renders only
            // for a present, non-anonymous profile.
            if (!showDialog) {
                ComposeUiHelpers.renderSimpleAction(
                    this,
                    viewModel,
                )
            }

            // Footer
            ComposeSpacerHuge()
            ComposeUiHelpers.renderVersionFooter(viewModel)
            ComposeSpacerSmall()
        }
    }
}

/**
 * The settings page of [component]: its state (and its customization helper's) drawn by the
 * page's content, inside [paddingValues]. Signed-out and anonymous users get the sign-in row
 * instead of sign-out.
 */
@Composable
fun GrokSettingsScreen(component: GrokCustomizationComponent, paddingValues: PaddingValues = PaddingValues()) {
    // collectAsState keeps subscribing while this composable stays in the composition, and each
    // new value recomposes every reader of settingsState.value below.
    val settingsState = component.publicState.collectAsState()
    // The feature flags come from a separate store on the customization helper, so they update
    // independently of the settings state.
    val featureFlags = component.customizationHelper.stateStore.featureState.collectAsState()
    val profile = settingsState.value.userProfileData
    Box(Modifier.fillMaxSize()) {
        // For example, an AnonUserProfile gives showDialog = true, which shows the placeholder
        // dialog and hides the final simple action. A regular profile gives the reverse.
        GrokSettingsScreenComposableContent.UpgradeGrokContent(
            paddingValues = paddingValues,
            userProfile = profile,
            showDialog = profile == null || profile is app.userprofile2.UserProfileData.AnonUserProfile,
            subscriptionStatus = settingsState.value.subscriptionStatus,
            viewModel = component,
            settingsState = settingsState,
            featureFlags = featureFlags,
        )
        // The sheet is drawn after the content inside the same Box, so it stacks above the
        // settings column.
        CustomizationSheetSlot(component.customizationHelper)
    }
}

/**
 * The customization screen, when [helper]'s slot shows it: a sheet over the settings page. While
 * it shows, back dismisses the sheet (as a modal sheet's own back handling does) before the
 * settings stack gets it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun CustomizationSheetSlot(helper: GrokFeatureComponent) {
    // The cast allows the slot to be subscribed as Compose state, and a change to the slot's child
    // recomposes this function.
    val slot = (helper.slotChild as Value<ChildSlot<*, *>>).subscribeAsState()
    // If the slot is empty or holds a child of another type, the function returns early, so
    // nothing is drawn and no back callback is registered.
    val screen = slot.value.child?.instance as? PresetViewModel ?: return
    // The effect is keyed on both helper and screen. When either changes, or the slot empties, the
    // old callback is unregistered first, so back no longer reaches a screen that has left the
    // slot.
    DisposableEffect(helper, screen) {
        val callback = BackCallback { screen.onDismissRequest() }
        helper.backHandler.register(callback)
        onDispose { helper.backHandler.unregister(callback) }
    }
    PresetComponents.DismissableDialog(screen, Modifier, currentComposer, 0, 0)
}
