// Stand-in for the onboarding thrift struct PromptUserFacepile (com.x.thrift, not served): the users shown as a
// facepile in a prompt (ids as numbers, like a post's id), with its optional button and display choices.
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Suppress("UNCHECKED_CAST")
data class PromptUserFacepile(
    val userIds: List<Long>,
    val featuredUserIds: List<Long>,
    val action: ButtonAction? = null,
    val actionType: FacepileActionType? = null,
    val displaysFeaturingText: Boolean? = null,
    val displayType: UserFacepileDisplayType? = null,
) {
    // seen0 is the decoder's presence mask: bits 0 and 1 (userIds, featuredUserIds) are required.
    constructor(
        seen0: Int, userIds: List<*>?, featuredUserIds: List<*>?, action: ButtonAction?, actionType: FacepileActionType?,
        displaysFeaturingText: Boolean?, displayType: UserFacepileDisplayType?,
    ) : this(
        required(seen0, 0, "userIds", userIds) as List<Long>,
        required(seen0, 1, "featuredUserIds", featuredUserIds) as List<Long>,
        action,
        actionType,
        displaysFeaturingText,
        displayType,
    )

    companion object {
        // Child serializers by element index; entries 2 and 4 are not looked up lazily.
        val lazySerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazy { ListSerializer(Long.serializer()) },
            lazy { ListSerializer(Long.serializer()) },
            lazy { null },
            lazy { FacepileActionType.serializer() },
            lazy { null },
            lazy { UserFacepileDisplayType.serializer() },
        )

        private fun required(seen0: Int, bit: Int, field: String, value: Any?): Any {
            if (seen0 and (1 shl bit) == 0 || value == null) {
                throw MissingFieldException(
                    listOf(field),
                    "Field '$field' is required for type with serial name " +
                        "'com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile', but it was missing",
                    null,
                )
            }
            return value
        }
    }
}
