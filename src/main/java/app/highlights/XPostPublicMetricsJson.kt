/*
 * Optional view, like, reply and retweet counts for a post, each null when absent.
 */
package app.highlights

import kotlinx.serialization.Serializable

@Serializable(with = XPostPublicMetricsJsonSerializer::class)
data class XPostPublicMetricsJson(
    val viewCount: Int? = null,
    val likeCount: Int? = null,
    val replyCount: Int? = null,
    val retweetCount: Int? = null,
)
