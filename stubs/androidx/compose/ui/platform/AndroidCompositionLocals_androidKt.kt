// Stand-in for Android Compose's Android composition locals (AndroidCompositionLocals.android.kt),
// which the desktop artifacts lack, under the class name and minified field names the app's
// decompiled code reads: a Configuration, b Context, c Resources, d and e the image-vector and
// resource-id caches, f the host View. The host (ComposeView) provides them; where nothing is
// provided, the running Application and its resources are used.
package androidx.compose.ui.platform

import android.app.ActivityThread
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

object AndroidCompositionLocals_androidKt {
    /** The running application, for compositions drawn without a host that provides a context. */
    @JvmStatic
    fun applicationContext(): Context =
        ActivityThread.currentApplication() ?: error("CompositionLocal LocalContext not present")

    @JvmField
    val b: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { applicationContext() }

    @JvmField
    val a: ProvidableCompositionLocal<Configuration> =
        compositionLocalOf(neverEqualPolicy()) { applicationContext().resources.configuration }

    @JvmField
    val c: ProvidableCompositionLocal<Resources> = staticCompositionLocalOf { applicationContext().resources }

    @JvmField
    val d: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

    @JvmField
    val e: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { null }

    @JvmField
    val f: ProvidableCompositionLocal<View> = staticCompositionLocalOf { View(applicationContext()) }

    @JvmStatic fun getLocalContext(): ProvidableCompositionLocal<Context> = b
    @JvmStatic fun getLocalConfiguration(): ProvidableCompositionLocal<Configuration> = a
    @JvmStatic fun getLocalResources(): ProvidableCompositionLocal<Resources> = c
    @JvmStatic fun getLocalView(): ProvidableCompositionLocal<View> = f

    private fun <T> neverEqualPolicy() = androidx.compose.runtime.neverEqualPolicy<T>()
}
