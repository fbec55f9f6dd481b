package ai.x.grom.chat

/** One point of a price chart: when ([epochMillis]) and the price then ([value]). */
data class PricePoint(val epochMillis: Long, val value: Double)
