// Stand-in for androidx.media3.exoplayer.source.MediaSource (Media3, not served): the media item a player loads.
package androidx.media3.exoplayer.source

import androidx.media3.common.MediaItem

interface MediaSource {
    val mediaItem: MediaItem

    interface Factory {
        fun createMediaSource(mediaItem: MediaItem): MediaSource
    }
}
