// Stand-in for androidx.datastore.preferences.core.Preferences (AndroidX DataStore, not served):
// a map of typed keys to values.
package androidx.datastore.preferences.core

/**
 * Unlike DataStore's Preferences, this stub has no contains check, so an absent key shows only as
 * null from get.
 */
abstract class Preferences internal constructor() {
    class Key<T>(val name: String) {
        override fun equals(other: Any?): Boolean = other is Key<*> && other.name == name
        override fun hashCode(): Int = name.hashCode()
        override fun toString(): String = name
    }

    abstract operator fun <T> get(key: Key<T>): T?

    abstract fun asMap(): Map<Key<*>, Any>

    fun toMutablePreferences(): MutablePreferences = MutablePreferences(asMap().toMutableMap())
}

fun stringPreferencesKey(name: String): Preferences.Key<String> = Preferences.Key(name)

fun intPreferencesKey(name: String): Preferences.Key<Int> = Preferences.Key(name)

fun longPreferencesKey(name: String): Preferences.Key<Long> = Preferences.Key(name)

fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> = Preferences.Key(name)
