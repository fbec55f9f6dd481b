/*
 * Bridges a state flow to Compose state: collectFlags builds one AgeVerificationCollector from the
 * stored context and four MutableState<Boolean> holders and passes it to flow.collect.
 */
package app.ui.screen

import age.verification.ui.AgeVerificationCollector
import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into an [AgeVerificationCollector] that updates the given flags.
 */
class DataControlsCollector(
    private val flow: Flow<DataControlsState>,
    private val context: Context,
    private val memoryFlag: MutableState<Boolean>,
    private val sourceFlag: MutableState<Boolean>,
    private val trainingFlag: MutableState<Boolean>,
    private val analyticsFlag: MutableState<Boolean>,
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled; the same collector
     * instance receives every emitted value.
     */
    suspend fun collectFlags() {
        flow.collect(
            AgeVerificationCollector(
                context = context,
                memoryFlag = memoryFlag,
                sourceFlag = sourceFlag,
                trainingFlag = trainingFlag,
                analyticsFlag = analyticsFlag
            )
        )
    }
}
