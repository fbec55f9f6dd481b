package gen.twitter.strato.graphql.timelines.articles

import app.articles.serializers.ArticleSeedSerializer
import app.articles.serializers.ArticleListSeedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// The seed of an article timeline: its type and, for list seeds, the list.
// seenFields is the decoder's presence mask (bit 1: articleListSeedType, bit 2: articleListSeed).
@Serializable(with = ArticleSeedSerializer::class)
class ArticleSeed(seenFields: Int, articleListSeedType: ArticleListSeedType?, articleListSeed: ArticleListSeed?) {
    val articleListSeedType: ArticleListSeedType? = if (seenFields and 1 == 0) null else articleListSeedType
    val articleListSeed: ArticleListSeed? = if (seenFields and 2 == 0) null else articleListSeed

    constructor(articleListSeedType: ArticleListSeedType? = null, articleListSeed: ArticleListSeed? = null) :
        this(3, articleListSeedType, articleListSeed)

    override fun equals(other: Any?): Boolean =
        other is ArticleSeed && articleListSeedType == other.articleListSeedType && articleListSeed == other.articleListSeed

    override fun hashCode(): Int = (articleListSeedType?.hashCode() ?: 0) * 31 + (articleListSeed?.hashCode() ?: 0)

    override fun toString(): String = "ArticleSeed(articleListSeedType=$articleListSeedType, articleListSeed=$articleListSeed)"

    companion object {
        // Slot 0 is the enum's serializer; slot 1 is built by ArticleSeedSerializer itself.
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { ArticleListSeedType.serializer() },
            lazy { ArticleListSeedSerializer },
        )
    }
}
