package app.imagine.feed

private suspend fun VideoComponent.videoStateRefresh() {
  // The collected flags replace the whole caldaZaMenuConfig rather than being merged into it.
  val configState = imagineConfigRepository.collectFlags()
  videoState.update { it.copy(caldaZaMenuConfig = configState) }
}
