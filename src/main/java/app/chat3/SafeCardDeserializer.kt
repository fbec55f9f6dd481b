/*
 * Turns the card JSON of a model response into a pair of its CardKey and the decoded card,
 * choosing the card type by which type name appears in the text. cardFromResponse takes the JSON
 * from an AddResponseResponse's card attachment and passes it on to deserializeCard.
 * deserializeCard tests the names in a fixed order and decodes only the first one that matches,
 * using that type's serializer and mapper. Each show flag turns one card type off. Citation and
 * plain image cards have no flag.
 */
package app.chat3

import ai.x.grom.chat.CardKey
import app.cardmappers.PlacesMapper
import app.cardmappers.SportsCardParser
import app.cards.CitationCardRaw
import app.cards.PlacesCardRaw
import app.cards.toImageCard
import app.chat4.CardId
import app.chat4.CitationCard
import app.compat.CompatHelpers
import app.errors.ErrorLog
import app.json.JsonSettings
import app.weather.WeatherMapper
import conversation.adapter.ChartCardRaw
import conversation.adapter.ImageCard as ImageCardRaw
import conversation.adapter.RawImageGenerationCard as GeneratedImageCardRaw
import conversation.adapter.WeatherCardRaw
import pellevo.AddResponseResponse

/**
 * Turns the card JSON that a model response carries into the card the chat shows, keyed by its
 * id (moved out of ChatHelpers, where the history builder calls it too). A card that fails to
 * decode is logged under this object's name and comes back null.
 */
object SafeCardDeserializer {
        /**
         * Each name test looks at the whole JSON text, not at a cardType field, so the first
         * branch whose name appears anywhere in the text wins. For example, weather JSON with
         * showWeatherCards false falls through to the finance, sports, places and chart tests.
         */
        @JvmStatic
        fun deserializeCard(
            cardJson: String,
            json: JsonSettings,
            showWeatherCards: Boolean,
            showFinanceCards: Boolean,
            showSportsCards: Boolean,
            showPlacesCards: Boolean,
            showGeneratedImageCards: Boolean,
            showChartCards: Boolean,
        ): Pair<CardKey, Any>? {
            // A card that fails to decode (SerializationException is an IllegalArgumentException) is
            // logged and comes back null.
            fun decoded(decode: () -> Pair<CardKey, Any>?): Pair<CardKey, Any>? = try {
                decode()
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught here; exceptions of any other type pass
                // up to the caller.
                ErrorLog.logError("SafeCardDeserializer", e)
                null
            }
            // Generated images are tested first because "generated_image_card" also contains
            // "image_card".
            return if (showGeneratedImageCards && cardJson.contains("generated_image_card")) {
                decoded {
                    val card = ChatSupport.toGeneratedImageCard(
                        json.decode(cardJson, GeneratedImageCardRaw.serializer())
                    )
                    Pair(CardKey(card.id), card)
                }
            } else if (cardJson.contains("citation_card")) {
                decoded {
                    val raw = json.decode(cardJson, CitationCardRaw.serializer())
                    val id = raw.id
                    // The raw id becomes both the card's CardId and its key.
                    val card = CitationCard(CardId(id), raw.cardType, raw.url)
                    Pair(CardKey(id), card)
                }
            } else if (cardJson.contains("image_card") && !cardJson.contains("generated_image_card")) {
                // The extra guard keeps a generated image card whose flag is off from being
                // decoded as a plain image card.
                decoded {
                    val card = json.decode(cardJson, ImageCardRaw.serializer()).toImageCard()
                    Pair(CardKey(card.id), card)
                }
            } else if (showWeatherCards && cardJson.contains("weather_card")) {
                decoded {
                    val card = WeatherMapper.toWeatherCard(
                        json.decode(cardJson, WeatherCardRaw.serializer())
                    )
                    Pair(CardKey(card.id), card)
                }
            } else if (showFinanceCards && cardJson.contains("finance_card")) {
                // parseFinanceCard decodes the JSON and builds the pair itself, so the key comes
                // from there.
                decoded { ChatHelpers.parseFinanceCard(json, cardJson) }
            } else if (showSportsCards && cardJson.contains("sports_card")) {
                decoded { SportsCardParser.parse(json, cardJson) }
            } else if (showPlacesCards && cardJson.contains("places_card")) {
                decoded {
                    val card = PlacesMapper.toPlacesCard(
                        json.decode(cardJson, PlacesCardRaw.serializer())
                    )
                    Pair(CardKey(card.id), card)
                }
            } else if (showChartCards && cardJson.contains("chart_card")) {
                decoded {
                    val card = CompatHelpers.toChartCard(
                        json.decode(cardJson, ChartCardRaw.serializer())
                    )
                    Pair(CardKey(card.id), card)
                }
            } else {
                // JSON that names no known type, or only types whose flags are off, gives null.
                null
            }
        }

        @JvmStatic
        fun AddResponseResponse.cardFromResponse(
            json: JsonSettings,
            showWeatherCards: Boolean,
            showFinanceCards: Boolean,
            showSportsCards: Boolean,
            showPlacesCards: Boolean,
            showGeneratedImageCards: Boolean,
            showChartCards: Boolean,
        ): Pair<CardKey, Any>? {
            // A response with no card attachment, or an attachment without JSON, has no card and
            // gives null.
            val jsonData = card_attachment?.json_data ?: return null
            return deserializeCard(
                jsonData,
                json,
                showWeatherCards,
                showFinanceCards,
                showSportsCards,
                showPlacesCards,
                showGeneratedImageCards,
                showChartCards
            )
        }
}
