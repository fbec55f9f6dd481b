// Stand-in for Play Core's TaskCompletionSource (minified): [a] is the task it completes.
package cb

class k_2 {
    @JvmField
    val a: t_2 = t_2()

    fun b(value: Any?): Boolean = a.c(value)

    fun c(error: Exception): Boolean = a.d(error)
}
