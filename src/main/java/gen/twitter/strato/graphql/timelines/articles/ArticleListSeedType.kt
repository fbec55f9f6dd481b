package gen.twitter.strato.graphql.timelines.articles

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Which kind of seed an article list is built from. The seed that carries data is a list
// (ArticleListSeed.listId); the constants are the two seeds the callers can tell apart.
@Serializable
@SerialName("gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType")
enum class ArticleListSeedType {
    Following,
    List;

    companion object {
        @JvmField
        val cachedSerializer: Lazy<KSerializer<ArticleListSeedType>> = lazy { serializer() }
    }
}
