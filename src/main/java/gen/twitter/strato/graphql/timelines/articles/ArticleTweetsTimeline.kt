/*
 * Holds the timeline key for the posts of one article: articleId is required and articleSeed is
 * optional. The decoder path throws when articleId was never read; the public constructor passes
 * mask 3.
 */
package gen.twitter.strato.graphql.timelines.articles

import app.articles.serializers.ArticleTweetsTimelineSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

// Timeline key of the posts of one article. seenFields is the decoder's presence mask
// (bit 1: articleId, required; bit 2: articleSeed).
@Serializable(with = ArticleTweetsTimelineSerializer::class)
class ArticleTweetsTimeline(seenFields: Int, articleId: Int, articleSeed: ArticleSeed?) {
    val articleId: Int
    val articleSeed: ArticleSeed?

    init {
        // Without bit 1 a primitive articleId would silently be 0, so this throws the library's
        // missing-field error against mask 1.
        if (seenFields and 1 != 1) {
            @OptIn(InternalSerializationApi::class)
            throwMissingFieldException(seenFields, 1, ArticleTweetsTimelineSerializer.descriptor)
        }
        this.articleId = articleId
        // With mask 1 the seed is null.
        this.articleSeed = if (seenFields and 2 == 0) null else articleSeed
    }

    constructor(articleId: Int, articleSeed: ArticleSeed? = null) : this(3, articleId, articleSeed)

    override fun equals(other: Any?): Boolean =
        other is ArticleTweetsTimeline && articleId == other.articleId && articleSeed == other.articleSeed

    /**
     * Id 2 with no seed hashes to 62.
     */
    override fun hashCode(): Int = articleId * 31 + (articleSeed?.hashCode() ?: 0)

    override fun toString(): String = "ArticleTweetsTimeline(articleId=$articleId, articleSeed=$articleSeed)"
}
