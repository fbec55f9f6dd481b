/*
 * Logs a theme variant change, saves the variant's name to the repository, then sets the variant
 * itself in the state.
 */
package grok.settings

import analytics.logEvent
import app.feedback.AnalyticsEvent
import app.sharedtransition.ui.LocalContextKey

class ThemeVariantSetter(
    private val theme: LocalContextKey?,
    val viewModel: GrokCustomizationComponent,
) {
    suspend operator fun invoke() {
        // A null theme is logged and saved as the string null, while the state keeps the real null
        // value.
        val themeName = theme?.name ?: "null"
        viewModel.analytics.logEvent(
            AnalyticsEvent.THEME_VARIANT_CHANGED,
            "theme" to themeName,
        )
        viewModel.repository.setThemeVariant(themeName)
        viewModel.stateFlow.value = viewModel.stateFlow.value.copy(themeVariant = theme)
    }
}
