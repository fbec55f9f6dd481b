/*
 * Holds a schedule card's games and the element serializers of its two lists: slot 0 for
 * scheduled, slot 1 for completed.
 */
package conversation.adapter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

// A schedule card's games: those still to play and those played.
@Serializable(with = ScheduleDetailsSerializer::class)
data class ScheduleDetails(
    val scheduled: List<Any> = emptyList(),
    val completed: List<Any> = emptyList(),
) {
    companion object {
        /**
         * Both slots decode elements as BoxscoreItem, though the lists are typed Any. Lazy builds
         * each serializer on first read.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers: Array<Lazy<KSerializer<List<Any>>>> = arrayOf(
            lazy { ListSerializer(BoxscoreItemSerializer) as KSerializer<List<Any>> },
            lazy { ListSerializer(BoxscoreItemSerializer) as KSerializer<List<Any>> },
        )
    }
}
