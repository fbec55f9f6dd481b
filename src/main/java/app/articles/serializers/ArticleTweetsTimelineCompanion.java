/*
 * Returns the single shared ArticleTweetsTimelineSerializer instance, typed as a kotlinx
 * serializer.
 */
package app.articles.serializers;

import kotlinx.serialization.KSerializer;

public final class ArticleTweetsTimelineCompanion {
    public final KSerializer serializer() {
        return ArticleTweetsTimelineSerializer.INSTANCE;
    }
}
