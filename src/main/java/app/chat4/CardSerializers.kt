package app.chat4

import kotlinx.serialization.KSerializer

// The serializers of the cards that the compiler plugin writes, under the names the card lists
// (CardAttachmentSerializer, SportsCardAttachmentSerializer) and the Java companions use.

object WeatherCardSerializer : KSerializer<WeatherCard> by WeatherCard.serializer()

object SportsBoxscoreCardSerializer : KSerializer<SportsBoxscoreCard> by SportsBoxscoreCard.serializer()

object SportsStatsCardSerializer : KSerializer<SportsStatsCard> by SportsStatsCard.serializer()

object SportsTeamCardSerializer : KSerializer<SportsTeamCard> by SportsTeamCard.serializer()

object CitationCardSerializer : KSerializer<CitationCard> by CitationCard.serializer()

object ImageCardSerializer : KSerializer<ImageCard> by ImageCard.serializer()

object FinanceCardSingleSerializer : KSerializer<FinanceCardSingle> by FinanceCardSingle.serializer()

object PlacesCardSerializer : KSerializer<PlacesCard> by PlacesCard.serializer()
