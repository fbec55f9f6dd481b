/*
 * Plugin-serialized team with a required name; abbreviation and logo are optional and default to
 * null.
 */
package conversation.adapter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.conversation.adapter.StandingTeamRaw")
data class StandingTeamRaw(val name: String, val abbreviation: String? = null, val logo: String? = null)
