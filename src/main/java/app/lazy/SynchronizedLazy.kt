/*
 * Computes a value once on first read and caches it with double-checked locking: the volatile
 * field is read without a lock, and only while it still holds the uninitialized marker does the
 * initializer run under the instance's own monitor. The initializer is dropped after success; if
 * it throws, nothing is cached and a later read tries again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazy

import java.io.Serializable
import kotlin.Lazy
import kotlin.UNINITIALIZED_VALUE
import kotlin.jvm.Volatile

public class SynchronizedLazy<out T>(
    initializer: () -> T,
) : Lazy<T>, Serializable {
  private var initializer: (() -> T)? = initializer

  @Volatile private var _value: Any? = UNINITIALIZED_VALUE
  // Monitor guarding the one-time initialization.
  private val lock = this

  override val value: T
    get() {
      val currentValue = _value
      if (currentValue !== UNINITIALIZED_VALUE) {
        @Suppress("UNCHECKED_CAST")
        return currentValue as T
      }
      synchronized(lock) {
        return (if (_value !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST") (_value as T)
          } else {
            initializer!!().apply {
              _value = this
              initializer = null
            }
          })
      }
    }

  override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

  override fun toString(): String =
    if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
