/*
 * Starts an MFA verification for the given target and returns the server's response text as an
 * ApiSuccess. It returns an ApiFailure when the call fails or the response field is absent.
 */
package auth

import com.google.android.gms.internal.measurement.n2_2
import mfa.StartMfaVerificationRequest
import okio.ByteString
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess

internal class StartMfaVerificationLambda(
    private val repository: AnonAuthServiceImpl,
    private val verificationTarget: String,
) {
    suspend operator fun invoke(): ApiResult<String> {
        val response = n2_2.A0(
            repository.clientProvider.authClient(),
            repository.configProvider.get(),
            repository.errorReporter,
            "start_mfa_verification",
        ) {
            // Every request carries the same fixed relying-party id and no unknown fields; only
            // the target changes between calls.
            StartMfaVerification().execute(
                StartMfaVerificationRequest(
                    verificationTarget = verificationTarget,
                    intendedRelyingPartyId = "appvendor.example",
                    unknownFields = ByteString.EMPTY,
                )
            )
        }
        return when (response) {
            is ApiFailure -> response
            is ApiSuccess -> {
                val responseJson = response.value.response
                // A success with a null response field becomes an ApiFailure holding an
                // IllegalStateException, so callers never receive a null string.
                if (responseJson != null) {
                    ApiSuccess(responseJson)
                } else {
                    ApiFailure(IllegalStateException("mapper on ${response.value} did not return a value"))
                }
            }
        }
    }
}
