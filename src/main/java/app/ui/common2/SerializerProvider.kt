/*
 * Maps an integer id to a freshly built object, mostly kotlinx.serialization serializers but also
 * theme colour sets, lists of Coil service loader targets and a channel. The result is typed Any,
 * so each caller must know which id gives which type and cast the result. invoke keeps no cache:
 * every call runs the matching branch again and builds new instances. Ids that no branch covers
 * fall through to the else branch, which builds a channel instead of failing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") @file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.ui.common2

import app.chat.model.GrokSurveyChoices
import app.chat.model.GrokSurveyChoicesSerializer
import app.chat.model.GrokSurveyElement
import app.chat.model.GrokSurveyTextBox
import app.chat.model.GrokSurveyTextBoxSerializer
import app.chat.model.GrokSurveyThumbs
import app.chat.model.GrokSurveyThumbsSerializer
import app.chat.model.GrokTextBoxSize
import app.chat.model.SuggestedPromptItemSerializer
import app.chat.model.SurveyThumbsType
import app.chat.model.WeightedItemSerializer
import app.feed.IdleState
import app.feed.ConnectingState
import app.feed.DisconnectedState
import app.feed.ResultItemState
import app.feed.CopyLinkDestination
import app.feed.ModeratedError
import app.feed.OtherError
import app.feed.UpscaleFailureError
import app.graphics.BorderHelper
import app.graphics.BorderShape
import app.posts.PostList
import app.posts.PostPayload
import app.sharedtransition.ui.Palette
import app.theme2.ThemeColors
import app.suggestions.SuggestionType2
import app.shared.SharedHelpers
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.ObjectSerializer
import java.util.ServiceConfigurationError
import coil3.gif.internal.GifDecoderServiceLoaderTarget
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
import coil3.video.internal.MediaDataSourceFetcherServiceLoaderTarget
import coil3.video.internal.VideoFrameDecoderServiceLoaderTarget

/** Produces the value selected by [id] each time it is invoked. */
class SerializerProvider(val id: Int) : () -> Any {
    /**
     * A switch on the fixed id picks the value. Ids 0 to 28 have their own branches, and any other
     * id, including a negative one, reaches the else branch.
     */
    override fun invoke(): Any {
        val evaluated = when (id) {
            // Each ObjectSerializer encodes its singleton as an empty structure under the given
            // serial name, so the name must match what other serializers register for that object.
            0 -> ObjectSerializer(
                "com.x.ui.common.UsernameBadgeType.SuperFollower",
                SuperFollower,
                emptyArray()
            )
            1 -> ObjectSerializer(
                "com.x.ui.common.UsernameBadgeType.Verified",
                Verified,
                emptyArray()
            )
            // A list of survey elements. Each element is written with the sealed serializer of its
            // subclass, and the two arrays pair the classes with their serializers by position.
            2 -> ListSerializer(
                SealedClassSerializer(
                    "ai.x.grom.chat.model.GrokSurveyElement",
                    GrokSurveyElement::class,
                    arrayOf(GrokSurveyChoices::class, GrokSurveyTextBox::class, GrokSurveyThumbs::class),
                    arrayOf(GrokSurveyChoicesSerializer, GrokSurveyTextBoxSerializer, GrokSurveyThumbsSerializer),
                    emptyArray()
                )
            )
            // Ids 3 and 10 give equal but separate list-of-string serializers.
            3 -> ListSerializer(String.serializer())
            4 -> ListSerializer(WeightedItemSerializer)
            // Ids 5 and 7 both serialize GrokTextBoxSize, and ids 8 and 9 both serialize
            // SurveyThumbsType. The lower id of each pair calls the type's own serializer(), while
            // the higher id builds an EnumSerializer directly from the entries.
            5 -> GrokTextBoxSize.serializer()
            6 -> ListSerializer(SuggestedPromptItemSerializer)
            7 -> EnumSerializer("ai.x.grom.chat.model.GrokTextBoxSize", GrokTextBoxSize.entries.toTypedArray())
            8 -> SurveyThumbsType.serializer()
            9 -> EnumSerializer("ai.x.grom.chat.model.SurveyThumbsType", SurveyThumbsType.entries.toTypedArray())
            10 -> ListSerializer(String.serializer())
            11 -> EnumSerializer("ai.x.grom.chat.searchsuggestions.SuggestionType", SuggestionType2.entries.toTypedArray<SuggestionType2>())
            // Any failure while building the two targets is rethrown as ServiceConfigurationError,
            // keeping the original as the cause. The result is then copied through
            // SharedHelpers.unmodifiableListCopy. Id 13 does the same for the two decoder targets.
            12 -> {
                val iterator = try {
                    listOf(MediaDataSourceFetcherServiceLoaderTarget(), OkHttpNetworkFetcherServiceLoaderTarget()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                SharedHelpers.unmodifiableListCopy(iterator.asSequence().toList())
            }
            13 -> {
                val iterator = try {
                    listOf(GifDecoderServiceLoaderTarget(), VideoFrameDecoderServiceLoaderTarget()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                SharedHelpers.unmodifiableListCopy(iterator.asSequence().toList())
            }
            // PolymorphicSerializer with no class annotations picks the concrete subtype at
            // runtime from the serializers module used by the format.
            14 -> PolymorphicSerializer(PostList::class, emptyArray())
            15 -> PolymorphicSerializer(PostPayload::class, emptyArray())
            // Ids 16, 17 and 18 each build a new ThemeColors with thirteen arguments. Id 16 passes
            // true as the first argument and the other two pass false. The colours come from
            // Palette, from BorderShape.color on fixed values, or from BorderHelper.withAlpha.
            16 -> ThemeColors(
                true,
                Palette.accent,
                Palette.primaryTextLight,
                Palette.secondaryTextLight,
                Palette.borderLight,
                Palette.white,
                Palette.accentLight,
                Palette.borderLight,
                Palette.white,
                BorderHelper.withAlpha(Palette.white, 0.75f),
                BorderShape.color(4293717744L),
                Palette.surfaceLight,
                Palette.surfaceVariantLight
            )
            17 -> ThemeColors(
                false,
                Palette.accent,
                Palette.white,
                BorderShape.color(4287142310L),
                BorderShape.color(4282209382L),
                Palette.white,
                Palette.accent,
                BorderShape.color(4281877581L),
                BorderShape.color(4279574571L),
                BorderShape.color(3205832747L),
                BorderShape.color(4279245090L),
                BorderShape.color(4279644227L),
                BorderShape.color(4279772208L)
            )
            18 -> ThemeColors(
                false,
                Palette.accent,
                BorderShape.color(4292467161L),
                BorderShape.color(4286350218L),
                BorderShape.color(4281283382L),
                Palette.white,
                Palette.accent,
                BorderShape.color(4281283382L),
                Palette.black,
                BorderHelper.withAlpha(Palette.black, 0.5f),
                BorderShape.color(4279374612L),
                BorderShape.color(4278525227L),
                BorderShape.color(4279572508L)
            )
            19 -> { }
            20 -> { }
            // The serial names in ids 21 to 28 must match the names that other serializers use for
            // these same objects.
            21 -> ObjectSerializer(
                "ai.x.grom.image.api.model.MediaShareDestination.CopyLink",
                CopyLinkDestination,
                emptyArray()
            )
            22 -> ObjectSerializer(
                "ai.x.grom.image.api.model.MediaShareDestination.More",
                ResultItemState,
                emptyArray()
            )
            23 -> ObjectSerializer(
                "ai.x.grom.image.api.model.SocketConnectionState.Connected",
                IdleState,
                emptyArray()
            )
            24 -> ObjectSerializer(
                "ai.x.grom.image.api.model.SocketConnectionState.Connecting",
                ConnectingState,
                emptyArray()
            )
            25 -> ObjectSerializer(
                "ai.x.grom.image.api.model.SocketConnectionState.Disconnected",
                DisconnectedState,
                emptyArray()
            )
            26 -> ObjectSerializer(
                "ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError.Moderated",
                ModeratedError,
                emptyArray()
            )
            27 -> ObjectSerializer(
                "ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError.Other",
                OtherError,
                emptyArray()
            )
            28 -> ObjectSerializer(
                "ai.x.grom.image.api.model.VideoGenerationContract.VideoGenerationError.UpscaleFailure",
                UpscaleFailureError,
                emptyArray()
            )
            else -> SharedHelpers.createChannel(-2, null, null, 6)
        }
        return evaluated
    }
}
