/*
 * Holds helpers for dialogs, cursors and animated progress. showCustomDialog draws an alert only
 * for a visible state when an Activity is current. disposeWhenDestroyed ties an AttributeStore's
 * disposal to a lifecycle. copyWindowedCursor runs a query and may copy its rows into memory.
 * animatedProgress drives a ProgressController from two effects, and animateDirectional passes its
 * value to Interpolation.
 */
package app.gallery

import android.app.Activity
import android.database.AbstractWindowedCursor
import android.database.Cursor
import android.database.MatrixCursor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.work.impl.WorkDatabase
import app.compose.util.showAlertDialog
import app.compose.wrappers.ProgressController
import app.compose.wrappers.ProgressSyncLambda
import app.compose.wrappers.WaitLambda
import app.lifecycle.Lifecycle
import app.lifecycle.LifecycleState
import app.math.Interpolation
import app.observers.CloseableLifecycleObserver
import app.store.AttributeStore
import app.ui.SharedStateHolder
import app.ui.permissions.CustomDialogState

@Composable
fun showCustomDialog(
    customDialogState: CustomDialogState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any state other than Visible draws nothing.
    val dialog = customDialogState as? CustomDialogState.Visible ?: return

    // The confirm button needs an Activity, so nothing is drawn when the shared holder's current
    // value is not one.
    val context = SharedStateHolder.instance.current as? Activity ?: return

    showAlertDialog(
        confirmButton = { ConfirmButton(context, onDismiss) },
        modifier = modifier,
        dismissButton = { DismissButton(onDismiss) },
        icon = { DialogIcon() },
        title = { DialogTitle() },
        text = { DialogText(dialog) },
        onDismiss = onDismiss,
    )
}

fun AttributeStore.disposeWhenDestroyed(lifecycle: Lifecycle) {
    // A store whose lifecycle is already destroyed is disposed at once; otherwise disposal is left
    // to the CloseableLifecycleObserver wrapping it.
    if (lifecycle.state == LifecycleState.DESTROYED) {
        dispose()
    } else {
        lifecycle.addObserver(CloseableLifecycleObserver(this))
    }
}

fun WorkDatabase.copyWindowedCursor(query: SupportSQLiteQuery, copyAndClose: Boolean): Cursor {
    val result = this.query(query, null)
    // Without copyAndClose, or for a non-windowed cursor, the query result is returned untouched.
    if (!copyAndClose || result !is AbstractWindowedCursor) {
        return result
    }

    // Copy only when the cursor window holds fewer rows than the whole result.
    val windowFull = if (result.hasWindow()) {
        val window = result.window
        // A window of 300 rows under a count of 1000 gives true, so the rows are copied; a cursor
        // with no window is never copied.
        window.numRows < result.count
    } else {
        false
    }
    return if (windowFull) {
        // use closes the original once every row is in the MatrixCursor, sized to the row count.
        result.use { from ->
            MatrixCursor(from.columnNames, from.count).apply {
                while (from.moveToNext()) {
                    addRow(
                        Array(from.columnCount) { index ->
                            when (from.getType(index)) {
                                Cursor.FIELD_TYPE_NULL -> null
                                Cursor.FIELD_TYPE_INTEGER -> from.getLong(index)
                                Cursor.FIELD_TYPE_FLOAT -> from.getDouble(index)
                                Cursor.FIELD_TYPE_STRING -> from.getString(index)
                                Cursor.FIELD_TYPE_BLOB -> from.getBlob(index)
                                else -> throw IllegalStateException()
                            }
                        },
                    )
                }
            }
        }
    } else {
        result
    }
}

@Composable
fun animatedProgress(target: Float, key: Any?): Float {
    // Rebuilt only when key changes, so progress carries over to new targets.
    val controller = remember(key) { ProgressController() }
    // Restarts on a key or target change with a sync lambda for the new target; the wait effect
    // below restarts only on a key change.
    LaunchedEffect(key, target, remember(controller, target) { ProgressSyncLambda(controller, target) })
    LaunchedEffect(key, remember(controller) { WaitLambda(controller) })
    // A primary progress of 50 becomes 0.5.
    return controller.primaryProgress.floatValue / 100f
}

@Composable
fun animateDirectional(target: Float, key: Any?, reverse: Boolean, from: Int, to: Int): Float {
    val smoothProgress = animatedProgress(target, key)
    // The subtraction and division leave smoothProgress unchanged; reverse only swaps which of
    // from and to is passed first and last.
    return if (reverse) {
        Interpolation.interpolate(from, to.toFloat(), ((smoothProgress - 0.0f) / (1.0f - 0.0f)), to.toFloat())
    } else {
        Interpolation.interpolate(to, from.toFloat(), ((smoothProgress - 0.0f) / (1.0f - 0.0f)), from.toFloat())
    }
}
