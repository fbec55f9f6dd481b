// The serializers are built with the serialization plugin's internal API.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
import com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType
import com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKeyBase
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Creates the lazily built child serializers of the onboarding models, picked by id.
class SerializerSupplier(val id: Int) : Function0<Any> {
    /**
     * Builds a new serializer on every call, chosen by id. The result is typed Any, so the caller
     * has to cast it to the KSerializer it expects. Implementing Function0 lets an instance be
     * handed straight to lazy as its initializer. Any id outside 0 to 28, negative ones included,
     * falls through to the ReactiveTrigger.Unknown object serializer.
     */
    override fun invoke(): Any {
        return when (id) {
            // Ids 0, 5, 7 and 20 through 23 all yield the same kind of list serializer, and each
            // call creates its own new instance.
            0 -> ListSerializer(LoadingState)
            // The enum serializer takes its entries from values(), so its constants follow the
            // declaration order of FacepileActionType; id 26 gives the companion's serializer
            // instead.
            1 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.FacepileActionType", FacepileActionType.values())
            // SealedClassSerializer pairs the subclass array and the serializer array by position,
            // so both must list the subclasses in the same order and with the same length. The
            // final empty array carries no class annotations.
            2 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.FeedbackAction",
                FeedbackAction::class,
                arrayOf(FeedbackAction.DismissAction::class, FeedbackAction.Unknown::class),
                arrayOf<KSerializer<out FeedbackAction>>(DismissActionSerializer, ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.Unknown", FeedbackAction.Unknown, emptyArray())),
                emptyArray()
            )
            // This is the same object serializer that id 2 builds internally for
            // FeedbackAction.Unknown, here created on its own with no annotations.
            3 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.Unknown", FeedbackAction.Unknown, emptyArray())
            4 -> ListSerializer(FeedbackAction.Companion.serializer())
            5 -> ListSerializer(LoadingState)
            // Ids 6, 8, 11, 12, 26 and 27 delegate to companion serializer() functions. Ids 1, 9,
            // 10, 13, 14 and 18 build plain enum serializers from a serial name and values(). Ids
            // 4 and 17 wrap companion serializers in lists.
            6 -> TimelineKeyBase.Companion.serializer()
            7 -> ListSerializer(LoadingState)
            8 -> HalfCoverDisplayType.Companion.serializer()
            9 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType", HalfCoverDisplayType.values())
            10 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.HorizonIcon", HorizonIcon.values())
            11 -> ImageDisplayType.Companion.serializer()
            12 -> ImageAnimationType.Companion.serializer()
            13 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType", ImageAnimationType.values())
            14 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType", ImageDisplayType.values())
            // Four subclasses map to four serializers in order: FullCover, HalfCover,
            // SettingsListCover, then the Unknown object.
            15 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction",
                ImmediateReaction::class,
                arrayOf(
                    ImmediateReaction.FullCover::class,
                    ImmediateReaction.HalfCover::class,
                    ImmediateReaction.SettingsListCover::class,
                    ImmediateReaction.Unknown::class
                ),
                arrayOf<KSerializer<out ImmediateReaction>>(
                    ImmediateFullCoverSerializer,
                    ImmediateHalfCoverSerializer,
                    ImmediateSettingsListCoverSerializer,
                    ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown", ImmediateReaction.Unknown, emptyArray())
                ),
                emptyArray()
            )
            16 -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown", ImmediateReaction.Unknown, emptyArray())
            17 -> ListSerializer(ImmediateReaction.Companion.serializer())
            18 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus", InNetworkStatus.values())
            // Only id 19 lists BoxState, and ids 24 and 25 list longs.
            19 -> ListSerializer(BoxState)
            20 -> ListSerializer(LoadingState)
            21 -> ListSerializer(LoadingState)
            22 -> ListSerializer(LoadingState)
            23 -> ListSerializer(LoadingState)
            24 -> ListSerializer(LongSerializer)
            25 -> ListSerializer(LongSerializer)
            26 -> FacepileActionType.Companion.serializer()
            27 -> UserFacepileDisplayType.Companion.serializer()
            // Uses the same positional pairing as ids 2 and 15, with three entries ending in the
            // Unknown object.
            28 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger",
                ReactiveTrigger::class,
                arrayOf(
                    ReactiveTrigger.TimelineItemReactiveTriggers::class,
                    ReactiveTrigger.TweetReactiveTrigger::class,
                    ReactiveTrigger.Unknown::class
                ),
                arrayOf<KSerializer<out ReactiveTrigger>>(
                    TimelineItemReactiveTriggersSerializer,
                    TweetReactiveTriggerSerializer,
                    ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown", ReactiveTrigger.Unknown, emptyArray())
                ),
                emptyArray()
            )
            else -> ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown", ReactiveTrigger.Unknown, emptyArray())
        }
    }
}
