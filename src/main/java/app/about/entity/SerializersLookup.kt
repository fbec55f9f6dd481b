/*
 * Maps an integer index to a kotlinx serializer, or in a few cases a plain value, through invoke,
 * so one class can stand in for many zero-argument factories. Nothing is cached: most branches
 * construct a new serializer on each call, and callers get Any? and must cast to the type they
 * expect for that index. The file-level suppression lets the code reach internal kotlinx helpers
 * such as ObjectSerializer and createSimpleEnumSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.about.entity

import cards.ApiClient
import cards.ChatItemSerializer
import cards.ConversationComponent
import conversation.adapter.FinanceEntitySerializer
import conversation.adapter.HourSerializer
import conversation.adapter.Schedule2TeamRawSerializer
import cards.ScheduleSerializer
import conversation.adapter.StockChartDataPointSerializer
import conversation.adapter.TeamItemMarkdownSerializer
import cards.TeamSerializer
import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import posts.PostEntry
import posts.PostList
import tasks.RecurrenceOption
import tasks.TaskModelMode
import tasks.TaskStatus

// Produces the lazily created serializer or value selected by index.
@OptIn(InternalSerializationApi::class)
class SerializersLookup(val index: Int): () -> Any? {
    /**
     * Any index outside 0..28, negative ones included, falls to the else branch; for example index
     * 29 or -1 yields a List<String> serializer, the same as indices 12, 19 and 25.
     */
    override fun invoke(): Any? = when(index) {
        // Polymorphic serializers work only if the concrete subclasses are registered in the
        // format's SerializersModule.
        0 -> PolymorphicSerializer(PostList::class)
        1 -> PolymorphicSerializer(PostEntry::class)
        // Same result as index 1.
        2 -> PolymorphicSerializer(PostEntry::class)
        // Returns a Float rather than a serializer.
        3 -> 0.9F
        // Subclasses and serializers are paired by array position, so a new subtype needs an entry
        // at the same spot in both arrays.
        4 -> SealedClassSerializer(
            "ai.x.grom.tasks.GrokTaskRecurrence",
            RecurrenceOption::class,
            arrayOf(
                RecurrenceOption.Daily::class,
                RecurrenceOption.Monthly::class,
                RecurrenceOption.Once::class,
                RecurrenceOption.Weekly::class,
                RecurrenceOption.Yearly::class
            ),
            arrayOf(
                RecurrenceOption.Daily.serializer(),
                RecurrenceOption.Monthly.serializer(),
                RecurrenceOption.Once.serializer(),
                RecurrenceOption.Weekly.serializer(),
                RecurrenceOption.Yearly.serializer()
            )
        )
        // Archived and Completed are singletons given explicit serial names through
        // ObjectSerializer, matching indices 9 and 10.
        5 -> SealedClassSerializer(
            "ai.x.grom.tasks.GrokTaskStatus",
            TaskStatus::class,
            arrayOf(
                TaskStatus.Archived::class,
                TaskStatus.Completed::class,
                TaskStatus.Paused::class,
                TaskStatus.Scheduled::class
            ),
            arrayOf(
                ObjectSerializer("ai.x.grom.tasks.GrokTaskStatus.Archived", TaskStatus.Archived, emptyArray()),
                ObjectSerializer("ai.x.grom.tasks.GrokTaskStatus.Completed", TaskStatus.Completed, emptyArray()),
                TaskStatus.Paused.serializer(),
                TaskStatus.Scheduled.serializer()
            )
        )
        // Encodes constants by name; index 8 gets a TaskModelMode serializer from the companion
        // instead of this internal helper.
        6 -> createSimpleEnumSerializer("ai.x.grom.tasks.GrokTaskModelMode", TaskModelMode.values())
        7 -> createSimpleEnumSerializer("kotlinx.datetime.DayOfWeek", DayOfWeek.values())
        8 -> TaskModelMode.serializer()
        9 -> ObjectSerializer("ai.x.grom.tasks.GrokTaskStatus.Archived", TaskStatus.Archived, emptyArray())
        10 -> ObjectSerializer("ai.x.grom.tasks.GrokTaskStatus.Completed", TaskStatus.Completed, emptyArray())
        // Returns a Long timestamp that changes on every call.
        11 -> System.nanoTime()
        12 -> ListSerializer(kotlin.String.serializer())
        13 -> MapSerializer(kotlin.String.serializer(), ListSerializer(StockChartDataPointSerializer))
        // Same map of string keys to data point lists as index 13.
        14 -> MapSerializer(kotlin.String.serializer(), ListSerializer(StockChartDataPointSerializer))
        15 -> ListSerializer(FinanceEntitySerializer)
        16 -> MapSerializer(kotlin.String.serializer(), ConversationComponent.serializer())
        17 -> ListSerializer(ApiClient)
        18 -> ListSerializer(HourSerializer)
        19 -> ListSerializer(kotlin.String.serializer())
        20 -> ListSerializer(ChatItemSerializer)
        21 -> ListSerializer(TeamSerializer)
        22 -> ListSerializer(TeamItemMarkdownSerializer)
        23 -> ListSerializer(TeamItemMarkdownSerializer)
        24 -> ListSerializer(TeamItemMarkdownSerializer)
        25 -> ListSerializer(kotlin.String.serializer())
        26 -> ListSerializer(Schedule2TeamRawSerializer)
        27 -> ListSerializer(ScheduleSerializer)
        28 -> ListSerializer(ScheduleSerializer)
        else -> ListSerializer(kotlin.String.serializer())
    }
}
