// Stand-in for the onboarding thrift struct ReactivePromptContext (com.x.thrift, not served): what a reactive
// prompt was triggered by and where it shows.
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException

@Suppress("UNCHECKED_CAST")
data class ReactivePromptContext(
    val contentContext: ContentContext,
    val reactiveDisplayLocation: ReactiveDisplayLocation? = null,
) {
    // seen1 is the decoder's presence mask (bit 0: contentContext, required).
    constructor(seen1: Int, contentContext: ContentContext?, reactiveDisplayLocation: ReactiveDisplayLocation?) : this(
        if (seen1 and 1 == 0 || contentContext == null) {
            throw MissingFieldException(
                "contentContext", "com.x.thrift.onboarding.task.service.thriftjava.ReactivePromptContext",
            )
        } else {
            contentContext
        },
        reactiveDisplayLocation,
    )

    companion object {
        val childSerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazy { ContentContext.serializer() as KSerializer<Any> },
            lazy { ReactiveDisplayLocation.serializer() as KSerializer<Any> },
        )
    }
}
