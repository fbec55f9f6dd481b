/*
 * Adapts a platform `SQLiteProgram` to the app's `SqliteProgram` interface by forwarding each bind
 * call and `close` unchanged to the wrapped delegate. SQLite parameter indices start at 1. Every
 * method is final, so subclasses can add members but cannot change binding.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram

import app.database.SqliteProgram

open class FrameworkSqliteProgram(val delegate: SQLiteProgram) : SqliteProgram {
  final override fun bindBlob(index: Int, value: ByteArray) {
    delegate.bindBlob(index, value)
  }

  final override fun bindDouble(index: Int, value: Double) {
    delegate.bindDouble(index, value)
  }

  final override fun bindLong(index: Int, value: Long) {
    delegate.bindLong(index, value)
  }

  final override fun bindNull(index: Int) {
    delegate.bindNull(index)
  }

  final override fun bindString(index: Int, value: String) {
    delegate.bindString(index, value)
  }

  final override fun close() {
    delegate.close()
  }
}
