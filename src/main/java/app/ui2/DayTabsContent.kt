package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat4.DayInfo
import app.forecast.ForecastDays
import java.time.ZoneId
import runtime.callComposable

/**
 * The weather card's second card (a column's content): the day tabs of [card] in [zone]; a tab
 * tapped becomes [selectedDay], which the first card's hours follow, and temperatures are in °F
 * while [fahrenheit] holds.
 */
class DayTabsContent(
    val card: DayInfo,
    val zone: ZoneId,
    val selectedDay: MutableIntState,
    val fahrenheit: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        callComposable(p2 as Composer) {
            val onSelect = remember(selectedDay) { { index: Int -> selectedDay.intValue = index } }
            ForecastDays.DayTabs(card.days, selectedDay.intValue, fahrenheit.value, zone, onSelect, Modifier.padding(16.dp, 12.dp), currentComposer, 0)
        }
        return Unit
    }
}
