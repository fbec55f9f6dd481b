/*
 * Serializable price amount paired with a currency string, under a fixed serial name.
 */
package conversation.adapter

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ai.x.grom.conversation.adapter.StockPrice")
data class StockPrice(val value: Double, val currency: String)
