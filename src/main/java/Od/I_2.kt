// The theme-mode local under its minified name (see app.sharedtransition.ui.ContextKeyHolder).
@file:Suppress("ClassName")

package Od

object I_2 {
    @JvmField val a = app.sharedtransition.ui.ContextKeyHolder.localKey
}
