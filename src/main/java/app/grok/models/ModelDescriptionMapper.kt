/*
 * Maps a ModelDescription onto a GrokModel that always starts unselected. When model_mode is
 * absent, the mode falls back to MODEL_MODE_UNKNOWN.
 */
package app.grok.models

import pellevo.ModelDescription
import modes.ModelMode

object ModelDescriptionMapper {

  /**
   * mode_name replaces name only when useMode is true and mode_name is not blank. mode_description
   * needs only to be non-null and useMode true. Tags are joined with ", ".
   */
  @JvmStatic
  fun toModel(description: ModelDescription, enabled: Boolean, useMode: Boolean): GrokModel =
    GrokModel(
      id = description.model_id,
      name = description.mode_name.takeIf { !it.isBlank() }?.let { if (useMode) it else null } ?: description.name,
      description = description.mode_description?.let { if (useMode) it else null } ?: description.description,
      normalModelIdentifier = description.model_id,
      selected = false,
      enabled = enabled,
      tags = description.tags.joinToString(),
      mode = description.model_mode ?: ModelMode.MODEL_MODE_UNKNOWN,
    )
}
