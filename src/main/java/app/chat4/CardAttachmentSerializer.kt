/*
 * Builds the kotlinx.serialization serializer for the sealed CardAttachment type, covering
 * fourteen card subclasses under one descriptor name. SealedClassSerializer picks a subclass by
 * the serial name in that subclass serializer's descriptor, so encoding and decoding go to the
 * generated serializer listed for that class.
 */
package app.chat4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object CardAttachmentSerializer {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<CardAttachment> {
        // The two arrays are paired by position, so a class added to one list must go at the same
        // index in the other. The library rejects arrays of unequal length, and two subclasses
        // that share a serial name make construction throw.
        return SealedClassSerializer(
            "ai.x.grom.chat.GrokChatComponent.CardAttachment",
            CardAttachment::class,
            arrayOf(
                FinanceCardSingle::class,
                CitationCard::class,
                FinanceCardComparison::class,
                ChartCard::class,
                ImageCard::class,
                ImageGenerationCard::class,
                PlacesCard::class,
                SportsBoxscoreCard::class,
                SportsStandingsCard::class,
                WeatherCard::class,
                SportsScheduleCard::class,
                SportsStatsCard::class,
                SportsTeamCard::class,
                SuggestionCard::class,
            ),
            arrayOf(
                FinanceCardSingleSerializer,
                CitationCardSerializer,
                FinanceCardComparisonSerializer,
                ChartCardSerializer,
                ImageCardSerializer,
                ImageGenerationCardSerializer,
                PlacesCardSerializer,
                SportsBoxscoreCardSerializer,
                SportsStandingsCardSerializer,
                WeatherCardSerializer,
                SportsScheduleCardSerializer,
                SportsStatsCardSerializer,
                SportsTeamCardSerializer,
                SuggestionCardSerializer,
            ),
        )
    }
}
