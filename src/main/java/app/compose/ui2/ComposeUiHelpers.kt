package app.compose.ui2

import ai.x.grom.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.layout.FlowLayoutScope
import app.compose.layout.RowFlowLayoutScope
import app.sharedtransition.ui.LocalContextKey
import app.ui4.ProviderLambda
import app.util.settingsRow
import grok.settings.GrokCustomizationComponent
import grok.settings.SettingsRowItems
import grok.settings.SubscriptionStatus
import ui.icons.IconRegistry

/**
 * The settings page's sections, each drawn into the page's column from the page's state: rows of
 * [SettingsRowItems] that open a page or hold a switch.
 */
object ComposeUiHelpers {
    /** One row of the page: [content] laid out in a row, clickable when [onClick] is given, with [trailing] at its end. */
    @Composable
    private fun SettingsItem(
        onClick: (() -> Unit)?,
        trailing: (@Composable () -> Unit)? = null,
        content: @Composable FlowLayoutScope.() -> Unit,
    ) {
        val base = Modifier.fillMaxWidth()
        Row(
            (if (onClick != null) base.clickable(onClick = onClick) else base).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RowFlowLayoutScope(this).content()
            trailing?.invoke()
        }
    }

    @Composable
    private fun SwitchItem(title: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        SettingsItem(onClick = { onChange(!checked) }, trailing = { ProviderLambda(checked, true, onChange, null, 1).invoke(currentComposer, 0) }) {
            settingsRow(IconRegistry.iconSlot1, title, null, null, false, null, null)
        }
    }

    /** The sign-in row, shown while no account is signed in. */
    @JvmStatic
    @Composable
    fun renderPlaceholderDialog(scope: ColumnScope, viewModel: GrokCustomizationComponent) {
        SettingsItem(viewModel::openSignIn, content = SettingsRowItems.settingsRow0)
    }

    /** The subscriptions row; with the upsell on it carries an upgrade button. */
    @JvmStatic
    @Composable
    fun renderSectionHeader(scope: ColumnScope, featureEnabled: Boolean, onUpgrade: () -> Unit) {
        SettingsItem(
            onUpgrade,
            trailing = if (featureEnabled) {
                { TextButton(onClick = onUpgrade) { Text(stringResource(R.string.settings_upgrade)) } }
            } else null,
            content = SettingsRowItems.settingsRow2,
        )
    }

    /**
     * The appearance row and a choice of the theme modes, the current one selected; the first
     * choice (null) follows the system's dark setting, and is selected while no mode is chosen.
     */
    @JvmStatic
    @Composable
    fun renderSelectionDialog(scope: ColumnScope, themeVariant: LocalContextKey?, viewModel: GrokCustomizationComponent) {
        SettingsItem(null, content = SettingsRowItems.settingsRow13)
        Row(Modifier.fillMaxWidth()) {
            for (theme in listOf(null) + LocalContextKey.entries) {
                FilterChip(
                    selected = theme == themeVariant,
                    onClick = { viewModel.setThemeVariant(theme) },
                    label = {
                        Text(
                            stringResource(
                                when (theme) {
                                    null -> R.string.settings_theme_system
                                    LocalContextKey.STANDARD -> R.string.settings_theme_light
                                    LocalContextKey.LIGHTS_OUT -> R.string.settings_theme_dark_mode
                                    LocalContextKey.DIM -> R.string.settings_theme_high_contrast
                                },
                            ),
                        )
                    },
                    modifier = Modifier.padding(end = 8.dp),
                )
            }
        }
    }

    /** The haptics header and its two switches. */
    @JvmStatic
    @Composable
    fun renderHapticSettings(scope: ColumnScope, grokHaptics: Boolean, buttonHaptics: Boolean, viewModel: GrokCustomizationComponent) {
        SettingsItem(null, content = SettingsRowItems.settingsRow10)
        SwitchItem(stringResource(R.string.settings_haptics_grok), grokHaptics, viewModel::setGrokHaptics)
        SwitchItem(stringResource(R.string.settings_haptics_buttons), buttonHaptics, viewModel::setButtonHaptics)
    }

    /**
     * The customization row (when customization is on), the memories row (when memories are on and
     * an account is signed in: [anonymous] hides it) and the mature content row (when offered).
     */
    @JvmStatic
    @Composable
    fun renderFeatureSettings(
        scope: ColumnScope,
        anonymous: Boolean,
        customizationEnabled: Boolean,
        memoriesEnabled: Boolean,
        matureContentEnabled: Boolean,
        viewModel: GrokCustomizationComponent,
    ) {
        if (customizationEnabled) SettingsItem(viewModel::openCustomization, content = SettingsRowItems.settingsRow6)
        if (memoriesEnabled && !anonymous) SettingsItem(viewModel::openMemories, content = SettingsRowItems.settingsRow9)
        if (matureContentEnabled) {
            SettingsItem(null) { settingsRow(IconRegistry.iconSlot1, stringResource(R.string.settings_mature_content), null, null, false, null, null) }
        }
    }

    /** The Imagine switches. */
    @JvmStatic
    @Composable
    fun renderToggleOptions(
        scope: ColumnScope,
        autoGenerate: Boolean,
        onAutoGenerate: (Boolean) -> Unit,
        feedAutoPlay: Boolean,
        onFeedAutoPlay: (Boolean) -> Unit,
    ) {
        SwitchItem(stringResource(R.string.settings_imagine_auto_video), autoGenerate, onAutoGenerate)
        SwitchItem(stringResource(R.string.settings_imagine_feed_autoplay), feedAutoPlay, onFeedAutoPlay)
    }

    /** The manage-subscription row, with the plan's name. */
    @JvmStatic
    @Composable
    fun renderManageSubscription(scope: ColumnScope, status: SubscriptionStatus, onManage: () -> Unit) {
        SettingsItem(onManage) {
            settingsRow(IconRegistry.iconSlot41, stringResource(R.string.settings_manage_subscription), status.subscriptionName, null, false, null, null)
        }
    }

    /** The support row. */
    @JvmStatic
    @Composable
    fun renderRefreshAction(scope: ColumnScope, viewModel: GrokCustomizationComponent) {
        SettingsItem(viewModel::openSupport, content = SettingsRowItems.settingsRow5)
    }

    /** The report row. */
    @JvmStatic
    @Composable
    fun renderRetryList(scope: ColumnScope, viewModel: GrokCustomizationComponent) {
        SettingsItem(viewModel::openReport, content = SettingsRowItems.settingsRow4)
    }

    /** The debug settings row. */
    @JvmStatic
    @Composable
    fun renderUpgradeButton(scope: ColumnScope, viewModel: GrokCustomizationComponent) {
        SettingsItem(viewModel::openDebugMenu, content = SettingsRowItems.settingsRow3)
    }

    /** The sign-out row, shown while an account is signed in. */
    @JvmStatic
    @Composable
    fun renderSimpleAction(scope: ColumnScope, viewModel: GrokCustomizationComponent) {
        SettingsItem(viewModel::signOut) {
            settingsRow(IconRegistry.iconSlot26, stringResource(R.string.settings_sign_out), null, null, true, null, null)
        }
    }

    /** The app's version (the installed package's) and the back end's environment, under the page. */
    @JvmStatic
    @Composable
    fun renderVersionFooter(viewModel: GrokCustomizationComponent) {
        val context = LocalContext.current
        val version = remember(context) {
            runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
        }
        Text(
            listOfNotNull(
                version.takeIf { it.isNotEmpty() }?.let { stringResource(R.string.settings_version, it) },
                viewModel.buildConfig.state.value.mode.name,
            ).joinToString(" · "),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        )
    }
}
