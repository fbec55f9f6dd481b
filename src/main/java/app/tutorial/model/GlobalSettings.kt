package app.tutorial.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The schedule's settings that apply to every tip. No caller reads a field of them, so none are
 * kept: a "global_settings" object with fields decodes only where the Json ignores unknown keys.
 */
@Serializable
@SerialName("ai.x.grom.tutorial.GlobalSettings")
class GlobalSettings
