package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// A player card's details: the bio and the stats, games and splits tables (markdown, each with its scope).
@Serializable(with = PlayerDetailsRawSerializer::class)
data class PlayerInfo(
    val bio: PlayerBioRaw,
    val stats: List<Any> = emptyList(),
    val games: List<Any> = emptyList(),
    val splits: List<Any> = emptyList(),
) {
    companion object {
        // Slot 0 is the bio's; slots 1 to 3 read the tables (the three TeamItemMarkdown lists of the
        // app's serializer lookup, app.about.entity.SerializersLookup 22 to 24).
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { PlayerBioRaw.serializer() as KSerializer<Any?> },
            lazy { ListSerializer(TeamItemMarkdownSerializer) as KSerializer<Any?> },
            lazy { ListSerializer(TeamItemMarkdownSerializer) as KSerializer<Any?> },
            lazy { ListSerializer(TeamItemMarkdownSerializer) as KSerializer<Any?> },
        )
    }
}
