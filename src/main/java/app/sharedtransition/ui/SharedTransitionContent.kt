/*
 * Builds the composable lambdas handed to an animated content host, a lazy list and a pager, each
 * closing over its inputs and taking only the per-item argument the container supplies. The child
 * builder binds a destination in advance, the action bar picks its layout from the entry's target
 * and code, the list item maps an action type to an icon, and the pager page keeps the last
 * non-null page value.
 */
package app.sharedtransition.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actionlist.QuickActionItem
import app.actions.QuickAction
import app.codeentry.CodeEntryAction
import app.codeentry.CodeEntryState
import app.codeentry.CodeEntryViewModel
import app.common.DestinationPages
import app.common.Strings
import app.design.ButtonLayout
import app.design.FilledButtonStyle
import app.design.OutlinedButtonStyle
import app.design.TonalButtonStyle
import app.iconpack.ActionIcons
import app.icons.ActionIcon
import app.icons.ActionIconDefaults
import app.navigation.Destination
import app.navigation.PageValueHolder
import com.google.android.gms.internal.measurement.O1

/**
 * Child content for `SharedTransitionsComposableChild` that renders [destination] with [content].
 */
internal fun sharedTransitionsChildContent(
	content: @Composable LayoutResolver.(Destination, Modifier) -> Unit,
	destination: Destination,
): @Composable LayoutResolver.(Modifier) -> Unit = { modifier ->
	content(destination, modifier)
}

/**
 * Animated action bar; shows two actions when an entry has a target, otherwise a single action.
 */
internal fun codeEntryActionsContent(
	uiState: MutableState<CodeEntryState>,
	viewModel: CodeEntryViewModel,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { visible ->
	if (visible) {
		// A null entry and an entry without a target both take the single-action branch.
		val target = uiState.value.entry?.target
		if (target != null) {
			Row(Modifier.sizeIn(minHeight = 56.dp)) {
				// Labels are read from resource ids through the current composer.
				val firstLabel = Strings.text(currentComposer, 2131821004)
				// Each onClick is remembered with viewModel as its only key, so a new
				// CodeEntryAction is built only when the view model changes. The three calls
				// differ only in the number they pass.
				O1.n(
					Modifier.padding(16.dp),
					firstLabel,
					OutlinedButtonStyle,
					ButtonLayout(),
					onClick = remember(viewModel) { CodeEntryAction(viewModel, 1) },
				)
				// The weighted spacer takes the leftover width, which pushes the second element to
				// the row's end.
				Spacer(Modifier.weight(1f))
				val secondLabel = Strings.text(currentComposer, 2131821015)
				val code = uiState.value.entry?.code
				// The confirming action is only available for a complete six-character code.
				val enabled = code != null && code.length == 6
				O1.n(
					Modifier.padding(16.dp),
					secondLabel,
					FilledButtonStyle,
					ButtonLayout(),
					enabled = enabled,
					onClick = remember(viewModel) { CodeEntryAction(viewModel, 2) },
				)
			}
		} else {
			val label = Strings.text(currentComposer, 2131821013)
			// Without a target there is no row, so the minimum height goes on this modifier
			// itself. The padding is 16dp all round plus another 16dp at the bottom, 32dp there in
			// total.
			O1.n(
				Modifier.sizeIn(minHeight = 56.dp).padding(16.dp).padding(bottom = 16.dp),
				label,
				TonalButtonStyle,
				ButtonLayout(),
				onClick = remember(viewModel) { CodeEntryAction(viewModel, 3) },
			)
		}
	}
}

/**
 * Lazy list item showing the action at the given index with the icon for its type.
 */
internal fun quickActionItemContent(
	actions: List<QuickAction>,
	onActionClick: (QuickAction) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
	val action = actions[index]
	val label = action.label
	val icon: ActionIcon = when (action.type.ordinal) {
		// Branches follow the enum ordinal, so reordering the type's constants changes which icon
		// each action gets. Any ordinal of 10 or more throws NoWhenBranchMatchedException.
		0 -> ActionIconDefaults.standard
		1 -> ActionIcons.first
		2 -> ActionIcons.second
		3 -> ActionIcons.third
		4 -> ActionIcons.fourth
		5 -> ActionIcons.fifth
		6 -> ActionIcons.sixth
		7 -> ActionIcons.seventh
		8 -> ActionIcons.eighth
		9 -> ActionIcons.ninth
		else -> throw NoWhenBranchMatchedException()
	}
	val onClick = remember(onActionClick, action) { { onActionClick(action) } }
	QuickActionItem(label, icon, onClick, null)
}

/**
 * Pager page that keeps the last non-null value of its page and renders it with [content].
 */
internal fun pagerPageContent(
	pages: DestinationPages,
	content: @Composable PagerScope.(Int, Any) -> Unit,
): @Composable PagerScope.(Int) -> Unit = { index ->
	val page = pages.pages[index]
	val holder = remember(page.key) {
		// The holder is created once per page key and seeded with the value at that moment, which
		// may be null.
		val initial = page.value
		PageValueHolder().also { it.value = initial }
	}
	if (page.value != null) {
		// A null value never overwrites the holder, so a page whose value goes from A to null
		// keeps rendering A.
		holder.value = page.value
	}
	val value = holder.value
	if (value != null) {
		// A page whose value has been null ever since its holder was created renders nothing.
		content(index, value)
	}
}
