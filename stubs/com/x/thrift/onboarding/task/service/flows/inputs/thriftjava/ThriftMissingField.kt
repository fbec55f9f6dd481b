// Stand-in helper for the onboarding thrift inputs (com.x.thrift, not served): the error a required field that was not read raises.
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import kotlinx.serialization.MissingFieldException

internal fun missingField(field: String, serialName: String): Nothing =
    throw MissingFieldException(
        listOf(field),
        "Field '$field' is required for type with serial name '$serialName', but it was missing",
        null,
    )
