/*
 * Holds a configuration together with its created instance and the lifecycle registry, state
 * keeper, instance keeper and back handler tied to it, as one value of State. The getter first
 * returns the instance, and second returns the configuration. All six fields are read-only, and
 * equality, hashing and the printed form all cover every one of them.
 */
package app.dispatch2

import com.arkivanov.essenty.backhandler.BackHandler
import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher

class CreatedState(
    val configuration: Any,
    val instance: Any,
    val lifecycleRegistry: LifecycleRegistry,
    val stateKeeperDispatcher: StateKeeperDispatcher,
    val instanceKeeperDispatcher: InstanceKeeperDispatcher,
    val backHandler: BackHandler,
) : State
{
    override val first: Any?
        get() = instance
    override val second: Any?
        get() = configuration

    // Fields are compared one at a time in declaration order, and the method returns false at the
    // first field that differs, so two objects are equal only when all six fields match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatedState) return false
        if (configuration != other.configuration) return false
        if (instance != other.instance) return false
        if (lifecycleRegistry != other.lifecycleRegistry) return false
        if (stateKeeperDispatcher != other.stateKeeperDispatcher) return false
        if (instanceKeeperDispatcher != other.instanceKeeperDispatcher) return false
        if (backHandler != other.backHandler) return false
        return true
    }

    // Fields are folded in the same order as in equals, each with a multiplier of 31, so equal
    // objects always get equal hashes. Int overflow wraps silently.
    override fun hashCode(): Int {
        var result = configuration.hashCode()
        result = result * 31 + instance.hashCode()
        result = result * 31 + lifecycleRegistry.hashCode()
        result = result * 31 + stateKeeperDispatcher.hashCode()
        result = result * 31 + instanceKeeperDispatcher.hashCode()
        result = result * 31 + backHandler.hashCode()
        return result
    }

    // The text starts with "Created(" and not with the class name.
    override fun toString(): String =
        "Created(configuration=" + configuration + ", instance=" + instance +
            ", lifecycleRegistry=" + lifecycleRegistry +
            ", stateKeeperDispatcher=" + stateKeeperDispatcher +
            ", instanceKeeperDispatcher=" + instanceKeeperDispatcher +
            ", backHandler=" + backHandler + ")"
}
