/*
 * Holds one camera request's settings as fixed values, with defaults that mean unset: template -1,
 * no surfaces, empty options, the unspecified frame-rate range (0, 0) and stabilization mode 0.
 */
package app.camera

import android.hardware.camera2.CaptureRequest
import android.util.Range

/**
 * One camera request's configuration: its output [surfaces], the CameraDevice template, the
 * expected frame rate, the stabilization modes (0 unspecified, 1 off, 2 on), options and tag.
 */
class CaptureConfig(
    @JvmField val surfaces: List<DeferrableSurface> = emptyList(),
    @JvmField val templateType: Int = -1,
    @JvmField val cameraCaptureResult: CameraCaptureResultHolder? = null,
    @JvmField val implementationOptions: OptionsBundle = OptionsBundle(),
    @JvmField val tagBundle: Any? = null,
    private val expectedFrameRateRange: Range<Int> = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED,
    private val previewStabilizationMode: Int = 0,
    private val videoStabilizationMode: Int = 0,
) {
    fun getExpectedFrameRateRange(): Range<Int> = expectedFrameRateRange

    fun getPreviewStabilizationMode(): Int = previewStabilizationMode

    fun getVideoStabilizationMode(): Int = videoStabilizationMode

    /**
     * Each of these options pairs an id with the CaptureRequest key it maps to, so
     * RequestOptionsBuilder keeps it as a request option.
     */
    companion object {
        @JvmField
        val OPTION_ROTATION = CameraOption("camerax.core.captureConfig.rotation", CaptureRequest.JPEG_ORIENTATION)

        @JvmField
        val OPTION_JPEG_QUALITY = CameraOption("camerax.core.captureConfig.jpegQuality", CaptureRequest.JPEG_QUALITY)
    }
}
