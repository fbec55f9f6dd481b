package menus

import ai.x.grom.R
import actions.BookmarkAction
import actions.CopyAction
import actions.DislikeAction
import actions.EditAction
import actions.LikeAction
import actions.MessageAction
import actions.MoreAction
import actions.ReadAloudAction
import actions.RegenerateAction
import actions.ShareAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1
import kotlinx.collections.immutable.ImmutableList

/**
 * A message's action menu: one button for each of [actions], in their order, labelled with the
 * action's name. Shown only while [visible]; pressing one calls [onAction] with the action and its
 * position. The buttons stand in a column when [vertical], else in a row.
 */
@Composable
fun ActionMenu(
    actions: ImmutableList<MessageAction>,
    visible: Boolean,
    onAction: (MessageAction, Int) -> Unit,
    vertical: Boolean,
    modifier: Modifier?,
) {
    if (!visible) return
    val colors = O1.c0()
    val buttons = @Composable {
        actions.forEachIndexed { index, action ->
            TextButton(onClick = { onAction(action, index) }) {
                Text(stringResource(labelOf(action)), color = colors.textPrimary, style = O1.o0().labelStyle)
            }
        }
    }
    if (vertical) {
        Column(modifier ?: Modifier) { buttons() }
    } else {
        Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(4.dp)) { buttons() }
    }
}

/** The name of [action] as its button shows it. */
private fun labelOf(action: MessageAction): Int = when (action) {
    is LikeAction -> if (action.isActive) R.string.action_liked else R.string.action_like
    is DislikeAction -> if (action.isActive) R.string.action_disliked else R.string.action_dislike
    CopyAction -> R.string.action_copy
    ShareAction -> R.string.action_share
    RegenerateAction -> R.string.action_regenerate
    is ReadAloudAction -> R.string.action_read_aloud
    is BookmarkAction -> R.string.action_bookmark
    EditAction -> R.string.action_edit
    MoreAction -> R.string.action_more
}
