package app.voice2

import kotlinx.serialization.Serializable

/**
 * Holds the voice mode permission nudge that is currently visible, or null when none is.
 */
@Serializable
data class PermissionNudgeState(
  val visibleVoiceModePermissionNudge: VoiceModePermissionRationale? = null,
) {
  /**
   * Log output labels this as "State", not the class name; the field prints null when no nudge is
   * shown.
   */
  override fun toString(): String =
    "State(visibleVoiceModePermissionNudge=$visibleVoiceModePermissionNudge)"
}
