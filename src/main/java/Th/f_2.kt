@file:Suppress("ClassName")

package Th

import kotlinx.serialization.json.JsonBuilder

/** kotlinx.serialization's JsonBuilder under its minified name. */
typealias f_2 = JsonBuilder

/** JsonBuilder.ignoreUnknownKeys. */
var JsonBuilder.c: Boolean
    get() = ignoreUnknownKeys
    set(value) { ignoreUnknownKeys = value }
