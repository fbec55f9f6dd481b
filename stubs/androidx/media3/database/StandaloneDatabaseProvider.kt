// Stand-in for androidx.media3.database.StandaloneDatabaseProvider (Media3, not served): the cache's index lives in its folder here.
package androidx.media3.database

import android.content.Context

class StandaloneDatabaseProvider(private val context: Context) : DatabaseProvider
