package app.anim

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/**
 * The lazily built values of the model classes, [kind] choosing which. Kinds 8 to 13 are the
 * serializers of `text.PostEntityList`'s lists (mentions, urls, media, hashtags, cashtags and
 * the post entities): the entity models are not in the app, so each entity is kept as the JSON
 * it came as.
 */
class DeferredValueFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        in 8..13 -> ListSerializer(JsonElement.serializer())
        else -> throw IllegalArgumentException("No deferred value of kind $kind")
    }
}
