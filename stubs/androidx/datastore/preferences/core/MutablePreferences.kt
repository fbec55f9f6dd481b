// Stand-in for androidx.datastore.preferences.core.MutablePreferences (AndroidX DataStore, not served).
package androidx.datastore.preferences.core

class MutablePreferences internal constructor(
    private val values: MutableMap<Preferences.Key<*>, Any> = mutableMapOf(),
) : Preferences() {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? = values[key] as T?

    override fun asMap(): Map<Key<*>, Any> = values.toMap()

    /**
     * Stays changeable after the transaction that produced it, unlike DataStore, which freezes the
     * edited preferences and throws on a later change.
     */
    operator fun <T> set(key: Key<T>, value: T) {
        if (value == null) values.remove(key) else values[key] = value as Any
    }

    fun remove(key: Key<*>) {
        values.remove(key)
    }

    override fun equals(other: Any?): Boolean = other is Preferences && other.asMap() == values
    override fun hashCode(): Int = values.hashCode()
}

fun emptyPreferences(): Preferences = MutablePreferences()

/** Changes the stored preferences in one transaction. */
suspend fun androidx.datastore.core.DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit,
): Preferences = updateData { it.toMutablePreferences().apply { transform(this) } }
