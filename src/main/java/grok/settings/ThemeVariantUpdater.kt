package grok.settings

import app.sharedtransition.ui.LocalContextKey
import kotlinx.coroutines.flow.update
import logging.LogLevel
import logging.Logger2

class ThemeVariantUpdater(
    private val viewModel: GrokCustomizationComponent,
) {
    suspend operator fun invoke(variantName: String) {
        logInfo { "Theme variant changed: $variantName" }
        // update may rerun this block under contention, so parsing and logging can repeat.
        viewModel.stateFlow.update {
            // Names that match no variant fall back to null.
            val variant = try {
                LocalContextKey.valueOf(variantName)
            } catch (e: IllegalArgumentException) {
                null
            }
            // Logged again after parsing, so an unmatched name shows here as null.
            logInfo { "Theme variant changed: $variant" }
            it.copy(themeVariant = variant)
        }
    }

    // The message is built only when sinks are registered for the Info level.
    private inline fun logInfo(message: () -> String) {
        val sinks = Logger2.sinksFor(LogLevel.Info) ?: return
        val text = message()
        for (sink in sinks) {
            sink.log(null, null, text)
        }
    }
}
