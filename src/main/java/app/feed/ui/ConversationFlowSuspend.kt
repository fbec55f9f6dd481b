/*
 * Collects every value from dataFlow with an ApiClient collector built from the context, snackbar
 * host state, two launcher callbacks and two mutable states. run suspends until the flow completes
 * or the coroutine is cancelled.
 */
package app.feed.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.connect.ApiClient
import app.ui.LauncherCallback
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

class ConversationFlowSuspend(
    private val dataFlow: Flow<Any?>,
    private val appContext: Context,
    private val settings: SnackbarHostState,
    private val onFirst: LauncherCallback,
    private val onSecond: LauncherCallback,
    private val firstValue: MutableState<Any?>,
    private val secondValue: MutableState<Any?>,
) {
    suspend fun run() {
        // A fresh collector instance is built on each run call.
        dataFlow.collect(
            ApiClient(appContext, settings, onFirst, onSecond, firstValue, secondValue, 1),
        )
    }
}
