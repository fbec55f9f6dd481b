// Stand-in for the onboarding thrift input OneTapInput (com.x.thrift, not served): the answer of a one-tap sign-on subtask.
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

data class OneTapInput(
    val link: String = "",
    val provider: SignOnProvider? = null,
    val state: String? = null,
    val idToken: String? = null,
    val displayName: String? = null,
    val accessToken: String? = null,
    val authCode: String? = null,
    val scopes: List<String>? = null,
    val inputType: OneTapInputType? = null,
) {
    // seen0 is the decoder's presence mask; every field is optional, so an absent link stays "".
    @Suppress("UNCHECKED_CAST")
    constructor(
        seen0: Int, link: String?, provider: SignOnProvider?, state: String?, idToken: String?, displayName: String?,
        accessToken: String?, authCode: String?, scopes: List<Any?>?, inputType: OneTapInputType?,
    ) : this(
        if (seen0 and 1 == 0 || link == null) "" else link,
        provider, state, idToken, displayName, accessToken, authCode, scopes as List<String>?, inputType,
    )

    companion object {
        // Child serializers by element index; 1 (provider), 7 (scopes) and 8 (inputType) are looked up lazily.
        val childSerializers: Array<Lazy<KSerializer<*>?>> = arrayOf(
            lazy { null }, lazy { SignOnProvider.serializer() }, lazy { null }, lazy { null }, lazy { null },
            lazy { null }, lazy { null }, lazy { ListSerializer(String.serializer()) }, lazy { OneTapInputType.serializer() },
        )
    }
}
