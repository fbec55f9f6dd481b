// Stand-in for Play Core's Task (minified): j() successful, h() result, b(listener) on completion.
package cb

abstract class j<T> {
    /** Whether the task completed with a result. */
    abstract fun j(): Boolean

    /** The result; throws the failure when the task failed. */
    abstract fun h(): T?

    /** Calls [listener] once the task is complete (at once when it already is). */
    abstract fun b(listener: d_2): j<T>
}
