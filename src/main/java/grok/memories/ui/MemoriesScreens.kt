/*
 * Renders the memories settings screen from a MemoriesSettingsComponent. The route collects the
 * component's state flow and passes it, with method references to the component's handlers, to the
 * content composable, so actions go back to the component and each state it publishes recomposes
 * the screen. Content picks the body from the loading state, then shows the detail sheet, edit
 * sheet and delete dialog, each from its own state field.
 */
package grok.memories.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ConfirmStyle
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import designsystem.AppScaffold
import designsystem.MemoryIcon
import dialogs.ConfirmationDialog
import fonts.defaultFontScheme
import sheets.MemoryDetailSheet
import sheets.MemoryEditSheet
import spacing.VerticalSpacer
import typography.LocalFontScheme
import typography.LocalTypography
import typography.LocalTypographyFactory
import ai.x.grom.R

/**
 * The UI screens for the Memories settings destination.
 *
 * Stateless composables take the component's state and receive user
 * actions as lambdas.
 */
object MemoriesScreens {

    /** Shape of a memory row. */
    val ItemShape = RoundedCornerShape(12)

    /**
     * Centered icon over a centered message, used both for an empty list and for a failed load;
     * the caller's modifier comes before the 24dp padding, so a size the caller sets includes that
     * padding.
     */
    @Composable
    fun MemoriesEmptyState(modifier: Modifier = Modifier) {
        Box(
            modifier = modifier.padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                n2_2.S(MemoryIcon, null, Modifier.size(48.dp), O1.c0().textSecondary)
                VerticalSpacer()
                Text(
                    text = stringResource(R.string.memories_empty_title),
                    color = O1.c0().textSecondary,
                    textAlign = TextAlign.Center,
                    style = O1.o0().body,
                )
            }
        }
    }

    /**
     * Binds the component to the content: every callback is a method reference, so the content
     * below depends only on State and plain lambdas.
     */
    @Composable
    fun MemoriesSettingsRoute(
        component: MemoriesSettingsComponent,
        modifier: Modifier = Modifier,
    ) {
        // collectAsState subscribes while this composable is in the composition and starts from
        // the flow's current value, so the first frame already shows the component's state.
        val state by component.state.collectAsState()
        MemoriesScreenContent(
            state = state,
            onFinished = component::onFinished,
            onMemoryClick = component::onMemoryClick,
            onEditClick = component::onEditClick,
            onDeleteClick = component::onDeleteClick,
            onEditConfirm = component::onEditConfirm,
            onDeleteConfirm = component::onDeleteConfirm,
            dismissDetailSheet = component::dismissDetailSheet,
            dismissEditSheet = component::dismissEditSheet,
            dismissDeleteConfirmation = component::dismissDeleteConfirmation,
            modifier = modifier,
        )
    }

    /**
     * Stateless body of the screen; dismissDeleteConfirmation is the one lambda used in two
     * places, for the cancel button and for a dismiss request.
     */
    @Composable
    fun MemoriesScreenContent(
        state: State,
        onFinished: () -> Unit,
        onMemoryClick: (MemoryItem) -> Unit,
        onEditClick: () -> Unit,
        onDeleteClick: () -> Unit,
        onEditConfirm: (String) -> Unit,
        onDeleteConfirm: () -> Unit,
        dismissDetailSheet: () -> Unit,
        dismissEditSheet: () -> Unit,
        dismissDeleteConfirmation: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        AppScaffold(
            modifier = modifier,
            topBar = { SettingsAppBar(onBack = onFinished) },
        ) { innerPadding ->
            when (val memoriesState = state.memoriesState) {
                is Loading -> {
                    // Nothing is shown while loading.
                }
                is Data -> {
                    MemoryItemsList(
                        items = memoriesState.memories,
                        onItemClick = onMemoryClick,
                        modifier = Modifier.padding(innerPadding),
                    )
                }
                is Error -> {
                    // A failed load shows the same empty state as an empty list, since Error
                    // carries no message to display.
                    MemoriesEmptyState(modifier = Modifier.padding(innerPadding))
                }
            }
        }

        // The three overlays sit after the scaffold and are checked independently, so each one its
        // state marks Visible is drawn whether the memories are loading, loaded or failed.
        when (val detailSheet = state.detailSheetState) {
            DetailSheetState.Hidden -> Unit
            is DetailSheetState.Visible -> MemoryDetailSheet(
                memory = detailSheet.memory,
                onDismiss = dismissDetailSheet,
                onEditClick = onEditClick,
                onDeleteClick = onDeleteClick,
            )
        }
        when (val editSheet = state.editSheetState) {
            Hidden -> Unit
            is Visible -> MemoryEditSheet(
                memory = editSheet.memory,
                onDismiss = dismissEditSheet,
                onConfirm = onEditConfirm,
            )
        }
        when (state.deleteConfirmationState) {
            DeleteConfirmationState.Hidden -> Unit
            is DeleteConfirmationState.Visible -> {
                // Without a provided typography, one is built from the current font scheme.
                val dialogTypography = LocalTypography.current
                    ?: LocalTypographyFactory.current.create(LocalFontScheme.current ?: defaultFontScheme())
                // Confirm is styled as destructive; cancel and a dismiss request both call
                // dismissDeleteConfirmation, so they have the same effect.
                ConfirmationDialog(
                    title = stringResource(R.string.memories_delete_title),
                    onConfirm = onDeleteConfirm,
                    cancelText = stringResource(R.string.cancel),
                    onCancel = dismissDeleteConfirmation,
                    confirmText = stringResource(R.string.memories_delete_confirm),
                    messageStyle = dialogTypography.body,
                    message = stringResource(R.string.memories_delete_message),
                    confirmStyle = ConfirmStyle.Destructive,
                    onDismissRequest = dismissDeleteConfirmation,
                )
            }
        }
    }

    /**
     * A vertically scrolling list with 8dp between rows, or the empty state when there are no
     * memories.
     */
    @Composable
    fun MemoryItemsList(
        items: List<MemoryItem>,
        onItemClick: (MemoryItem) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // An empty Data list reaches this check and returns early, so no LazyColumn is composed;
        // fillMaxSize lets the empty state's Box center its content in the whole area.
        if (items.isEmpty()) {
            MemoriesEmptyState(modifier = modifier.fillMaxSize())
            return
        }
        LazyColumn(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No key is given, so rows are tracked by position; the index is ignored, and each
            // click lambda captures its own item so onItemClick receives the tapped MemoryItem.
            itemsIndexed(items) { _, item ->
                MemoryItemRow(
                    item = item,
                    onClick = { onItemClick(item) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    @Composable
    fun MemoryItemRow(item: MemoryItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
        // Order matters: clip precedes background and clickable so the press indication stays
        // inside the rounded shape, and padding comes last so the 12dp inset lies inside the
        // tappable card. ItemShape rounds by 12 percent of the shorter side, e.g. 12dp corners on
        // a 100dp-tall row.
        Column(
            modifier = modifier
                .clip(ItemShape)
                .background(O1.c0().cardBackground, ItemShape)
                .clickable(onClick = onClick)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.content,
                color = O1.c0().textPrimary,
                style = O1.o0().body,
            )
            // A null subtitle adds no second Text, so the row shows only the content.
            item.subtitle?.let { subtitle ->
                Text(
                    text = subtitle,
                    color = O1.c0().textSecondary,
                    style = O1.o0().caption,
                )
            }
        }
    }
}
