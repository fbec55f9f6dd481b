/*
 * Renders one lazy-list row for the item at a given index, using the items, slots and state
 * supplied at construction. Each of the seven slot lambdas is bound to that item and handed to
 * ListItemRow, with slots six and seven sharing one position. A row click goes through itemState
 * together with the onItemClick callback. After the row, the optional header composable may be
 * drawn in the same item scope.
 */
package app.ui.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.about.entity.ListItem
import app.init.clickableItem
import ui.compose.host.ItemActions
import app.ui.row.ListItemRow
import app.ui5.ActionRequirementUiState
import kotlinx.collections.immutable.ImmutableList

class ListItemContent(
    private val items: List<ListItem>,
    private val modifier: Modifier,
    private val onItemClick: (ListItem) -> Unit,
    private val itemState: ItemActions,
    private val requirementState: ActionRequirementUiState,
    private val header: (@Composable LazyItemScope.() -> Unit)?,
    private val postList: ImmutableList<ListItem>,
    private val slotOne: @Composable RowScope.(ListItem) -> Unit,
    private val slotTwo: @Composable RowScope.(ListItem) -> Unit,
    private val slotThree: @Composable RowScope.(ListItem) -> Unit,
    private val slotFour: @Composable RowScope.(ListItem) -> Unit,
    private val slotFive: @Composable RowScope.(ListItem) -> Unit,
    private val slotSix: @Composable RowScope.(ListItem) -> Unit,
    private val slotSeven: @Composable RowScope.(ListItem) -> Unit,
    ) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items; a larger index throws IndexOutOfBoundsException.
        val item = items[index]
        ListItemRow(
            { slotOne(item) },
            { slotTwo(item) },
            { slotThree(item) },
            { slotFour(item) },
            { slotFive(item) },
            {
                // Slots six and seven are composed in this order inside the same RowScope.
                slotSix(item)
                slotSeven(item)
            },
            modifier.clickableItem { itemState.onItemClicked(item, onItemClick) },
            requirementState,
        )
        // Drawn after every item except the last one.
        if (header != null && index < postList.lastIndex) {
            // If postList has three entries, lastIndex is 2, so only indices 0 and 1 draw the
            // header; an empty postList gives -1 and none are drawn.
            header(scope)
        }
    }
}
