// Stand-in for Play Core's logger (minified): [a] is its tag; a(format, args) logs one line.
package eb

class e_2(@JvmField val a: String) {
    fun a(format: String, vararg args: Any?) {
        android.util.Log.i("PlayCore", Z2.a_2.c(a, format, *args))
    }
}
