// Stand-in for Play Core's connection to the Play Store's review service (minified): [a] gives
// the handler its requests run on. No Play Store runs here, so none is ever made (see eb.f_2).
package fb

class h_2(private val handler: android.os.Handler) {
    fun a(): android.os.Handler = handler
}
