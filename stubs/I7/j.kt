// Stand-in for Play Core's ReviewManager (minified): u(context) creates it, [Y] is its review service
// client, q(activity, info) launches the review flow, which completes at once as there is no Play Store.
package I7

class j private constructor(@JvmField val Y: eb.f_2) {
    fun q(activity: android.app.Activity, info: eb.a_2): cb.j<Any?> {
        val task = cb.t_2()
        task.c(Unit)
        return task
    }

    companion object {
        @JvmStatic
        fun u(context: android.content.Context): j = j(eb.f_2(context.applicationContext ?: context))
    }
}
