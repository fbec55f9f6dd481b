/*
 * Stores the inverse of the current HD playback setting as a flag.
 */
package app.imagine.feed

internal suspend fun VideoComponent.hdVideoSettingUpdate() {
  featureFlagStore.setFlag(
    "imagine_use_hd_video",
    !state.videoPlaybackConfig.isHdEnabled,
  )
}
