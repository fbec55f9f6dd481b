// Stand-in for androidx.media3.database.DatabaseProvider (Media3, not served).
package androidx.media3.database

interface DatabaseProvider
