/*
 * Serializable team profile under a fixed serial name. Name and logo are required, while
 * abbreviation, market and nickname default to null.
 */
package conversation.adapter

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("ai.x.grom.conversation.adapter.TeamBio")
public class TeamBio(
  public val name: String,
  public val abbreviation: String? = null,
  public val market: String? = null,
  public val nickname: String? = null,
  public val logo: String,
)
