// Stand-in for the onboarding thrift struct ProductRegistryProductConfigInfoResponse (com.x.thrift, not served):
// the product registry's configuration of every product, by product name.
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Suppress("UNCHECKED_CAST")
data class ProductRegistryProductConfigInfoResponse(
    val productConfigInfoMap: Map<String, ProductConfigInfo>,
) {
    // seen1 is the decoder's presence mask (bit 0: productConfigInfoMap, required).
    constructor(seen1: Int, productConfigInfoMap: Map<*, *>?) : this(
        if (seen1 and 1 == 0 || productConfigInfoMap == null) {
            throw MissingFieldException(
                "productConfigInfoMap",
                "com.x.thrift.onboarding.task.service.thriftjava.ProductRegistryProductConfigInfoResponse",
            )
        } else {
            productConfigInfoMap as Map<String, ProductConfigInfo>
        },
    )

    companion object {
        val childSerializers: Array<Lazy<KSerializer<Any?>>> = arrayOf(
            lazy { MapSerializer(String.serializer(), ProductConfigInfo.serializer()) as KSerializer<Any?> },
        )
    }
}
