// Stand-in for androidx.glance.action.ActionParameters (Glance, not served): typed values passed with an action.
package androidx.glance.action

/**
 * Unlike Glance's ActionParameters, this stub has no contains or getOrDefault lookups; only get,
 * asMap and isEmpty are present.
 */
class ActionParameters internal constructor(private val map: Map<Key<out Any>, Any>) {
    class Key<T : Any>(val name: String) {
        infix fun to(value: T): Pair<T> = Pair(this, value)

        override fun equals(other: Any?): Boolean = other is Key<*> && name == other.name

        override fun hashCode(): Int = name.hashCode()
    }

    class Pair<T : Any> internal constructor(internal val key: Key<T>, internal val value: T)

    @Suppress("UNCHECKED_CAST")
    operator fun <T : Any> get(key: Key<T>): T? = map[key] as T?

    fun asMap(): Map<Key<out Any>, Any> = map

    fun isEmpty(): Boolean = map.isEmpty()
}

fun actionParametersOf(vararg pairs: ActionParameters.Pair<out Any>): ActionParameters =
    ActionParameters(pairs.associate { it.key to it.value })
