/*
 * Holds an article timeline key with three optional fields. It can be built two ways: by the
 * serializer's decoder, which passes a presence mask, or by the public constructor, which marks
 * every field as present. Equality, hashing and toString go field by field, so keys with equal
 * fields are interchangeable as map or set keys.
 */
package gen.twitter.strato.graphql.timelines.articles

import app.articles.serializers.ArticleTimelineSerializer
import app.articles.serializers.ArticleListSeedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.Serializable

// Timeline key of an article timeline. seenFields is the decoder's presence mask
// (bit 1: timeWindowMillis, bit 2: articleListSeedType, bit 4: articleListSeed).
@Serializable(with = ArticleTimelineSerializer::class)
class ArticleTimeline(
    seenFields: Int,
    timeWindowMillis: Long?,
    articleListSeedType: ArticleListSeedType?,
    articleListSeed: ArticleListSeed?,
) {
    /**
     * A field whose bit is clear stays null even if the decoder handed over a value; mask 5, for
     * example, keeps timeWindowMillis and articleListSeed but drops articleListSeedType.
     */
    val timeWindowMillis: Long? = if (seenFields and 1 == 0) null else timeWindowMillis
    val articleListSeedType: ArticleListSeedType? = if (seenFields and 2 == 0) null else articleListSeedType
    val articleListSeed: ArticleListSeed? = if (seenFields and 4 == 0) null else articleListSeed

    /**
     * Mask 7 sets all three bits, so every argument passes through unchanged, nulls included.
     */
    constructor(
        timeWindowMillis: Long? = null,
        articleListSeedType: ArticleListSeedType? = null,
        articleListSeed: ArticleListSeed? = null,
    ) : this(7, timeWindowMillis, articleListSeedType, articleListSeed)

    override fun equals(other: Any?): Boolean =
        other is ArticleTimeline && timeWindowMillis == other.timeWindowMillis &&
            articleListSeedType == other.articleListSeedType && articleListSeed == other.articleListSeed

    /**
     * Each field counts 0 when null and is folded in with the factor 31, which keeps the hash
     * consistent with equals.
     */
    override fun hashCode(): Int =
        ((timeWindowMillis?.hashCode() ?: 0) * 31 + (articleListSeedType?.hashCode() ?: 0)) * 31 + (articleListSeed?.hashCode() ?: 0)

    override fun toString(): String =
        "ArticleTimeline(timeWindowMillis=$timeWindowMillis, articleListSeedType=$articleListSeedType, articleListSeed=$articleListSeed)"

    /**
     * Each entry is lazy, so a serializer is only built the first time it is asked for.
     */
    companion object {
        // Slot 1 is the enum's serializer; slots 0 and 2 are built by ArticleTimelineSerializer.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy { ArticleListSeedType.serializer() },
            lazy { ArticleListSeedSerializer },
        )
    }
}
