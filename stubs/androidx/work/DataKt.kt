// Stand-in for androidx.work's workDataOf (WorkManager, not served).
@file:JvmName("DataKt")

package androidx.work

/** Data holding [pairs]; values must be primitives, strings or arrays of them. */
fun workDataOf(vararg pairs: Pair<String, Any?>): Data {
    for ((key, value) in pairs) {
        require(
            value == null || value is Boolean || value is Number || value is String || value is Char ||
                value is Array<*> || value is BooleanArray || value is IntArray || value is LongArray ||
                value is FloatArray || value is DoubleArray || value is ByteArray
        ) { "Key $key has invalid type ${value!!::class.java}" }
    }
    return Data(linkedMapOf(*pairs))
}
