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
import kotlinx.serialization.SerializationException
import pellevo.AddResponseResponse

/**
 * Turns the card JSON that a model response carries into the card the chat shows, keyed by its
 * id (moved out of ChatHelpers, where the history builder calls it too). A card that fails to
 * decode is logged under this object's name and comes back null.
 */
object SafeCardDeserializer {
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
            var pair: Pair<CardKey, Any>? = null
            // Branches are tried in order, and the first marker found picks the decoder.
            // "generated_image_card" contains "image_card", so the generated branch must stay
            // ahead of the plain image branch. Any JSON mentioning several markers likewise goes
            // to the earliest branch.
            if (showGeneratedImageCards && cardJson.contains("generated_image_card")) {
                try {
                    val card = ChatSupport.toGeneratedImageCard(
                        json.decode(cardJson, GeneratedImageCardRaw.serializer()) as GeneratedImageCardRaw
                    )
                    pair = Pair(CardKey(card.id), card)
                } catch (e: SerializationException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                }
            } else if (cardJson.contains("citation_card")) {
                try {
                    val raw = json.decode(cardJson, CitationCardRaw.serializer()) as CitationCardRaw
                    val id = raw.id
                    val card = CitationCard(CardId(id), raw.cardType, raw.url)
                    pair = Pair(CardKey(id), card)
                } catch (e: SerializationException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                }
            } else if (cardJson.contains("image_card")) {
                try {
                    val card = (json.decode(cardJson, ImageCardRaw.serializer()) as ImageCardRaw).toImageCard()
                    pair = Pair(CardKey(card.id), card)
                } catch (e: SerializationException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                }
            } else if (showWeatherCards && cardJson.contains("weather_card")) {
                try {
                    val card = WeatherMapper.toWeatherCard(
                        json.decode(cardJson, WeatherCardRaw.serializer()) as WeatherCardRaw
                    )
                    pair = Pair(CardKey(card.id), card)
                } catch (e: SerializationException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                }
            } else if (showFinanceCards && cardJson.contains("finance_card")) {
                try {
                    // A null from parseFinanceCard for a non-finance type passes through.
                    pair = ChatHelpers.parseFinanceCard(json, cardJson)
                } catch (e: SerializationException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                }
            } else if (showSportsCards && cardJson.contains("sports_card")) {
                try {
                    pair = SportsCardParser.parse(json, cardJson)
                } catch (e: SerializationException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                }
            } else if (showPlacesCards && cardJson.contains("places_card")) {
                try {
                    val card = PlacesMapper.toPlacesCard(
                        json.decode(cardJson, PlacesCardRaw.serializer()) as PlacesCardRaw
                    )
                    pair = Pair(CardKey(card.id), card)
                } catch (e: SerializationException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                }
            } else if (showChartCards && cardJson.contains("chart_card")) {
                try {
                    val card = CompatHelpers.toChartCard(
                        json.decode(cardJson, ChartCardRaw.serializer()) as ChartCardRaw
                    )
                    pair = Pair(CardKey(card.id), card)
                } catch (e: SerializationException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                } catch (e: IllegalArgumentException) {
                    ErrorLog.logError("SafeCardDeserializer", e)
                }
            }
            return pair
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
            // Without an attachment or its json_data, null is returned and the decoder is never
            // called.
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
