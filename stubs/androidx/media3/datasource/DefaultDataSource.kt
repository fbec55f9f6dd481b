// Stand-in for androidx.media3.datasource.DefaultDataSource (Media3, not served): reads media by uri.
package androidx.media3.datasource

import android.content.Context

class DefaultDataSource private constructor(private val context: Context) : DataSource {
    class Factory(private val context: Context) : DataSource.Factory {
        override fun createDataSource(): DataSource = DefaultDataSource(context)
    }
}
