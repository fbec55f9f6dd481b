package app.database

import java.io.Closeable

/** A compiled SQL statement whose parameters are bound by 1-based index. */
interface SqliteProgram : Closeable {
    fun bindBlob(index: Int, value: ByteArray)

    fun bindDouble(index: Int, value: Double)

    fun bindLong(index: Int, value: Long)

    fun bindNull(index: Int)

    fun bindString(index: Int, value: String)
}
