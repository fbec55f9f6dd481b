// Stand-in for the onboarding thrift input TweetActionListInput (com.x.thrift, not served).
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

// seen0 is the decoder's presence mask (bit 1: link, required).
class TweetActionListInput(link: InputLinkType?, seen0: Int) {
    val link: InputLinkType =
        if (seen0 and 1 == 0 || link == null) {
            missingField("link", "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetActionListInput")
        } else {
            link
        }

    constructor(link: InputLinkType) : this(link, 1)

    override fun equals(other: Any?): Boolean = other is TweetActionListInput && link == other.link

    override fun hashCode(): Int = link.hashCode()

    override fun toString(): String = "TweetActionListInput(link=$link)"
}
