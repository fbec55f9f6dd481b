// Stand-in for androidx.media3.exoplayer.source.DefaultMediaSourceFactory (Media3, not served).
package androidx.media3.exoplayer.source

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource

class DefaultMediaSourceFactory(private val context: Context) : MediaSource.Factory {
    private var dataSourceFactory: DataSource.Factory? = null

    fun setDataSourceFactory(dataSourceFactory: DataSource.Factory): DefaultMediaSourceFactory =
        apply { this.dataSourceFactory = dataSourceFactory }

    /**
     * The data source factory set above is ignored; Media3 builds a loading source from it.
     */
    override fun createMediaSource(mediaItem: MediaItem): MediaSource = object : MediaSource {
        override val mediaItem: MediaItem = mediaItem
    }
}
