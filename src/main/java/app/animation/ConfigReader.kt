/*
 * Reads typed settings from a backing source whose concrete type depends on which constructor
 * built the reader. The source can be an int-keyed cache of measured items, a boolean state, a
 * MeasurementService or a map. Each helper casts source to the one type it needs, so a helper only
 * works on a reader built with the matching constructor. A mismatch throws ClassCastException. The
 * map readers return a fallback when a key is missing or holds a value of another type, rather
 * than failing.
 */
package app.animation

import android.content.Context
import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.mutableStateOf
import app.analytics.api.EventLogger
import app.analytics.api.MeasurementService
import app.analytics.api.ServiceScope
import app.analytics.api.WorkScheduler
import app.analytics.config.ConfigStore
import app.layout.ItemFactory
import app.layout.LayoutItem
import app.layout.core.MeasurableItem
import app.time.Clock
import java.util.Objects

abstract class ConfigReader : ServiceScope {

    @JvmField
    val source: Any

    constructor(kind: Int) {
        // Kind 1 creates the measurement cache used by getMeasuredItems. Any other kind stores a
        // boolean state that starts as false.
        source = when (kind) {
            1 -> MutableIntObjectMap<List<Any?>>()
            else -> mutableStateOf(false)
        }
    }

    constructor(measurement: MeasurementService) {
        Objects.requireNonNull(measurement)
        source = measurement
    }

    constructor(map: Map<*, *>) {
        source = map
    }

    override fun configStore(): ConfigStore = throw NullPointerException()

    override fun context(): Context = throw NullPointerException()

    override fun clock(): Clock = throw NullPointerException()

    override fun eventLogger(): EventLogger = throw NullPointerException()

    override fun workScheduler(): WorkScheduler = throw NullPointerException()


    public abstract fun getValue(): Any


    abstract fun setNode(node: ContentRenderer)
    abstract fun createDataSource(index: Int, offset: Int, count: Int, constraints: Long): LayoutItem
    abstract fun setRawValue(value: Any)
    abstract fun clearState()
    abstract fun getRawValue(): Any?

    fun getBoolean(key: String): Boolean {
        return getBooleanOrNull(key) ?: false
    }

    fun releaseResources() {
        // Needs a reader built from a MeasurementService. The scheduler passes through
        // ensureInitialized before execute is called on it.
        val scheduler = (source as MeasurementService).scheduler
        MeasurementService.ensureInitialized(scheduler)
        scheduler.execute()
    }

    fun getMeasuredItems(factory: ItemFactory, index: Int, constraints: Long): List<Any?> {
        val cache = source as MutableIntObjectMap<List<Any?>>
        // The cache is keyed by index only. A later call with different constraints therefore
        // returns the list measured with the first constraints.
        var list = cache[index]
        if (list == null) {
            val items = factory.itemsAt(index)
            val size = items.size
            val measured = ArrayList<Any?>(size)
            for (i in 0 until size) {
                // Every item at the index is measured with the same constraints, and the results
                // keep the factory's order.
                measured.add((items[i] as MeasurableItem).measure(constraints))
            }
            cache[index] = measured
            list = measured
        }
        return list
    }


    fun getBooleanOrNull(key: String): Boolean? {
        // A missing key and a non-Boolean value both give null.
        return (source as Map<*, *>)[key] as? Boolean
    }


    // Only maps with String keys and non-null values are converted; any other map yields null.
    fun getMapOrDefault(key: String, default: Map<*, *>?): Map<*, *>? {
        val map = default;
        val value = (source as Map<String?, Any?>)[key];
        return when (value) {
            is Map<*, *> -> {
                // The shape check looks only at the first key and first value. The per-entry
                // filter below then drops the rest that fail, so {"a": 1, "b": null} becomes {"a":
                // 1}, while {1: "x"} gives null.
                when {
                    value.isEmpty() -> {
                        emptyMap<Any?, Any?>()
                    }

                    value.keys.firstOrNull() is String && value.values.firstOrNull() != null -> {
                        value.mapNotNull { entry ->
                            val entryKey = entry.key
                            val entryValue = entry.value
                            if (entryKey is String && entryValue != null) entryKey to entryValue
                            else null
                        }.associate { it }
                    }

                    else -> null
                }
            }

            else -> map
        }
    }

    fun getString(key: String, fallback: String): String {
        return getStringOrNull(key) ?: fallback
    }

    fun getInt(default: Int, key: String): Int {
        // Any Number is truncated by toInt, so 2.9 gives 2. A missing key or a non-numeric value
        // gives default.
        return when (val value = (source as Map<String?, Any?>)[key]) {
            is Number -> value.toInt()
            else -> default
        }
    }

    fun getStringOrNull(key: String): String? {
        return (source as Map<*, *>)[key] as? String
    }
}
