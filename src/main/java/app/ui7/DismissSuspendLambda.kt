@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui7

import app.ui6.h6_2
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that dismisses [holder].
 */
class DismissSuspendLambda(val holder: h6_2) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is unused and only holder is dismissed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        holder.dismiss()
    }
}
