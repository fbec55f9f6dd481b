// Stand-in for Play Core's task listener (OnCompleteListener, minified): told when a task completes.
package cb

fun interface d_2 {
    fun a(task: j<*>)
}
