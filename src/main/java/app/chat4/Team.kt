package app.chat4

import conversation.adapter.TeamInfo
import kotlinx.serialization.KSerializer

/** A team as the sports cards show it (name, logo, score, link): the response's [TeamInfo]. */
typealias Team = TeamInfo

/** The serializer of [Team], as the schedule item's serializer and TeamCompanion use it. */
object TeamSerializer : KSerializer<Team> by TeamInfo.serializer()
