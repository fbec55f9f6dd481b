// Stand-in for the onboarding thrift input EmailContactsSyncInput (com.x.thrift, not served).
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

// seen0 is the decoder's presence mask (bit 1: link, required).
class EmailContactsSyncInput(link: InputLinkType?, seen0: Int) {
    val link: InputLinkType =
        if (seen0 and 1 == 0 || link == null) {
            missingField("link", "com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.EmailContactsSyncInput")
        } else {
            link
        }

    constructor(link: InputLinkType) : this(link, 1)

    override fun equals(other: Any?): Boolean = other is EmailContactsSyncInput && link == other.link

    override fun hashCode(): Int = link.hashCode()

    override fun toString(): String = "EmailContactsSyncInput(link=$link)"
}
