/*
 * Builds Compose pieces for an action UI: a dark translucent upgrade banner, an icon button for an
 * Action inside a lazy list item, an aligned and nudged column of such items, and a host for a
 * plain Android View. actionButtonItem wraps ActionButton in itemForAction, so each button becomes
 * a lazy list item keyed by its action's class. ActionRow hands each action to a caller-supplied
 * LazyListScope builder, such as one calling actionButtonItem. EmbeddedView passes every update of
 * its View, together with the current value, flag and matrix, to one remembered EmbeddedViewState.
 */
package app.ui.components

import actions.Action
import actions.actionIconTint
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.buttonsize.SmallButtonSize
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import defaults.defaultPalette
import embed.EmbeddedViewState
import icons.ActionIcon
import lists.ActionList
import palette.LocalPalette
import theme.LocalAppColors
import theme.LocalAppColorsFactory
import theme.componentShape

@Composable
public fun UpgradeBanner(
  onUpgradeClick: () -> Unit,
  modifier: Modifier,
) {
  Row(
    modifier = modifier
      .background(Color.Black.copy(alpha = 0.8f), componentShape())
      .padding(start = 20.dp, end = 20.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) lets the text column take all width the button leaves over, so long text wraps
    // instead of pushing the button out.
    Column(
      modifier = Modifier
        .weight(1f)
        .padding(top = 16.dp, bottom = 12.dp),
      verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
      Text(stringResource(2131820955))
      Text(
        stringResource(2131820956),
        // Falls back to colors built from the current (or default) palette when none are provided
        color = (LocalAppColors.current
          ?: LocalAppColorsFactory.current.create(LocalPalette.current ?: defaultPalette())).textSecondary,
      )
    }
    O1.n(
      text = stringResource(2131821898),
      size = SmallButtonSize(),
      onClick = onUpgradeClick,
    )
  }
}

@Composable
public fun LazyItemScope.ActionButton(
  action: Action,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  compact: Boolean = false,
) {
  // Padding is applied before size, so the size sets the inner box: 28 - 8 = 20dp plus 8dp on each
  // side gives a 36dp button, and compact gives 24 + 8 = 32dp.
  val size = 28.dp
  val padding = if (compact) 4.dp else 8.dp
  val icon = ActionIcon(action.icon, false)
  val tint = actionIconTint()
  // animateItem needs the LazyItemScope receiver, so this button can only be placed inside a lazy
  // list item.
  n2_2.S(
    icon,
    stringResource(action.labelRes),
    modifier
      .clip(componentShape())
      .clickable(onClick = onClick)
      .padding(padding)
      .size(size - padding)
      .animateItem(),
    tint,
  )
}

@Composable
public fun ColumnScope.ActionRow(
  actions: ActionList,
  visible: Boolean,
  actionItem: LazyListScope.(Action) -> Unit,
  alignStart: Boolean,
  modifier: Modifier = Modifier,
) {
  val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
  // graphicsLayer translation is in pixels, so the 6dp offset is converted with the current
  // density first.
  val offsetPx = with(LocalDensity.current) { 6.dp.toPx() }
  O1.e(
    visible,
    modifier
      .align(if (alignStart) Alignment.Start else Alignment.End)
      .graphicsLayer {
        // Shifts the row 6dp toward the edge it is aligned to: start in left-to-right or end in
        // right-to-left goes left (negative), and the other two cases go right.
        translationX = if (alignStart != isRtl) -offsetPx else offsetPx
      },
  ) {
    LazyColumn {
      actions.forEach { actionItem(it) }
    }
  }
}

@Composable
public fun EmbeddedView(
  modifier: Modifier,
  enabled: Boolean = true,
  value: Long = 0L,
  matrix: Matrix?,
  onUpdate: (Long) -> Unit,
) {
  val scope = rememberCoroutineScope()
  // The state and its coroutine scope survive recomposition and end when this composable leaves
  // the composition.
  val state = remember { EmbeddedViewState(scope) }
  // Passing onReset lets lazy layouts reuse the View, clearing the state before it is used again.
  AndroidView(
    factory = { context -> View(context) },
    modifier = modifier,
    onReset = { state.reset() },
    update = { view -> state.update(view, value, enabled, matrix, onUpdate) },
  )
}

public fun LazyListScope.actionButtonItem(
  action: Action,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  compact: Boolean = false,
) {
  itemForAction(action) {
    ActionButton(action, onClick, modifier, compact)
  }
}

// Adds a list item keyed by the action's class name
public fun LazyListScope.itemForAction(
  action: Action,
  content: @Composable LazyItemScope.() -> Unit,
) {
  // Two actions of the same class get the same key, and LazyColumn rejects duplicate keys within
  // one list.
  item(key = action.javaClass.simpleName) {
    content()
  }
}
