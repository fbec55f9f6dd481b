/*
 * Maps a fixed integer id to a serializer, a message string or an initialization side effect, and
 * builds the value anew on each invoke call. An instance holds one id, and calling it as a no-arg
 * function produces that id's value. Most ids yield kotlinx.serialization serializers: lists,
 * sealed-class and object serializers keyed by literal serial names, and an enum serializer. Id 7
 * yields null, and ids 17 and 18 yield text. The file-level suppress and opt-in allow the internal
 * constructors ObjectSerializer and createSimpleEnumSerializer to be called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.highlights

import app.image.args.ImagineImageArgs
import image.args.ImagineSingleMediaArgs
import app.image.args.ImagineVideoArgs
import app.image.args.NumericPostId
import image.args.PostId
import app.image.args.StringPostId
import app.media.MediaItem
import app.media.MediaType
import app.navigation.GrokDeepLink
import app.registry.SharedRegistry
import app.serialization.WrappedSerializer
import dev.snipme.highlights.model.CodeHighlight
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import gen.twitter.strato.graphql.timelines.articles.ArticleSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleTimeline
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Builds a lazily requested serializer or message, chosen by id.
class SerializerFactory(private val id: Int) : () -> Any? {

    override fun invoke(): Any? = when (id) {
        0 -> WrappedSerializer(HighlightsPost.serializer(), 1)
        1 -> ListSerializer(HighlightsMedia.serializer())
        2 -> ListSerializer(HighlightsUser.serializer())
        3 -> ListSerializer(HighlightsStory.serializer())
        4 -> ListSerializer(HighlightsCitation.serializer())
        5 -> ListSerializer(String.serializer())
        6 -> ListSerializer(HighlightsMention.serializer())
        7 -> {
            // Only touches the registry so that it gets initialized.
            SharedRegistry.items
            // The result is null, so only the registry access above matters for id 7.
            null
        }
        // The serial name string is written into the encoded type discriminator, so changing it
        // breaks decoding of previously encoded data.
        8 -> SealedClassSerializer(
            "dev.snipme.highlights.model.CodeHighlight",
            CodeHighlight::class,
            arrayOf(rf.c_2::class, rf.k_2::class),
            arrayOf(rf.a_2, rf.i_2),
            emptyArray()
        )
        // The eight ids 9 through 16 all return the same construction, built as a new instance per
        // call.
        9, 10, 11, 12, 13, 14, 15, 16 -> Sh.I_2(rf.l, 1)
        // Ids 17 and 18 return plain text rather than a serializer, so the result type varies by
        // id.
        17 -> "Failed to load story"
        18 -> "Failed to load source posts"
        19, 20 -> MediaType.serializer()
        // The literal serial name differs from the Kotlin package path and must stay as written to
        // match encoded data; decoding yields the Landing singleton itself.
        21 -> ObjectSerializer(
            "ai.x.navigation.GrokDeepLink.Imagine.Landing",
            GrokDeepLink.Imagine.Landing,
            emptyArray()
        )
        // The subclass and serializer arrays are paired by index: NumericPostId at index 0 uses
        // NumericPostId.serializer(), so reordering only one array would mismatch them.
        22 -> SealedClassSerializer(
            "ai.x.grom.image.args.PostId",
            PostId::class,
            arrayOf(NumericPostId::class, StringPostId::class),
            arrayOf(NumericPostId.serializer(), StringPostId.serializer()),
            emptyArray()
        )
        23 -> ObjectSerializer("ai.x.navigation.GrokDeepLink.SuperGrok", GrokDeepLink.SuperGrok, emptyArray())
        24 -> ObjectSerializer("ai.x.navigation.GrokDeepLink.Voice", GrokDeepLink.Voice, emptyArray())
        25 -> SealedClassSerializer(
            "ai.x.grom.image.args.ImagineSingleMediaArgs",
            ImagineSingleMediaArgs::class,
            arrayOf(ImagineImageArgs::class, ImagineVideoArgs::class),
            arrayOf(ImagineImageArgs.serializer(), ImagineVideoArgs.serializer()),
            emptyArray()
        )
        26 -> ListSerializer(MediaItem.serializer())
        // Enum entries are encoded by name, in the order that values() returns them.
        27 -> createSimpleEnumSerializer(
            "gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType",
            ArticleListSeedType.values()
        )
        28 -> {
            // Touches the companion so that its class gets initialized.
            ArticleSeed.Companion
            // Unlike id 27, this branch uses the enum's own serializer() rather than building one
            // here.
            ArticleListSeedType.serializer()
        }
        else -> {
            // Touches the companion so that its class gets initialized.
            ArticleTimeline.Companion
            // Any id not matched above, such as 29 or -1, lands here and returns the same enum
            // serializer as id 28.
            ArticleListSeedType.serializer()
        }
    }
}
