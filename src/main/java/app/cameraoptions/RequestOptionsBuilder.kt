package app.cameraoptions

import android.hardware.camera2.CaptureRequest
import app.camera.OptionsBundle

/** The request options of a configuration's options: those whose token is a CaptureRequest.Key. */
class RequestOptionsBuilder private constructor(private val config: OptionsBundle) {
    fun build(): OptionsBundle = OptionsBundle(config.options.filterKeys { it.token is CaptureRequest.Key<*> })

    companion object {
        @JvmStatic
        fun from(config: OptionsBundle): RequestOptionsBuilder = RequestOptionsBuilder(config)
    }
}
