/*
 * Records a configuration that no longer has an instance, with an optional saved-state container,
 * as a State whose first is always null and whose second is the configuration.
 */
package app.dispatch2

import com.arkivanov.essenty.statekeeper.SerializableContainer

class DestroyedState(
    val configuration: Any,
    val savedState: SerializableContainer?,
) :
    State {
    override val first: Any?
        get() = null
    override val second: Any?
        get() = configuration

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DestroyedState) return false
        if (configuration != other.configuration) return false
        if (savedState != other.savedState) return false
        return true
    }

    /**
     * A null savedState adds 0 to the hash, but equals still tells null apart from any non-null
     * container.
     */
    override fun hashCode(): Int =
        configuration.hashCode() * 31 + (savedState?.hashCode() ?: 0)

    override fun toString(): String =
        "Destroyed(configuration=" + configuration + ", savedState=" + savedState + ")"
}
