// One of the app's merged helper classes (its minified name). Written here: N0, the theme mode the
// system's dark setting gives (used where no mode is provided).
@file:Suppress("ClassName")

package d3

object d_2 {
    @JvmStatic
    fun N0(composer: androidx.compose.runtime.Composer): app.sharedtransition.ui.LocalContextKey =
        app.runtime.tasks.ActivityContextHelper.resolveContext(composer)
}
