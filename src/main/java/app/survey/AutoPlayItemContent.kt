/*
 * Builds the composable content for one auto-playing media item. The returned lambda captures
 * every parameter and runs with an AutoPlayItemScope receiver. Inside a Box it stacks the media
 * view, the optional controls and a playback overlay, with each later child drawn above the
 * earlier ones.
 */
package app.survey

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import autoplay.AutoPlayItemScope
import media.MediaItem
import media.MediaOptions
import media.MediaState
import mediaview.MediaView
import playback.PlaybackOverlay
import theme.MediaStyle

/**
 * Content of an auto-playing item: the media itself, the optional controls and the playback
 * overlay, stacked in a [Box].
 */
fun autoPlayItemContent(
  item: MediaItem,
  state: MediaState,
  style: MediaStyle,
  options: MediaOptions?,
  controlsState: MediaState,
  autoPlay: Boolean,
  onToggle: (Boolean) -> Unit,
  looping: Boolean,
  visible: Boolean,
  onSelect: (S4.n_2) -> Unit,
  target: S4.n_2,
  offset: State<Offset>,
): @Composable AutoPlayItemScope.() -> Unit = {
  val scope = this
  Box {
    MediaView(scope, item.source, item.caption(), state, null, style)
    // Without options the controls are shown.
    if (options?.showControls ?: true) {
      // When options is null, expanded is false. The sixth argument is true whenever the scope
      // reports that it is not playing.
      AutoPlayControls(item.isVideo, options?.expanded ?: false, controlsState, state, autoPlay,
          !scope.isPlaying(), onToggle, looping)
    }
    // Keying remember on onSelect and target keeps one click lambda across recompositions and
    // replaces it only when either of them changes.
    val onClick = remember(onSelect, target) { { onSelect(target) } }
    // Reading offset.value inside the content subscribes this block to the state, so a change in
    // the offset recomposes it.
    PlaybackOverlay(visible, item.isVideo, onToggle, onClick, state, null, offset.value, 0L)
  }
}
