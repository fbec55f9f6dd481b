@file:Suppress("ClassName")

package Th

import kotlinx.serialization.json.JsonBuilder

/** JsonBuilder.ignoreUnknownKeys. */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
