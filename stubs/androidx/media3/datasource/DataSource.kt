// Stand-in for androidx.media3.datasource.DataSource (Media3, not served).
package androidx.media3.datasource

interface DataSource {
    interface Factory {
        fun createDataSource(): DataSource
    }
}
