package app.identity

import kotlinx.serialization.Serializable

/** A signed-in user's id, saved with the root navigation state. */
@Serializable
@JvmInline
value class ConfigHolder(val value: String) {
    override fun toString(): String = value
}
