package app.identity

import kotlinx.serialization.Serializable

/** A signed-in user's id, saved with the root navigation state. */
@Serializable
@JvmInline
value class ConfigHolder(val value: String) {
    /** The name of the user's own folder (the per-user caches live under it): the user's id. */
    val directoryName: String get() = value

    override fun toString(): String = value
}
