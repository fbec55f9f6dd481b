package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The helpers that screens call as `AppHelpers.x(...)`: a string resource read through the
 * composition's resources (the composer passed, as the decompiled screens call it, or the
 * current composition).
 */
object AppHelpers {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = B9.i_2.M(composer, id)

    @JvmStatic
    fun getString(composer: Composer, id: Int): String = B9.i_2.M(composer, id)

    @JvmStatic
    @Composable
    fun stringResource(id: Int): String = androidx.compose.ui.res.stringResource(id)
}
