package app.imagine.feed

import kotlinx.coroutines.flow.update

internal suspend fun VideoComponent.videoStateRefresh() {
  // The collected flags replace the whole feature config (from which the menu is derived)
  // rather than being merged into it.
  val configState = imagineConfigRepository.collectFlags()
  videoState.update { it.copy(imagineFeatureConfig = configState) }
}
