// ObjectSerializer, createSimpleEnumSerializer and the annotated SealedClassSerializer constructor are published-internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType
import com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment
import com.x.thrift.onboarding.injections.thriftjava.RichTextFormat
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueType
import com.x.thrift.onboarding.injections.thriftjava.TileContent
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKeyBase

/** Builds one of the onboarding serializers, chosen by [kind]. */
@OptIn(InternalSerializationApi::class)
class ThriftSerializerProvider(val kind: Int) : () -> Any {
    /**
     * Maps each kind from 0 to 28 to one serializer, and sends every other value, including
     * negatives, to the TimelineReactionExecution sealed serializer in the else branch. The result
     * is typed Any, so callers must cast it to the serializer type they expect for that kind.
     * Branches that call a constructor here produce a fresh instance on every call.
     */
    override fun invoke(): Any = when (kind) {
            0 -> {
                // Polymorphic serializer for ReferenceObject. The subclass array and the
                // serializer array are paired by position, so both must keep the same length and
                // order. The final empty array means no class annotations are attached.
                SealedClassSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.ReferenceObject",
                    ReferenceObject::class,
                    arrayOf(
                        ReferenceObject.Cashtag::class,
                        ReferenceObject.Hashtag::class,
                        ReferenceObject.Mention::class,
                        ReferenceObject.TwitterList::class,
                        ReferenceObject.Unknown::class,
                        ReferenceObject.Url::class,
                        ReferenceObject.User::class,
                    ),
                    arrayOf<KSerializer<out ReferenceObject>>(
                        app.onboarding.serializers.Team, ReferenceObjectHashtagSerializer,
                        ReferenceObjectMentionSerializer, app.onboarding.serializers.PaddingValues,
                        ObjectSerializer(
                            "com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown",
                            ReferenceObject.Unknown,
                            emptyArray()),
                        ReferenceObjectUrlSerializer,
                        ReferenceObjectUserSerializer,
                    ),
                    emptyArray()
                )
            }
            // Serializer for the object ReferenceObject.Unknown alone, built the same way as the
            // Unknown entry inside kind 0; it has no elements and deserializes to that single
            // instance.
            1 -> {
                ObjectSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown",
                    ReferenceObject.Unknown,
                    emptyArray())
            }
            // Kinds 2 and 4 both concern RelevancePromptDisplayType: this one asks the enum for
            // its own serializer, while kind 4 builds a plain enum serializer from the serial name
            // and values().
            2 -> {
                RelevancePromptDisplayType.serializer()
            }
            // A list whose elements use RelevancePromptDisplayTypeListElement; kind 17 returns an
            // equal list serializer.
            3 -> {
                ListSerializer(app.onboarding.serializers.RelevancePromptDisplayTypeListElement)
            }
            4 -> {
                // The descriptor lists the constants of values() in declaration order, and a
                // decoded index outside that range raises a SerializationException.
                createSimpleEnumSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType",
                    RelevancePromptDisplayType.values())
            }
            5 -> {
                // Keys and values both use the non-null String serializer.
                MapSerializer(String.serializer(), String.serializer())
            }
            6 -> {
                TimelineKeyBase.serializer()
            }
            7 -> {
                // Elements go through RichTextElementSerializer one by one, in list order.
                ListSerializer(app.onboarding.serializers.RichTextElementSerializer)
            }
            8 -> {
                RichTextAlignment.serializer()
            }
            9 -> {
                // Each createSimpleEnumSerializer branch, here and for kinds 4, 12, 13, 18 and 20,
                // pairs an enum's serial name with its values(); kind 13 has no companion branch
                // that asks RosettaColor for its own serializer.
                createSimpleEnumSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment",
                    RichTextAlignment.values())
            }
            // Kind 10 asks ReferenceObject for its own serializer, whereas kind 0 builds the
            // sealed serializer here from explicit subclass and serializer arrays.
            10 -> {
                ReferenceObject.serializer()
            }
            11 -> {
                RichTextFormat.serializer()
            }
            12 -> {
                createSimpleEnumSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.RichTextFormat",
                    RichTextFormat.values())
            }
            13 -> {
                createSimpleEnumSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.RosettaColor",
                    RosettaColor.values())
            }
            14 -> {
                // HorizonIcon, SettingsListCoverDisplayType, SettingsValueType, TileContent,
                // TimelineEntry and TimelineReactionExecution also ask their own type for a
                // serializer, and all but HorizonIcon have another branch that builds one
                // explicitly as well.
                HorizonIcon.serializer()
            }
            15 -> {
                SettingsListCoverDisplayType.serializer()
            }
            16 -> {
                ListSerializer(app.onboarding.serializers.SettingsListCoverElementSerializer)
            }
            // Same list serializer as kind 3.
            17 -> {
                ListSerializer(app.onboarding.serializers.RelevancePromptDisplayTypeListElement)
            }
            18 -> {
                createSimpleEnumSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType",
                    SettingsListCoverDisplayType.values())
            }
            19 -> {
                SettingsValueType.serializer()
            }
            20 -> {
                createSimpleEnumSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.SettingsValueType",
                    SettingsValueType.values())
            }
            21 -> {
                TileContent.serializer()
            }
            22 -> {
                // TileContent has three subclasses paired by position with three serializers; the
                // Unknown case again uses an ObjectSerializer for its singleton.
                SealedClassSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.TileContent",
                    TileContent::class,
                    arrayOf(
                        TileContent.CallToAction::class,
                        TileContent.Standard::class,
                        TileContent.Unknown::class,
                    ),
                    arrayOf<KSerializer<out TileContent>>(
                        app.onboarding.serializers.VideoPlaybackConfig, TileStandardSerializer,
                        ObjectSerializer(
                            "com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown",
                            TileContent.Unknown,
                            emptyArray()),
                    ),
                    emptyArray()
                )
            }
            // Separate serializer for TileContent.Unknown, matching the one inside kind 22.
            23 -> {
                ObjectSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown",
                    TileContent.Unknown,
                    emptyArray())
            }
            24 -> {
                ListSerializer(app.onboarding.serializers.TilesCarouselElementSerializer)
            }
            25 -> {
                TimelineEntry.serializer()
            }
            26 -> {
                // Two subclasses for TimelineEntry, Tweet and Unknown, matched in order to the two
                // serializers.
                SealedClassSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.TimelineEntry",
                    TimelineEntry::class,
                    arrayOf(
                        TimelineEntry.Tweet::class,
                        TimelineEntry.Unknown::class,
                    ),
                    arrayOf<KSerializer<out TimelineEntry>>(
                        app.onboarding.serializers.LocalUploadStatus,
                        ObjectSerializer(
                            "com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown",
                            TimelineEntry.Unknown,
                            emptyArray()),
                    ),
                    emptyArray()
                )
            }
            // Separate Unknown serializer, matching the one inside kind 26.
            27 -> {
                ObjectSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown",
                    TimelineEntry.Unknown,
                    emptyArray())
            }
            // Kind 28 is the last explicit case; any kind not listed above falls through to the
            // else branch.
            28 -> {
                TimelineReactionExecution.serializer()
            }
            else -> {
                // Reached for kind 29 and for any other unmatched value, such as -1 or 100. The
                // four TimelineReactionExecution subclasses are paired by position with four
                // serializers, the last an ObjectSerializer for Unknown.
                SealedClassSerializer(
                    "com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution",
                    TimelineReactionExecution::class,
                    arrayOf(
                        TimelineReactionExecution.GraphQLRemote::class,
                        TimelineReactionExecution.Immediate::class,
                        TimelineReactionExecution.Remote::class,
                        TimelineReactionExecution.Unknown::class,
                    ),
                    arrayOf<KSerializer<out TimelineReactionExecution>>(
                        TimelineReactionExecutionGraphQLRemoteSerializer, TimelineReactionExecutionImmediateSerializer,
                        GrpcCallHelper,
                        ObjectSerializer(
                            "com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Unknown",
                            TimelineReactionExecution.Unknown,
                            emptyArray()),
                    ),
                    emptyArray()
                )
            }
        }

}
