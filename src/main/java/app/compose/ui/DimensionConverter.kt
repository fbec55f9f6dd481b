/*
 * Holds an integer kind that each constructor fixes and that chooses the branch its overridden
 * methods take. toPixels gives the size of one unit of a length relative to the configured font. c
 * turns a raw enum number into a protocol enum constant, falling back to UNRECOGNIZED. The bound,
 * lookup and emptiness members return fixed values for any kind, and the companion finds a
 * NamedValue by its raw string. The secondary constructors set kind to 11, 9 and 24, which reach
 * only the final branch of toPixels and of c.
 */
package app.compose.ui

import android.hardware.camera2.CameraCharacteristics
import app.bounds.FloatBounds
import app.callbacks.CharacteristicsCallback
import app.camera.compat.CameraCharacteristicsSource
import app.camera.control.CameraControlHandle
import app.camera.executor.ExecutorHandle
import app.camera.executor.SchedulerHandle
import app.camera.quirk.QuirkSet
import app.suggestions.FlowCollectContinuationA
import app.descriptors.ValueDescriptor
import app.di.CoroutineScopeHolder
import app.di.Factory
import app.lookup.LookupResult
import app.lookup.NameLookup
import app.model.NamedValue
import app.protocol.AudioTrackFeature
import app.protocol.KrispMode
import app.protocol.TrackSource
import app.protocol.TrackStatus
import app.results.EmptyLookupResult
import app.state.StateHolder
import app.storage.DataStoreKeys
import app.tasks.TaskRunner
import app.values.ProtoValueSource
import com.google.protobuf.p1_2
import java.util.HashMap

class DimensionConverter(val kind: Int) :
    ActionRetrier,
    FloatBounds,
    p1_2,
    NameLookup,
    ProtoValueSource {

    constructor() : this(11) {
        StateHolder(null)
        HashMap<Any?, Any?>()
    }

    /**
     * Sets kind to 9, then reads the hardware level, builds DataStoreKeys from the quirks and runs
     * a CharacteristicsCallback over the same characteristics source through TaskRunner.run.
     */
    constructor(
        control: CameraControlHandle,
        characteristics: CameraCharacteristicsSource,
        quirks: QuirkSet,
        executor: ExecutorHandle,
        scheduler: SchedulerHandle
    ) : this(9) {
        // The as Int? cast yields null when the key is absent, so the safe call below skips the
        // conversion instead of throwing.
        val intValue = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) as Int?
        intValue?.toInt()
        DataStoreKeys(quirks)
        TaskRunner.run(CharacteristicsCallback(characteristics, 6))
    }

    constructor(
        factory: Factory,
        scopeHolder: CoroutineScopeHolder,
        secondFactory: Factory,
        thirdFactory: Factory,
        provider: FlowCollectContinuationA,
        fourthFactory: Factory
    ) : this(24)

    override fun toPixels(config: LatexConfig): Float {
        // Converts a LaTeX length value to pixels (kind selects the measurement unit).
        return when (kind) {
            // Every unit branch except kind 2 divides a constant by config.font.size, so the
            // result shrinks as the font grows; for a font size of 12, kind 1 returns 12/12 = 1.0
            // and kind 0 returns about 0.083.
            0 -> { // point
                val definitions = LatexParser.definitions
                1.0f / config.font.size
            }
            1 -> { // pica
                val definitions = LatexParser.definitions
                12.0f / config.font.size
            }
            // This branch ignores font.size: it takes the metrics at the font's index, multiplies
            // their quad by the style factor and divides by 18, so a quad of 1.0 with factor 0.7
            // gives about 0.039.
            2 -> { // 1/18 of the font's quad
                val font = config.font
                val style = config.style
                val fontIndex = font.fontIndex()
                val metrics = LatexSize.fontMetrics[fontIndex]
                val factor = LatexSize.styleFactor(style)
                val definitions = LatexParser.definitions
                metrics.quad * (factor * 1.0f) / 18.0f
            }
            3 -> { // cm
                val definitions = LatexParser.definitions
                28.346457f / config.font.size
            }
            4 -> { // mm
                val definitions = LatexParser.definitions
                2.8346457f / config.font.size
            }
            else -> { // inch
                val definitions = LatexParser.definitions
                72.0f / config.font.size
            }
        }
    }

    override fun isNotSet(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * number must be an Int in every branch; any other type makes the cast throw
     * ClassCastException.
     */
    override fun c(number: Any?): Any? {
        // Maps an enum number to its constant, or to UNRECOGNIZED (kind selects the enum).
        return when (kind) {
            14 -> {
                val intValue = number as Int
                // Only 0 and 1 are mapped here; any other number, negatives included, becomes null
                // and then UNRECOGNIZED.
                val source: TrackSource? = when (intValue) {
                    0 -> TrackSource.CLOUD_AGENT
                    1 -> TrackSource.FORWARDED
                    else -> null
                }
                source ?: TrackSource.UNRECOGNIZED
            }
            15 -> {
                val status = TrackStatus.forNumber(number as Int)
                status ?: TrackStatus.UNRECOGNIZED
            }
            16, 17, 18 -> {
                val feature = AudioTrackFeature.forNumber(number as Int)
                feature ?: AudioTrackFeature.UNRECOGNIZED
            }
            else -> { // NONE / KRISP_ENABLED
                val intValue = number as Int
                // This branch also serves the kinds set by the secondary constructors; number 1
                // gives KRISP_ENABLED and 5 gives UNRECOGNIZED.
                val mode: KrispMode? = when (intValue) {
                    0 -> KrispMode.NONE
                    1 -> KrispMode.KRISP_ENABLED
                    else -> null
                }
                mode ?: KrispMode.UNRECOGNIZED
            }
        }
    }

    override fun descriptor(): ValueDescriptor {
        throw IllegalStateException("not implemented")
    }

    override fun contains(value: Float): Boolean {
        return false
    }

    override fun lookup(name: String): LookupResult {
        return EmptyLookupResult
    }

    override fun lowerBound(): Float {
        return 1.0f
    }

    override fun upperBound(): Float {
        return 0.0f
    }

    override fun isEmpty(): Boolean {
        return true
    }

    companion object {

        // Returns the first entry whose raw value equals the given one, or null.
        @JvmStatic
        fun findByValue(value: String): NamedValue? {
            // Scans NamedValue.all in order with an exact, case-sensitive comparison, so among
            // duplicate raw values the earliest entry wins.
            return NamedValue.all.firstOrNull { it.rawValue == value }
        }
    }
}
