/*
 * Describes one selectable model; unless given otherwise, it is enabled, has empty tags and is in
 * the unknown mode.
 */
package app.grok.models

import modes.ModelMode
import values.ModelId

data class GrokModel(
    val id: ModelId,
    val name: String,
    val description: String,
    val normalModelIdentifier: String?,
    val selected: Boolean,
    val enabled: Boolean = true,
    val tags: String = "",
    val mode: ModelMode = ModelMode.MODEL_MODE_UNKNOWN
)
