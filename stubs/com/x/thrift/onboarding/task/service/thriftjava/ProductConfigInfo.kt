// Stand-in for the onboarding thrift struct ProductConfigInfo (com.x.thrift, not served): one product's flow,
// task and subtask configuration. The configuration entries are kept as their JSON.
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement

@Serializable
@Suppress("UNCHECKED_CAST")
data class ProductConfigInfo(
    val name: String = "",
    val identifier: String = "",
    val flowConfigs: List<JsonElement>,
    val taskConfigs: List<JsonElement>,
    val subtaskConfigs: List<JsonElement>,
    val injectionCandidates: List<JsonElement>,
    val fatigueGroups: List<JsonElement>,
    val supportedPromptFormats: Map<String, JsonElement>,
    val flowConfigIds: List<String>,
) {
    // seen1 is the decoder's presence mask: bits 0 and 1 (name, identifier) are optional, bits 2 to 8 required.
    constructor(
        seen1: Int, name: String?, identifier: String?, flowConfigs: List<*>?, taskConfigs: List<*>?,
        subtaskConfigs: List<*>?, injectionCandidates: List<*>?, fatigueGroups: List<*>?,
        supportedPromptFormats: Map<*, *>?, flowConfigIds: List<*>?,
    ) : this(
        if (seen1 and 1 == 0 || name == null) "" else name,
        if (seen1 and 2 == 0 || identifier == null) "" else identifier,
        required(seen1, 2, flowConfigs) as List<JsonElement>,
        required(seen1, 3, taskConfigs) as List<JsonElement>,
        required(seen1, 4, subtaskConfigs) as List<JsonElement>,
        required(seen1, 5, injectionCandidates) as List<JsonElement>,
        required(seen1, 6, fatigueGroups) as List<JsonElement>,
        required(seen1, 7, supportedPromptFormats) as Map<String, JsonElement>,
        required(seen1, 8, flowConfigIds) as List<String>,
    )

    companion object {
        private val names = listOf(
            "name", "identifier", "flowConfigs", "taskConfigs", "subtaskConfigs", "injectionCandidates",
            "fatigueGroups", "supportedPromptFormats", "flowConfigIds",
        )

        private fun <T : Any> required(seen1: Int, index: Int, value: T?): T {
            if (seen1 and (1 shl index) == 0 || value == null) {
                val missing = (2..8).filter { seen1 and (1 shl it) == 0 }.map { names[it] }
                throw MissingFieldException(missing, "com.x.thrift.onboarding.task.service.thriftjava.ProductConfigInfo")
            }
            return value
        }

        // Child serializers by element index; the two strings (0 and 1) have none here.
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { String.serializer() as KSerializer<Any?> },
            lazy { String.serializer() as KSerializer<Any?> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(JsonElement.serializer()) as KSerializer<Any?> },
            lazy { MapSerializer(String.serializer(), JsonElement.serializer()) as KSerializer<Any?> },
            lazy { ListSerializer(String.serializer()) as KSerializer<Any?> },
        )
    }
}
