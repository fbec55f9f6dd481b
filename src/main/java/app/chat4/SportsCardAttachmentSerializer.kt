/*
 * Builds the serializer for the sealed SportsCardAttachment type and dispatches by serial name to
 * one of six subclass serializers, WeatherCard among them. The same six also appear in
 * CardAttachmentSerializer's lists, so these cards encode the same way under either parent type.
 */
package app.chat4

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object SportsCardAttachmentSerializer {
    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<SportsCardAttachment> {
        // Classes and serializers are paired by position, so the two lists must stay aligned.
        return SealedClassSerializer(
            "ai.x.grom.chat.GrokChatComponent.CardAttachment.SportsCardAttachment",
            SportsCardAttachment::class,
            arrayOf(
                SportsBoxscoreCard::class,
                SportsStandingsCard::class,
                WeatherCard::class,
                SportsScheduleCard::class,
                SportsStatsCard::class,
                SportsTeamCard::class,
            ),
            arrayOf(
                SportsBoxscoreCardSerializer,
                SportsStandingsCardSerializer,
                WeatherCardSerializer,
                SportsScheduleCardSerializer,
                SportsStatsCardSerializer,
                SportsTeamCardSerializer,
            ),
        )
    }
}
