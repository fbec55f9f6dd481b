// The string readers moved out of AppHelpers.kt (a merged file of unrelated helpers) into the
// object its callers name, so that they build on their own.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.util

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalResources
import runtime.Composer
import runtime.ComposerImpl

object AppHelpers {
    @JvmStatic
    fun stringResourceFormatted(id: Int, args: Array<Any>, composer: Composer): String {
        val resources = composer.consume(LocalResources)
        return resources.getString(id, *args)
    }

    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String {
        val resources = composer.consume(LocalResources)
        return resources.getString(id)
    }

    /** The same reader under the name some decompiled screens call. */
    @JvmStatic
    fun getString(composer: Composer, id: Int): String = stringResource(composer, id)

    /** stringResource(id) for composables that hold no explicit composer. */
    @JvmStatic
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
