/*
 * Defines fourteen composable row builders for a flow layout, each emitting one settings entry
 * with a title. Twelve of them call settingsRow with an icon reference, a title and the same five
 * trailing arguments (null, null, false, null, null). The other two call settingsTextRow with a
 * title, an optional subtitle and a textOverflow value taken from InputColors. Titles are resolved
 * through ComposeHelpers.getResourceString inside each lambda, so the lookup runs whenever the
 * lambda is composed, not when the object is created.
 */
package grok.settings

import app.compose.layout.FlowLayoutScope
import app.media.ui.ComposeHelpers
import app.snackbar.TextStyles
import ui.icons.IconRegistry
import app.util.settingsRow
import app.util.settingsTextRow
import androidx.compose.runtime.Composable
import ai.x.grom.R.string as I

/**
 * Each property is a lambda value built once with the object, and a row is emitted only when a
 * caller invokes that lambda inside a FlowLayoutScope.
 */
internal object SettingsRowItems {
    /**
     * Rows 0, 1 and 8 take their icons from TextStyles; the other icon rows take theirs from
     * IconRegistry slots.
     */
    val settingsRow0: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = TextStyles.signInIcon,
            ComposeHelpers.getResourceString(
                I.account_sign_in
            ),
            null, null, false, null, null
        )
    }
    val settingsRow1: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = TextStyles.profileIcon,
            ComposeHelpers.getResourceString(
                I.activity_profile_content_description
            ),
            null, null, false, null, null
        )
    }
    val settingsRow2: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot41,
            ComposeHelpers.getResourceString(
                I.subscriptions_header
            ),
            null, null, false, null, null
        )
    }
    /**
     * This is the only title given as a fixed literal rather than a string resource, so it is
     * shown unchanged in every locale.
     */
    val settingsRow3: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot71,
            "Debug Settings",
            null, null, false, null, null
        )
    }
    /**
     * This is a title-only text row; unlike settingsRow5, it passes no subtitle.
     */
    val settingsRow4: @Composable FlowLayoutScope.() -> Unit = {
        settingsTextRow(
            title = ComposeHelpers.getResourceString(
                I.report_header
            ),
            textOverflow = InputColors.reportRowColors,
        )
    }
    /**
     * Pairs the language setting title with the support header string as its subtitle, and uses
     * the language row colors.
     */
    val settingsRow5: @Composable FlowLayoutScope.() -> Unit = {
        settingsTextRow(
            title = ComposeHelpers.getResourceString(
                I.language_setting_title
            ),
            subtitle = ComposeHelpers.getResourceString(
                I.support_header
            ),
            textOverflow = InputColors.languageRowColors,
        )
    }
    val settingsRow6: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot85,
            ComposeHelpers.getResourceString(
                I.onboarding_header
            ),
            null, null, false, null, null,
        )
    }
    val settingsRow7: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot28,
            ComposeHelpers.getResourceString(
                I.media_player_gallery
            ),
            null, null, false, null, null,
        )
    }
    /**
     * Uses the same call shape as the other icon rows, written on a single line.
     */
    val settingsRow8: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(lambdaRef = TextStyles.editMessageIcon, ComposeHelpers.getResourceString(I.activity_edit_message), null, null, false, null, null)
    }
    val settingsRow9: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot32,
            ComposeHelpers.getResourceString(
                I.onboarding_step4
            ),
            null, null, false, null, null,
        )
    }
    val settingsRow10: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot34,
            ComposeHelpers.getResourceString(
                I.haptics_header
            ),
            null, null, false, null, null,
        )
    }
    val settingsRow11: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot50,
            ComposeHelpers.getResourceString(
                I.shortcuts_header
            ),
            null, null, false, null, null,
        )
    }
    val settingsRow12: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot26,
            ComposeHelpers.getResourceString(
                I.account_delete_content_description
            ),
            null, null, false, null, null,
        )
    }
    val settingsRow13: @Composable FlowLayoutScope.() -> Unit = {
        settingsRow(
            lambdaRef = IconRegistry.iconSlot49,
            ComposeHelpers.getResourceString(
                I.settings_theme_dark
            ),
            null, null, false, null, null,
        )
    }
}
