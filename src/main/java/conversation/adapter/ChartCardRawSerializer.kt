/*
 * Serializable chart card record with a fixed serial name written into encoded data; isLoading
 * defaults to false when absent.
 */
package conversation.adapter

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
@SerialName("ai.x.grom.conversation.adapter.ChartCardRaw")
public class ChartCardRaw(
  public val id: String,
  public val cardType: String,
  public val config: String,
  public val isLoading: Boolean = false,
)
