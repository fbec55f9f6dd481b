/*
 * Shows one memory in two modal bottom sheets: a read-only view whose edit and delete buttons only
 * call back, and an editor that keeps a draft of the text until it is saved. Neither sheet changes
 * the memory itself; the caller uses the callbacks to decide which sheet is composed and when it
 * goes away. The file-wide opt-in is needed because ModalBottomSheet is experimental Material 3
 * API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package sheets

import ai.x.grom.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1
import grok.memories.ui.MemoryItem

/** One memory in full, with the actions to edit it or delete it. */
@Composable
fun MemoryDetailSheet(
    memory: MemoryItem,
    onDismiss: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    val colors = O1.c0()
    // Swiping the sheet away or tapping outside it calls onDismiss; the sheet stays until the
    // caller stops composing it.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.surface) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(memory.content, color = colors.textPrimary, style = O1.o0().body)
            // A memory with no updatedAt shows no date line at all.
            memory.updatedAt?.let { Text(it, color = colors.textSecondary, style = O1.o0().caption) }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onEditClick) { Text(stringResource(R.string.memories_edit), color = colors.accent) }
                // Calls onDeleteClick directly; any confirmation step is up to the caller.
                TextButton(onClick = onDeleteClick) { Text(stringResource(R.string.memories_delete_confirm), color = colors.error) }
            }
        }
    }
}

/** Edits a memory's text; saving hands the new text to [onConfirm] (not offered while it is blank). */
@Composable
fun MemoryEditSheet(
    memory: MemoryItem,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    val colors = O1.c0()
    // Keyed on memory.id, the draft survives recomposition and a saved-state restore. It resets to
    // the content only when a different id comes in, so the same id with new content keeps the old
    // draft.
    var text by rememberSaveable(memory.id) { mutableStateOf(memory.content) }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = colors.surface) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedTextField(value = text, onValueChange = { text = it }, modifier = Modifier.fillMaxWidth(), textStyle = O1.o0().body)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel), color = colors.textPrimary) }
                // A draft of only spaces disables Save. The text is passed untrimmed, so "  hi "
                // reaches onConfirm with its spaces.
                TextButton(onClick = { onConfirm(text) }, enabled = text.isNotBlank()) {
                    Text(stringResource(R.string.memories_save), color = colors.accent)
                }
            }
        }
    }
}
