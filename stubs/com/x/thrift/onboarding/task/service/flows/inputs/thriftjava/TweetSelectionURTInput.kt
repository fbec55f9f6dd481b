// Stand-in for the onboarding thrift input TweetSelectionURTInput (com.x.thrift, not served).
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// seen0 is the decoder's presence mask (bit 1: link, required; bit 2: selected_tweet_ids,
// an empty list when absent).
class TweetSelectionURTInput(seen0: Int, link: InputLinkType?, selectedTweetIds: List<Any?>?) {
    val link: InputLinkType =
        if (seen0 and 1 == 0 || link == null) {
            missingField("link", "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput")
        } else {
            link
        }
    val selectedTweetIds: List<Any?>? = if (seen0 and 2 == 0) emptyList() else selectedTweetIds

    constructor(link: InputLinkType, selectedTweetIds: List<Long>? = emptyList()) : this(3, link, selectedTweetIds)

    override fun equals(other: Any?): Boolean =
        other is TweetSelectionURTInput && link == other.link && selectedTweetIds == other.selectedTweetIds

    override fun hashCode(): Int = link.hashCode() * 31 + (selectedTweetIds?.hashCode() ?: 0)

    override fun toString(): String = "TweetSelectionURTInput(link=$link, selectedTweetIds=$selectedTweetIds)"

    companion object {
        // Slot 1 is the serializer of selected_tweet_ids (tweet ids are numbers).
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { InputLinkType.serializer() },
            lazy { ListSerializer(Long.serializer()) },
        )
    }
}
