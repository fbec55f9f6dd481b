package app.camera

/** One option of a camera request: its [token] (a CaptureRequest.Key for request options). */
data class CameraOption(val id: String, val token: Any?)

/** A camera configuration's options and their values. */
class OptionsBundle(@JvmField val options: Map<CameraOption, Any?> = emptyMap()) {
    fun retrieveOption(option: CameraOption): Any? = options[option]

    fun listOptions(): Set<CameraOption> = options.keys
}
