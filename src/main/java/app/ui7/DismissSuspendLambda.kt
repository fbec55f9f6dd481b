@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui7

import app.ui6.h6_2

/**
 * Suspend block that dismisses [holder].
 */
class DismissSuspendLambda(val holder: h6_2) : suspend (wh.G_2) -> Unit {

    /**
     * The scope argument is unused and only holder is dismissed.
     */
    override suspend fun invoke(scope: wh.G_2) {
        holder.dismiss()
    }
}
