/*
 * Draws the year list and its buttons inside the sheet's column, with one MutableIntState shared
 * as the selection. A tap on a row only writes that state, which recomposes the rows so the
 * highlight moves. Nothing leaves the sheet until OK, which reads the state at press time and
 * hands that year to onYearSelected. Cancel calls onDismiss and sends no year. The scroll position
 * lives in the listState the caller owns.
 */
@file:Suppress("ClassName")

package D1

import ai.x.grom.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1
import runtime.callComposable

/**
 * The year picker sheet's content: the [years] in a list (a tap marks one as [selectedYear]),
 * then cancel ([onDismiss]) and OK, which answers [onYearSelected] with the marked year.
 */
class p_2(
    @JvmField val listState: LazyListState,
    @JvmField val years: List<Int>,
    @JvmField val onYearSelected: (Int) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val selectedYear: MutableIntState,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = callComposable(composer) {
        val colors = O1.c0()
        // The fixed 240dp height keeps a long list scrolling inside the sheet with the buttons
        // below still in view. An empty years list gives an empty box.
        LazyColumn(Modifier.fillMaxWidth().height(240.dp), state = listState) {
            items(years) { year ->
                val selected = year == selectedYear.intValue
                // Rows match by value, so duplicate years all highlight, and a state holding a
                // year that is not in the list highlights none.
                Text(
                    year.toString(),
                    Modifier.fillMaxWidth().clickable { selectedYear.intValue = year }.padding(vertical = 12.dp, horizontal = 24.dp),
                    color = if (selected) colors.textPrimary else colors.textSecondary,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onDismiss) { Text(stringResource(R.string.common_cancel_action)) }
            TextButton({ onYearSelected(selectedYear.intValue) }) { Text(stringResource(R.string.common_ok)) }
        }
    }
}
