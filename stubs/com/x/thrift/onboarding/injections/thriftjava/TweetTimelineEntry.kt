// Stand-in for the onboarding thrift struct TweetTimelineEntry (com.x.thrift, not served): one post of a timeline prompt.
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

data class TweetTimelineEntry(
    val tweetId: Long = 0L,
    val inNetworkStatus: InNetworkStatus? = null,
    val relevanceScore: Double? = null,
) {
    // seen0 is the decoder's presence mask; every field is optional, so it is not checked.
    constructor(seen0: Int, tweetId: Long, inNetworkStatus: InNetworkStatus?, relevanceScore: Double?) :
        this(tweetId, inNetworkStatus, relevanceScore)

    companion object {
        // Child serializers by element index; only the enum at index 1 is looked up lazily.
        val lazySerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazy { Long.serializer() },
            lazy { InNetworkStatus.serializer() },
            lazy { Double.serializer() },
        )
    }
}
