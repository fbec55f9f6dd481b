/*
 * Returns ArticleListSeedType's kotlinx serializer, taken from a Lazy that builds it on first
 * access only.
 */
package app.articles.serializers;

import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class ArticleListSeedSerializers {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ArticleListSeedType.cachedSerializer).getValue();
    }
}
