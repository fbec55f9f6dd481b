package pellevo

import com.squareup.wire.internal.countNonNull as wireCountNonNull
import com.squareup.wire.internal.immutableCopyOf as wireImmutableCopyOf
import com.squareup.wire.internal.immutableCopyOfStruct as wireImmutableCopyOfStruct
import com.squareup.wire.internal.sanitize as wireSanitize

/**
 * Wire's runtime helpers under the name its Java-style callers use (`Internal.sanitize(…)`):
 * Kotlin cannot name the runtime's file facade `com.squareup.wire.internal.Internal`, so this
 * object forwards to the same functions.
 */
object Internal {
    fun sanitize(value: String): String = wireSanitize(value)

    fun sanitize(values: List<String>): String = wireSanitize(values)

    fun <T> immutableCopyOf(name: String, list: List<T>): List<T> = wireImmutableCopyOf(name, list)

    fun <K, V> immutableCopyOf(name: String, map: Map<K, V>): Map<K, V> = wireImmutableCopyOf(name, map)

    fun <T> immutableCopyOfStruct(name: String, value: T): T = wireImmutableCopyOfStruct(name, value)

    fun countNonNull(a: Any?, b: Any?): Int = wireCountNonNull(a, b)

    fun countNonNull(a: Any?, b: Any?, c: Any?): Int = wireCountNonNull(a, b, c)
}
