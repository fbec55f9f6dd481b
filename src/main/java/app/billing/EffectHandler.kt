/*
 * Turns one subscription effect into user-visible feedback. It writes a debug log line, then
 * either shows a short toast for a purchase or restore outcome, or launches the Play Billing flow.
 * When the launch reports a non-zero response code, it clears the pending purchase in the view
 * model's UI state and sends an error effect in a coroutine.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogLevel
import logging.Logs

/**
 * Handles a single subscription effect: shows a toast or launches the billing flow.
 */
class EffectHandler(
    private val viewModel: ConversationComponent,
    private val context: Context,
    private val resources: Resources
) {
    operator fun invoke(effect: ChildPageState) {
        // Returns null when no debug sinks are active, and the message is built only when they
        // are.
        val sinks = Logs.sinksFor(LogLevel.Debug)
        if (sinks != null) {
            val message = "Grok Subscription effect handler: effect $effect"
            for (sink in sinks) {
                sink.log(null, message, null)
            }
        }
        when (effect) {
            PurchaseSuccess,
            PurchaseFailed,
            GenericError,
            PurchaseCancelled,
            RestoreSuccess,
            RestoreFailed -> {
                // GenericError is not matched by any specific case and takes the else resource.
                val error = when (effect) {
                    is PurchaseSuccess -> 2131821844
                    is PurchaseFailed -> 2131821845
                    is PurchaseCancelled -> 2131821847
                    is RestoreSuccess -> 2131821878
                    is RestoreFailed -> 2131821846
                    else -> 2131820668
                }

                Toast.makeText(context, resources.getString(error), Toast.LENGTH_SHORT).show()
            }

            is StartPayments -> {
                // Requires context to be an Activity; any other context makes this cast throw.
                val billingResult = effect.billingClient.launchBillingFlow(context as Activity, effect.params)
                viewModel.log("Billing flow launched with response code ${billingResult.responseCode}")
                if (billingResult.responseCode != 0) {
                    // Clears the pending purchase before sending the error effect, so the failed
                    // launch is not left recorded as pending.
                    viewModel.uiStateFlow.update { it.copy(pendingPurchase = null) }
                    viewModel.log("Billing flow failed, sending error effect")
                    viewModel.scope.launch { viewModel.sendErrorEffect() }
                }
            }
        }
    }
}
