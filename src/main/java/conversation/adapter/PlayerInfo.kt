package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

// A player card's details: the bio and the stats, games and splits tables as they come.
@Serializable(with = PlayerDetailsRawSerializer::class)
data class PlayerInfo(
    val bio: PlayerBioRaw,
    val stats: List<Any> = emptyList(),
    val games: List<Any> = emptyList(),
    val splits: List<Any> = emptyList(),
) {
    companion object {
        // Slot 0 is the bio's; slots 1 to 3 read any JSON rows.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { PlayerBioRaw.serializer() as KSerializer<Any?> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
        )
    }
}
