/*
 * A selector row for one model, with mode, tags, selection and enabled flags.
 */
package app.grok.models

import modes.ModelMode
import values.ModelId

data class ModelItem(
    val id: ModelId,
    val tags: String,
    val name: String,
    val mode: ModelMode,
    val description: String,
    val selected: Boolean,
    val enabled: Boolean
) : ModelRow
