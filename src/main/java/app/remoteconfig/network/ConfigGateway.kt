package app.remoteconfig.network

import app.config2.ConfigMessageSupplier
import app.core.AccountManagerFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logger2
import app.backoff.Backoff
import app.coroutines.runSuspendCatching as suspendRunCatching
import app.request.RequestMetadata
import app.request.UserData
import app.request.VersionInfo
import gg.a_2 as ClientProvider
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Fetches config data from the network and persists it in the local config store. */
class ConfigGateway(
    private val configStore: ConfigStore,
    private val clientProvider: ClientProvider,
    private val metadataHolder: HeaderInterceptor,
    private val scheduler: AccountManagerFactory,
    private val context: CoroutineContext,
) {
    /** Executes the request for the given user metadata and returns the response payload. */
    suspend fun fetchWithMetadata(metadata: RequestMetadata): Result<String> {
        logDebug(message = { "Fetching config for user: ${metadata.userData.userId}" })
        // Set before the fetch is issued. Each call overwrites the previous metadata.
        metadataHolder.session = metadata
        return suspendRunCatching(EmptyCoroutineContext) { (clientProvider.get() as EntitySpan).fetch() }.map {
            it.payload()
        }
    }

    /** Retries, stores and reports the result of fetching config for a user. */
    suspend fun fetchForUser(userData: UserData): Result<Unit> {
        return withContext(context) {
            // Keeps the text before the first "-", so "1.1.05-release.03" becomes "1.1.05". Split
            // always yields at least one element, so the fallback is not reached.
            val apiVersion = "1.1.05-release.03".split("-").firstOrNull() ?: "1.1.05-release.03"

            val userId = userData.userId

            // A new Backoff per call, so each user's retry delays start over.
            val backoff = Backoff()
            // Two retries after the first attempt, three attempts in all.
            val maxRetries = 2
            var attempt = 0
            var result = fetchWithMetadata(metadata = RequestMetadata(userData, VersionInfo(apiVersion)))
            while (attempt < maxRetries && result.isFailure) {
                // The wait comes before each retry, never before the first attempt.
                delay(backoff.nextDelay())
                attempt++
                result = fetchWithMetadata(metadata = RequestMetadata(userData, VersionInfo(apiVersion)))
            }
            if (result.isSuccess) {
                val config = result.getOrThrow()
                logDebug {
                    "Successfully fetched feature config from network for $userId"
                }
                // Only a successful payload is stored. A failure leaves the store unchanged.
                configStore.saveConfig(userId, config)
            }
            // Only the final failure is logged; earlier failed attempts are not.
            result.exceptionOrNull()?.let {
                Logger2.log(
                    nameOverride = "DataGatewayNetworkImpl",
                    throwable = it,
                    lazyMessage = ConfigMessageSupplier(userId, 2),
                )
            }

            // Drops the payload, and a failure keeps its exception.
            result.map { }
        }
    }
}

/** Builds the message only when debug sinks are registered, then hands it to each of them. */
private inline fun logDebug(message: () -> String) {
    val sinks = Logger2.sinksFor(LogLevel.Debug) ?: return
    val text = message()
    for (sink in sinks) {
        sink.log("DataGatewayNetworkImpl", text, null)
    }
}
