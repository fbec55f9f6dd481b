/*
 * Holds a post's five entity lists (mentions, urls, media, hashtags, cashtags), each empty by
 * default, plus postEntities. By default postEntities is built from the other five through nested
 * g_2.i1 calls, starting with cashtags and going inward to urls and mentions. The companion's
 * lazySerializers gives one serializer per property in declaration order, and
 * PostEntityListSerializer reads it.
 */
package text

import Oh.e_2
import app.anim.DeferredValueFactory
import hashing.ComposeErrors
import ig.g_2
import strings.FieldFormatter

@e_2
public class PostEntityList(public val mentions: List<Any?> = emptyList<Any?>(), public val urls: List<Any?> = emptyList<Any?>(), public val media: List<Any?> = emptyList<Any?>(), public val hashtags: List<Any?> = emptyList<Any?>(), public val cashtags: List<Any?> = emptyList<Any?>(), public val postEntities: List<Any?> = g_2.i1(
    cashtags,
    g_2.i1(
        hashtags,
        g_2.i1(
            media,
            g_2.i1(urls, mentions)
        )
    )
)) {
    public companion object {
        /**
         * There are six entries, one per property in declaration order, so index 5 belongs to
         * postEntities. In PUBLICATION mode, concurrent first reads may each run the factory, but
         * only one result is kept.
         */
        public val lazySerializers: Array<Lazy<Any?>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION, DeferredValueFactory(8)),
            lazy(LazyThreadSafetyMode.PUBLICATION, DeferredValueFactory(9)),
            lazy(LazyThreadSafetyMode.PUBLICATION, DeferredValueFactory(10)),
            lazy(LazyThreadSafetyMode.PUBLICATION, DeferredValueFactory(11)),
            lazy(LazyThreadSafetyMode.PUBLICATION, DeferredValueFactory(12)),
            lazy(LazyThreadSafetyMode.PUBLICATION, DeferredValueFactory(13)),
        )
    }

    /**
     * Compares the lists one at a time and returns at the first mismatch. postEntities is never
     * compared.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PostEntityList) {
            return false
        }
        if (mentions != other.mentions) {
            return false
        }
        if (urls != other.urls) {
            return false
        }
        if (media != other.media) {
            return false
        }
        if (hashtags != other.hashtags) {
            return false
        }
        return cashtags == other.cashtags
    }

    public override fun hashCode(): Int {
        // Starts from mentions.hashCode() * 31, folds in urls, media and hashtags with factor 31,
        // then adds cashtags. postEntities is left out, which keeps hashCode consistent with
        // equals.
        val combined = ComposeErrors.combineHash(ComposeErrors.combineHash(ComposeErrors.combineHash(mentions.hashCode() * 31, 31, urls), 31, media), 31, hashtags)
        return cashtags.hashCode() + combined
    }

    public override fun toString(): String {
        return FieldFormatter.appendAndBuild(StringBuilder("PostEntityList(mentions=").append(mentions).append(", urls=").append(urls).append(", media=").append(media).append(", hashtags=").append(hashtags).append(", cashtags="), cashtags, ")")
    }
}
