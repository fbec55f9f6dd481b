/*
 * Models the text that comes with a sports card and exposes generated serializers under lookup
 * names.
 */
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// The text answer that comes with a sports card.
@Serializable
data class SportsAnswer(
    val text: String? = null,
)

/**
 * text defaults to null, so an empty object decodes to SportsAnswer(null).
 */
internal val SportsAnswerSerializer: KSerializer<SportsAnswer> = SportsAnswer.serializer()

internal val ScheduleVisualsSerializer: KSerializer<ScheduleVisuals> = ScheduleVisuals.serializer()

internal val StandingTeamRawSerializer: KSerializer<StandingTeamRaw> = StandingTeamRaw.serializer()
