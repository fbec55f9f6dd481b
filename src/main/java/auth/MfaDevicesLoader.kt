/*
 * Lists the user's MFA devices through the auth client and maps each wire device to the app's
 * MfaDevice, passing a failed call through unchanged.
 */
package auth

import app.core2.MfaDevice
import app.core2.MfaType
import com.google.android.gms.internal.measurement.n2_2
import result.ApiFailure
import result.ApiResult
import result.ApiSuccess
import kotlin.time.toKotlinInstant

internal class MfaDevicesLoader(private val repository: AnonAuthServiceImpl) {
    suspend operator fun invoke(): ApiResult<List<MfaDevice>> {
        val mfaDevices = n2_2.A0(
            repository.clientProvider.authClient(),
            repository.configProvider.get(),
            repository.errorReporter,
            "list_mfa_devices",
        ) {
            ListMfaDevices().execute(Unit)
        }
        return when (mfaDevices) {
            is ApiFailure -> mfaDevices
            is ApiSuccess -> {
                // An empty device list gives ApiSuccess of an empty list, and a missing lastUsed
                // stays null.
                val devices = mfaDevices.value.devices.map { device ->
                    MfaDevice(
                        id = device.id,
                        name = device.name,
                        type = when (device.type.ordinal) {
                            0 -> MfaType.Totp
                            1 -> MfaType.WebAuthn
                            else -> throw NoWhenBranchMatchedException()
                        },
                        lastUsed = device.lastUsed?.toKotlinInstant(),
                    )
                }
                ApiSuccess(devices)
            }
        }
    }
}
