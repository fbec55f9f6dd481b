package app.camera

import android.hardware.camera2.CaptureResult

/** The capture result a reprocess request is built from. */
class CameraCaptureResultHolder(private val result: CaptureResult?) {
    fun getCaptureResult(): CaptureResult? = result
}
