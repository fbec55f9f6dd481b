/*
 * Maps an integer id to a value that is built when invoke is called. The values are serializers
 * for lists, maps, enums and one sealed hierarchy, java.time formatters for offsets and year-month
 * text, Unit, or fixed error message strings. An instance can stand wherever a () -> Any? is
 * expected, so a caller can put off building a value until it is first needed. Nothing is cached
 * here, so keeping a result is up to the caller, and the caller must cast the Any? to the type its
 * id produces.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers2

import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.ActionType
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import java.time.format.DateTimeFormatterBuilder
import java.time.format.SignStyle
import java.time.temporal.ChronoField
import image.args.ContainerId
import image.args.Local
import image.args.MediaContainer
import image.args.LocalSerializer
import image.args.MediaContainerIdVideoSerializer

/**
 * Supplies the lazily created value selected by [id]: serializers, date-time formatters or messages.
 */
class LazyValueFactory(@JvmField val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Ids that are not listed, including negative ones and any above 28, fall through to the
        // else branch and get a list serializer over ActionListSubtaskSerializer.
        return when (id) {
            0 -> SignOnProvider.serializer()
            1 -> ListSerializer(String.serializer())
            2 -> OneTapInputType.serializer()
            // Builds the enum serializer directly from the enum's values() array, using the enum's
            // fully qualified class name as the serial name.
            3 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType", OneTapInputType.values())
            4 -> ListSerializer(SettingsListInputSerializer)
            5 -> SignOnProvider.serializer()
            6 -> ListSerializer(TopicsSelectorInputSerializer)
            7 -> ListSerializer(TopicsSelectorItemSerializer)
            8, 9, 10, 11, 12 -> ListSerializer(Long.serializer())
            13 -> MapSerializer(Long.serializer(), Int.serializer())
            // Offset ID style with colons, for example +05:30; a zero offset prints as Z, and
            // case-insensitive parsing also accepts z.
            14 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter()
            // A zero offset prints as Z. Otherwise it prints hours, then minutes and seconds only
            // when they are non-zero, with no colons: +05:30 gives +0530 and +05:00 gives +05.
            15 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter()
            // A zero offset prints as +0000, and other offsets print as hours and minutes without
            // a colon, for example -03:00 gives -0300.
            16 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter()
            // The year takes 4 to 10 digits and carries a sign only when it needs more than 4:
            // March 2024 prints as 2024-03, and year 12345 prints as +12345-03.
            17 -> DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter()
            18 -> Unit
            // The subclass and serializer arrays pair up by position, Local with LocalSerializer
            // and MediaContainer with MediaContainerIdVideoSerializer, so they must keep the same
            // length and order.
            19, 20 -> SealedClassSerializer("ai.x.grom.image.args.MediaContainerId", ContainerId::class, arrayOf(Local::class, MediaContainer::class), arrayOf(LocalSerializer, MediaContainerIdVideoSerializer), arrayOf<Annotation>())
            21 -> ListSerializer(String.serializer())
            22 -> "Failed to deserialize result from WorkInfo"
            23 -> "Missing UUID in input data"
            24 -> "Cannot focus - resolution not set yet"
            25 -> "IllegalArgumentException: Invalid bitmap parameters during image conversion"
            26 -> "Failed to compress NV21 to JPEG"
            27 -> "Failed to extract bytes from plane"
            28 -> ActionType.serializer()
            else -> ListSerializer(ActionListSubtaskSerializer)
        }
    }
}
