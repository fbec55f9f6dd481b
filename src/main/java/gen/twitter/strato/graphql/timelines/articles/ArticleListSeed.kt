package gen.twitter.strato.graphql.timelines.articles

import app.articles.serializers.ArticleListSeedSerializer
import kotlinx.serialization.Serializable

// A list that seeds an article timeline. seenFields is the decoder's presence mask (bit 1: listId).
@Serializable(with = ArticleListSeedSerializer::class)
class ArticleListSeed(seenFields: Int, listId: Long?) {
    val listId: Long? = if (seenFields and 1 == 0) null else listId

    constructor(listId: Long? = null) : this(1, listId)

    override fun equals(other: Any?): Boolean = other is ArticleListSeed && listId == other.listId

    override fun hashCode(): Int = listId?.hashCode() ?: 0

    override fun toString(): String = "ArticleListSeed(listId=$listId)"
}
