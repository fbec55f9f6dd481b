/*
 * Turns the stored credentials into a fresh profile. It reads the user record, then resolves the
 * profile image to a full URL, then attaches the user's subscriptions. Only a failed user read
 * ends the load early with its ApiFailure. A failed image lookup keeps the raw image value, and a
 * failed subscriptions read falls back to an empty response, so otherwise the result is an
 * ApiSuccess. The credentials passed in supply every field the user record does not replace.
 */
package auth

import app.core2.Credentials
import com.google.android.gms.internal.measurement.n2_2
import pellevo.GetFileMetadataRequest
import melbedor.GetSubscriptionsRequest
import melbedor.GetSubscriptionsResponse
import kotlinx.coroutines.withContext
import logging.LogLevel
import logging.Logging
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess

internal class FullUserProfileLambda(
    private val authService: AnonAuthServiceImpl,
    private val credentials: Credentials,
) {
    suspend operator fun invoke(): ApiResult<Credentials> {
        // The user read yields an ApiResult. The metadata and subscriptions reads below use the
        // same call shape with a different client and operation name.
        val userResult = n2_2.A0(
            authService.clientProvider.authClient(),
            authService.configProvider.get(),
            authService.errorReporter,
            "get_user",
        ) {
            GetUser().execute(Unit)
        }
        val userUnwrapped = when (userResult) {
            is ApiFailure -> return userResult
            is ApiSuccess -> userResult.value
        }

        // The message is built only when writersFor returns writers for the debug level, so
        // nothing is formatted when there are none.
        Logging.writersFor(LogLevel.Debug)?.let { writers ->
            val message = "getFullUserProfile user: $userUnwrapped"
            for (writer in writers) {
                writer.log("AnonAuthServiceImpl", message, null)
            }
        }

        // A blank user id throws IllegalStateException out of invoke instead of becoming an
        // ApiFailure, so callers see an exception here.
        check(userUnwrapped.userId.isNotBlank()) { "User ID is null" }

        var profileImageUrl = userUnwrapped.profileImage
        // The prefix test is case-sensitive. "users/7/a.png" becomes a full URL on the asset host,
        // while "Users/7/a.png" or any other non-blank value is treated as an asset id, and a
        // blank value is left as is.
        if (profileImageUrl.startsWith("users/", false)) {
            profileImageUrl = "https://assets.appvendor.example/$profileImageUrl"
        } else if (!profileImageUrl.isBlank()) {
            // Non-path values are asset ids that are resolved through the file metadata call
            val remoteFeatureFlag = authService.configProvider.get()
            val assetId = profileImageUrl
            // The metadata lookup runs on the service's IO context and returns an ApiResult
            // holding the full URL to the calling context.
            val assetUrlResult = withContext(authService.ioContext) {
                val metadataResult = n2_2.A0(
                    authService.clientProvider.chatClient(),
                    remoteFeatureFlag,
                    authService.errorReporter,
                    "get_file_metadata",
                ) {
                    Logging.writersFor(LogLevel.Debug)?.let { writers ->
                        val message = "getProfileImageUrl profileImageAssetId: $assetId"
                        for (writer in writers) {
                            writer.log("AnonAuthServiceImpl", message, null)
                        }
                    }
                    GetFileMetadata().execute(GetFileMetadataRequest(assetId))
                }
                // A success whose metadata has no file_uri becomes a failure, so only a real URI
                // reaches the URL step.
                val fileUriResult = when (metadataResult) {
                    is ApiFailure -> metadataResult
                    is ApiSuccess -> {
                        val fileUri = metadataResult.value.file_uri
                        if (fileUri != null) {
                            ApiSuccess(fileUri)
                        } else {
                            ApiFailure(IllegalStateException("mapper on ${metadataResult.value} did not return a value"))
                        }
                    }
                }
                when (fileUriResult) {
                    is ApiFailure -> fileUriResult
                    is ApiSuccess -> ApiSuccess("https://assets.appvendor.example/${fileUriResult.value}")
                }
            }
            // On failure the profile image keeps the raw asset id, so the stored profile can hold
            // an id instead of a URL.
            profileImageUrl = when (assetUrlResult) {
                is ApiSuccess -> assetUrlResult.value
                is ApiFailure -> userUnwrapped.profileImage
            }
        }

        Logging.writersFor(LogLevel.Debug)?.let { writers ->
            val message = "getFullUserProfile profileImageUrl: $profileImageUrl"
            for (writer in writers) {
                writer.log("AnonAuthServiceImpl", message, null)
            }
        }

        val subscriptionsResult = n2_2.A0(
            authService.clientProvider.subscriptionsClient.value,
            authService.configProvider.get(),
            authService.errorReporter,
            "get_subscriptions",
        ) {
            GetSubscriptions().execute(GetSubscriptionsRequest())
        }
        // Subscriptions are optional here. A failure is logged at error level and replaced by a
        // default GetSubscriptionsResponse, so the load still succeeds.
        val subscriptionsResponse = when (subscriptionsResult) {
            is ApiSuccess -> subscriptionsResult.value
            is ApiFailure -> {
                Logging.error("AnonAuthServiceImpl", subscriptionsResult.error) {
                    "getFullUserProfile getSubscriptions failed with throwable: ${subscriptionsResult.error.message}"
                }
                GetSubscriptionsResponse()
            }
        }
        Logging.writersFor(LogLevel.Debug)?.let { writers ->
            val message = "getFullUserProfile Subscriptions: $subscriptionsResponse"
            for (writer in writers) {
                writer.log("AnonAuthServiceImpl", message, null)
            }
        }

        // The stored session (id, token, status) and what the user record lacks are kept; the
        // phone and creation time have no place in the stored credentials. Empty names read as none.
        return ApiSuccess(
            credentials.copy(
                userId = userUnwrapped.userId,
                email = userUnwrapped.email.ifEmpty { null },
                givenName = userUnwrapped.firstName.ifEmpty { null },
                familyName = userUnwrapped.lastName.ifEmpty { null },
                profileImage = profileImageUrl,
                subscriptions = subscriptionsResponse
            )
        )
    }
}
