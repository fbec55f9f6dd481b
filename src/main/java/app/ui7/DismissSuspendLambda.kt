/*
 * Suspend function that waits for holder.dismiss() and ignores the CoroutineScope it is given.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui7

import androidx.compose.material3.TooltipState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that dismisses [holder].
 */
class DismissSuspendLambda(val holder: TooltipState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        holder.dismiss()
    }
}
