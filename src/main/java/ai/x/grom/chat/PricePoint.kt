package ai.x.grom.chat

/** One point of a price chart: when (epochMillis) and the price then (value); app.chat4.Point. */
typealias PricePoint = app.chat4.Point
