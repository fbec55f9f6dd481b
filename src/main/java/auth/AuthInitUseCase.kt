/*
 * Makes sure that credentialStore holds a usable credential, creating anonymous credentials
 * through the EntitySpan service when none is stored or the stored anonymous ones have expired.
 * generateWithRetry reads the store, reports a missing or expired state as analytics events,
 * stores a successful result and, on failure, reports the error, waits and calls itself with a
 * doubled delay until the attempts run out, when it shows a toast on mainContext. reportAuthError
 * decodes the failure text on ioContext and tags the event with whichever user id the stored
 * credential carries.
 */
package auth

import ai.x.grom.R
import android.content.Context
import android.widget.Toast
import app.core2.AnonCredentials
import auth.CredentialModel
import app.core2.CredentialResult
import app.core2.CredentialStore
import auth.EntitySpan
import clock.Clock2
import com.google.android.gms.internal.measurement.O1
import app.feedback.AnalyticsEvent
import app.feedback.FeedbackReporter
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger2
import result.Failure
import result.Success
import java.net.URLDecoder
import kotlin.coroutines.CoroutineContext

/**
 * Two contexts are kept apart: the failure toast is shown on mainContext, and decoding of the
 * error text runs on ioContext.
 */
class AuthInitUseCase(
    private val appContext: Context,
    private val credentialStore: CredentialStore,
    private val errorReporter: FeedbackReporter,
    private val anonAuthService: EntitySpan,
    private val mainContext: CoroutineContext,
    private val ioContext: CoroutineContext,
    private val clock: Clock2
) {
    /** The sign-in service the anonymous credentials come from. */
    val signInService: EntitySpan get() = anonAuthService

    /**
     * Initializes anonymous credentials.
     * If credentials already exist, initialization is skipped.
     */
    suspend fun generateWithRetry(attempt: Int, maxAttempts: Int, delayMs: Long) {
        val model = O1.e0(credentialStore)

        // Only AnonCredentials can count as expired here; any other stored model is treated as
        // valid whatever its age.
        val expired = model is AnonCredentials && model.expiresAt < clock.now()

        // Missing and expired credentials are reported as separate events, and both go on to
        // generation below.
        if (model == null) errorReporter.trackEvent(AnalyticsEvent.CREDENTIALS_MISSING)
        if (expired) errorReporter.trackEvent(AnalyticsEvent.CREDENTIALS_EXPIRED)

        if (model != null && !expired) {
            Logger2.loggersFor(LogLevel.Debug)?.forEach {
                it.log("AuthInitUseCase", "Credentials already exist, skipping generation.", null)
            }
            return
        }
        when (val result = anonAuthService.createAnonCredentials()) {
            is Success -> {
                credentialStore.storeCredential(result.value as CredentialResult)
                Logger2.loggersFor(LogLevel.Debug)?.let { loggers ->
                    val message = "$this - Anonymous credentials generated+stored."
                    for (logger in loggers) logger.log("AuthInitUseCase", message, null)
                }
            }
            is Failure -> {
                reportAuthError(result)
                // attempt counts from zero: with maxAttempts 3, attempts 0, 1 and 2 run, and a
                // failure at attempt 2 ends the retries.
                if (attempt >= maxAttempts - 1) {
                    Logger2.error(TAG, null, null) { "Failed after $maxAttempts attempts" }
                    // A Toast has to be shown on the main thread, so the code switches to
                    // mainContext just for this call.
                    withContext(mainContext) {
                        Toast.makeText(appContext, appContext.getString(R.string.auth_init_failed), Toast.LENGTH_LONG).show()
                    }
                    return
                }
                // The delay doubles before the first wait: a starting delayMs of 500 gives waits
                // of 1000 ms and then 2000 ms.
                val nextDelay = delayMs * 2
                Logger2.loggersFor(LogLevel.Debug)?.let { loggers ->
                    val message = "Retrying in $nextDelay ms..."
                    for (logger in loggers) logger.log("AuthInitUseCase", message, null)
                }
                delay(nextDelay)
                // Each retry reads the store again, so credentials stored in the meantime end the
                // loop at the skip check.
                return generateWithRetry(attempt + 1, maxAttempts, nextDelay)
            }
        }
    }

    companion object {
        private const val TAG = "AuthInitUseCase"
    }

    private suspend fun reportAuthError(failure: Failure) {
        val raw = withContext(ioContext) {
            // The message is taken from error.message, then detail, then an empty string, and
            // URL-decoded. A malformed percent escape leaves the text undecoded.
            val text = failure.error.message ?: failure.detail ?: ""
            try {
                URLDecoder.decode(text, "UTF-8")
            } catch (e: IllegalArgumentException) {
                text
            }
        }
        // The error key is always present, even when it holds an empty string.
        val params = mutableMapOf("error" to raw)
        // The store is read again at report time; a model of any other type adds no id, and only
        // the error key is sent.
        val creds = O1.e0(credentialStore)
        if (creds != null) {
            when (creds) {
                is AnonCredentials -> params["anonUserId"] = creds.anonUserId
                is CredentialModel -> params["userId"] = creds.id
            }
        }
        errorReporter.trackEvent(AnalyticsEvent.AUTH_ERROR, params)
    }
}
