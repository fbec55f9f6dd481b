package app.cardmappers

import ai.x.grom.chat.CardKey
import app.chat4.CardId
import app.chat4.SportsBoxscoreCard
import app.chat4.SportsScheduleCard
import app.chat4.SportsStandingsCard
import app.chat4.SportsStatsCard
import app.chat4.SportsTeamCard
import app.chat4.SportsTeamStat
import app.json.JsonSettings
import conversation.adapter.BoxscoreItem
import conversation.adapter.SportsBoxscoreCardRaw
import conversation.adapter.SportsScheduleCardRaw
import conversation.adapter.SportsStatsCardRaw
import conversation.adapter.SportsTeamCardRaw
import conversation.adapter.StandingsVisuals
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Turns a sports card of the response's JSON into the card the chat shows. Which card it is
 * follows from what its visuals hold: a schedule, a box score, standings, a stats table or a team.
 * Any other sports card (a player page) gives null.
 */
object SportsCardParser {

    /** A standings card as the JSON carries it (the other sports cards have their own raw form). */
    @Serializable
    private data class StandingsCardRaw(
        val id: String,
        val cardType: String,
        val sport: String,
        val answer: conversation.adapter.SportsAnswer? = null,
        val visuals: StandingsVisuals,
    )

    @JvmStatic
    fun parse(json: JsonSettings, cardJson: String): Pair<CardKey, Any>? {
        val visuals = json.instance.parseToJsonElement(cardJson).jsonObject["visuals"] as? JsonObject ?: return null
        val card: Any = when {
            "schedule" in visuals -> {
                val raw = json.decode(cardJson, SportsScheduleCardRaw.serializer())
                val colors = raw.visuals.colors
                SportsScheduleCard(
                    CardId(raw.id), raw.cardType, raw.sport, colors.primary, colors.secondary, raw.answer?.text,
                    raw.visuals.schedule.scheduled.map { (it as BoxscoreItem).toScheduleItem() },
                    raw.visuals.schedule.completed.map { (it as BoxscoreItem).toScheduleItem() },
                )
            }
            "boxscore" in visuals -> {
                val raw = json.decode(cardJson, SportsBoxscoreCardRaw.serializer())
                val game = raw.visuals.boxscore
                val colors = raw.visuals.colors
                SportsBoxscoreCard(
                    CardId(raw.id), raw.cardType, raw.sport, game.date, game.status, game.homeTeam, game.awayTeam,
                    colors.primary, colors.secondary, game.summary,
                )
            }
            "standings" in visuals -> {
                val raw = json.decode(cardJson, StandingsCardRaw.serializer())
                val colors = raw.visuals.colors
                SportsStandingsCard(
                    CardId(raw.id), raw.cardType, raw.sport, colors.primary, colors.secondary, raw.answer?.text,
                    raw.visuals.standings.map { SportsTeamStat(it.name, it.abbreviation, it.logo) },
                )
            }
            "table" in visuals -> {
                val raw = json.decode(cardJson, SportsStatsCardRaw.serializer())
                val colors = raw.visuals.colors
                SportsStatsCard(
                    CardId(raw.id), raw.cardType, raw.sport, colors.primary, colors.secondary, raw.answer?.text,
                    raw.visuals.table,
                )
            }
            // A team's page: the team and the card's answer; its JSON carries no standings or
            // schedule tables, so those stay empty.
            "team" in visuals -> {
                val raw = json.decode(cardJson, SportsTeamCardRaw.serializer())
                val team = raw.visuals.team
                val colors = raw.visuals.colors
                SportsTeamCard(
                    CardId(raw.id), raw.cardType, raw.sport, team.name, team.abbreviation, team.logo,
                    colors.primary, colors.secondary, raw.answer?.text,
                    standingsMarkdown = "", scheduleMarkdown = "",
                )
            }
            else -> return null
        }
        return Pair(CardKey((card as app.chat4.CardAttachment).id), card)
    }

    private fun BoxscoreItem.toScheduleItem() =
        SportsScheduleCard.Item(date = date, status = status, home = homeTeam, away = awayTeam)
}
