/*
 * Surface checks each optional argument against the defaults mask, falls back to TopAppBarDefaults
 * for missing colours, insets and scroll behaviour, then draws a centre-aligned or plain bar in a
 * Column with an optional divider below.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import runtime.callComposable

/**
 * The app's top bar (a Material 3 top app bar), under the name and in the decompiled form that
 * its Java callers use: composable lambdas as (Composer, Int) functions, colours as packed longs,
 * then the composer, two changed words and the defaults mask (bit i set: argument i not given).
 */
object ListUtils {
    @JvmStatic
    fun Surface(
        navigationIcon: Any?,
        modifier: Modifier?,
        title: Any?,
        actions: Any?,
        windowInsets: WindowInsets?,
        containerColor: Long,
        navigationIconColor: Long,
        titleColor: Long,
        centerTitle: Boolean,
        showDivider: Boolean,
        scrollBehavior: TopAppBarScrollBehavior?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // True when the argument was given: defaults = 32 sets bit 5, so given(5) is false and the
        // default container is used.
        val given = { bit: Int -> defaults and (1 shl bit) == 0 }
        // A missing title becomes an empty slot, as both bar composables require one; navigation
        // and actions become empty slots at the call.
        val navigation = navigationIcon as (@Composable () -> Unit)?
        val heading = (title as (@Composable () -> Unit)?) ?: {}
        val trailing = actions as (@Composable RowScope.() -> Unit)?
        callComposable(composer) {
            val base = TopAppBarDefaults.topAppBarColors()
            // Each packed long is read as the bits of a Color via toULong; a colour that was not
            // given keeps the default from base.
            val colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (given(5)) Color(containerColor.toULong()) else base.containerColor,
                navigationIconContentColor =
                    if (given(6)) Color(navigationIconColor.toULong()) else base.navigationIconContentColor,
                titleContentColor = if (given(7)) Color(titleColor.toULong()) else base.titleContentColor,
            )
            // Insets that were given as null still fall back to the defaults.
            val insets = if (given(4) && windowInsets != null) windowInsets else TopAppBarDefaults.windowInsets
            // Scroll behaviour is passed only when bit 10 is clear; otherwise it is null.
            val behavior = if (given(10)) scrollBehavior else null
            Column(modifier = if (given(1) && modifier != null) modifier else Modifier) {
                // The centred bar needs both bit 8 clear and centerTitle true; otherwise the plain
                // bar is drawn.
                if (given(8) && centerTitle) {
                    CenterAlignedTopAppBar(
                        title = heading,
                        navigationIcon = navigation ?: {},
                        actions = trailing ?: {},
                        windowInsets = insets,
                        colors = colors,
                        scrollBehavior = behavior,
                    )
                } else {
                    TopAppBar(
                        title = heading,
                        navigationIcon = navigation ?: {},
                        actions = trailing ?: {},
                        windowInsets = insets,
                        colors = colors,
                        scrollBehavior = behavior,
                    )
                }
                // The divider likewise needs bit 9 clear and showDivider true, and sits under the
                // bar in the Column.
                if (given(9) && showDivider) HorizontalDivider()
            }
        }
    }
}
