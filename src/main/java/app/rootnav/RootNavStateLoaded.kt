/*
 * Serializable loaded root state holding the user id holder and an optional install referrer map;
 * the fixed SerialName keeps the serialized type name independent of this class's package.
 */
package app.rootnav

import app.identity.ConfigHolder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.main.RootNavState.Loaded")
data class RootNavStateLoaded(
    val userId: ConfigHolder,
    val installReferrer: Map<String, String>? = null,
) : RootNavState {
    override fun toString(): String = "Loaded(userId=$userId, installReferrer=$installReferrer)"
}
