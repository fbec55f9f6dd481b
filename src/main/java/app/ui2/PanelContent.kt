/*
 * Defines three composable content holders that keep their data in constructor fields and render
 * it when invoked with a layout scope or padding. ForecastCardContent shows a forecast overview
 * whose unit toggle flips a shared Fahrenheit flag. Only when daily entries exist does it follow
 * with a faint divider and the daily list, driven by the same tab and unit state.
 * OptionsSheetContent stacks a centered title above three option sections, each with its own
 * callback. PanelContent reads the current imagine UI state, derives content padding from both
 * paddings, and hands everything to the feed content, routing dismissal to the component.
 */
package app.ui2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.backdrop.BackdropState
import app.backdrop.backdropSource
import app.components.HorizonDivider
import app.forecast.CurrentWeather
import app.forecast.DailyForecast
import app.forecast.WeatherForecast
import app.forecast.daily.DailyForecastList
import app.forecast.overview.ForecastOverview
import app.imagine.ImagineComponent
import app.imagine.feed.ImagineFeedContent
import app.imagine.state.ImagineFeedSettings
import app.imagine.state.ImagineUiState
import app.layout.combinedPadding
import app.options.PrimaryOptionsSection
import app.options.SecondaryOptionsSection
import app.options.SelectionSection
import app.palette.LocalHorizonColors
import app.palette.LocalHorizonColorsFactory
import app.selection.SelectionValue
import app.theme.HorizonAppearance
import app.theme.HorizonDimens
import app.theme.HorizonThemeMode
import app.theme.LocalHorizonThemeMode
import app.theme.LocalHorizonTypography
import app.theme.LocalHorizonTypographyFactory
import java.time.ZoneId

/** Card content showing the forecast overview and, when available, the daily forecast list. */
class ForecastCardContent(
    private val forecast: WeatherForecast,
    private val currentWeather: CurrentWeather,
    private val zone: ZoneId?,
    private val dailyForecasts: List<DailyForecast>,
    private val selectedTab: MutableIntState,
    private val useFahrenheit: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(Modifier.fillMaxWidth()) {
            // Reading these state values inside the composable subscribes it to them, so changing
            // the tab or the unit recomposes the card.
            val currentTab = selectedTab.intValue
            val fahrenheit = useFahrenheit.value
            // zone must be non-null whenever this card is shown, otherwise this line throws
            // NullPointerException.
            val forecastZone = zone!!
            // The toggle lambda inverts the shared flag, so the overview and the daily list below
            // both switch units on the next recomposition.
            ForecastOverview(
                forecast,
                currentTab,
                currentWeather,
                fahrenheit,
                forecastZone,
                { useFahrenheit.value = !useFahrenheit.value },
                Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 12.dp)
            )
            // With an empty daily list the card ends after the overview, with no divider.
            if (dailyForecasts.isNotEmpty()) {
                // If no colors are provided, a set is created for the provided theme mode. Without
                // one, it uses STANDARD in inspection mode, LIGHTS_OUT when the system is dark,
                // and STANDARD otherwise.
                val colors = LocalHorizonColors.current
                    ?: LocalHorizonColorsFactory.current.create(
                        LocalHorizonThemeMode.current
                            ?: if (LocalInspectionMode.current) {
                                HorizonThemeMode.STANDARD
                            } else if (isSystemInDarkTheme()) {
                                HorizonThemeMode.LIGHTS_OUT
                            } else {
                                HorizonThemeMode.STANDARD
                            }
                    )
                // The divider is one unit thick and uses the secondary text color at 15% opacity.
                HorizonDivider(thickness = 1, color = colors.textSecondary.copy(alpha = 0.15f))
                // The second argument is true only while tab 0 is selected.
                DailyForecastList(
                    dailyForecasts,
                    selectedTab.intValue == 0,
                    useFahrenheit.value,
                    forecastZone,
                    Modifier.padding(vertical = 12.dp)
                )
            }
        }
    }
}

/** Content of the HorizonModalBottomSheet with a centered title and three option sections. */
class OptionsSheetContent(
    private val primaryOptions: List<Any?>,
    private val onPrimarySelect: (Any?) -> Unit,
    private val secondaryOptions: List<Any?>,
    private val onSecondarySelect: (Any?) -> Unit,
    private val selection: SelectionValue,
    private val onSelectionChange: (SelectionValue) -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(bottom = HorizonDimens.sheetBottomPadding),
            verticalArrangement = Arrangement.spacedBy(HorizonDimens.sheetItemSpacing)
        ) {
            val title = stringResource(2131821246)
            // Typography follows the same fallback order as the forecast card's colors: provided
            // locals first, then a factory set for the provided or derived theme mode.
            val typography = LocalHorizonTypography.current
                ?: LocalHorizonTypographyFactory.current.create(
                    LocalHorizonThemeMode.current
                        ?: if (LocalInspectionMode.current) {
                            HorizonThemeMode.STANDARD
                        } else if (isSystemInDarkTheme()) {
                            HorizonThemeMode.LIGHTS_OUT
                        } else {
                            HorizonThemeMode.STANDARD
                        }
                )
            Text(
                title,
                Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = typography.title
            )
            // The sections render in this fixed order below the title, each forwarding changes
            // only to the callback passed with its data.
            PrimaryOptionsSection(primaryOptions, onPrimarySelect)
            SecondaryOptionsSection(secondaryOptions, onSecondarySelect)
            SelectionSection(selection, onSelectionChange)
        }
    }
}

/** Scaffold content of the imagine feed screen. */
class PanelContent(
    private val component: ImagineComponent,
    private val outerPadding: PaddingValues,
    private val backdropState: BackdropState,
    private val appearance: HorizonAppearance,
    private val feedSettings: ImagineFeedSettings,
    private val state: State<ImagineUiState>
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // A bound reference, so every feed event goes straight to this component's onEvent.
        val onEvent = component::onEvent
        // Each field comes from state.value, which subscribes this composable to the state, so a
        // new ImagineUiState redraws the feed.
        val feed = state.value.feed
        val selection = state.value.selection
        val inputValue = state.value.input.value
        val suggestions = state.value.suggestions
        val query = state.value.query
        // The outer scaffold padding and the inner padding given here both go to combinedPadding,
        // and its result becomes the feed's content padding.
        val contentPadding = combinedPadding(outerPadding, innerPadding)
        val modifier = Modifier.backdropSource(backdropState).fillMaxSize()
        // Dismissal is wrapped in a lambda that calls component.onDismiss, while all other
        // interactions travel through onEvent.
        ImagineFeedContent(
            appearance,
            feedSettings,
            onEvent,
            feed,
            selection,
            inputValue,
            suggestions,
            query,
            { component.onDismiss() },
            modifier,
            contentPadding
        )
    }
}
