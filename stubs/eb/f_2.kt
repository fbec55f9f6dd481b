// Stand-in for Play Core's review manager (minified): [b] the app's package, [a] the connection to
// the Play Store's review service: null, as no Play Store is installed here.
package eb

class f_2(context: android.content.Context) {
    @JvmField
    val a: fb.h_2? = null

    @JvmField
    val b: String = context.packageName

    companion object {
        @JvmField
        val c: e_2 = e_2("ReviewService")
    }
}
