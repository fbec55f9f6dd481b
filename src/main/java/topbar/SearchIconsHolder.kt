/*
 * Renders a top bar from Java-style arguments. The title, navigation and action slots arrive
 * untyped and are converted to composable lambdas before composition. They are then laid out as a
 * row over an optional divider, with the container colour painted behind both.
 */
package topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import runtime.callComposable
import runtime.uncheckedContent

/** A top bar in its decompiled form. */
object SearchIconsHolder {
    /**
     * A 56 dp bar of [containerColor] (packed): [navigationIcon], [title] (centred when
     * [centerTitle]) and [actions], all composable content; a divider under it when [divider].
     * The other arguments are not read.
     */
    @JvmStatic
    fun TopBar(
        title: Any, modifier: Modifier?, navigationIcon: Any?, subtitle: Any?, actions: Any?, containerColor: Long,
        contentColor: Long, titleColor: Long, centerTitle: Boolean, divider: Boolean, scrollBehavior: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val titleContent = uncheckedContent<@Composable () -> Unit>(title)
        // Navigation and actions are optional: a null argument leaves that slot out of the row,
        // while the title is always required.
        val navigation = navigationIcon?.let { uncheckedContent<@Composable () -> Unit>(it) }
        val actionContent = actions?.let { uncheckedContent<@Composable () -> Unit>(it) }
        callComposable(composer) {
            // containerColor is a packed Long, and toULong keeps its bits unchanged for Color. The
            // background sits on the column, so the divider area also gets the container colour.
            Column(Modifier.fillMaxWidth().background(Color(containerColor.toULong()))) {
                // The caller's modifier applies only to the row, so it does not change the
                // background or the divider. heightIn sets a 56 dp floor and lets taller content
                // grow.
                Row((modifier ?: Modifier).fillMaxWidth().heightIn(min = 56.dp), verticalAlignment = Alignment.CenterVertically) {
                    navigation?.invoke()
                    // Weight 1 gives the title box all the width the icons leave. On a 360 dp bar
                    // with a 48 dp icon on each side, the box is 264 dp wide. centerTitle centres
                    // within that box, so unequal sides shift the title off the bar's centre.
                    Box(Modifier.weight(1f), contentAlignment = if (centerTitle) Alignment.Center else Alignment.CenterStart) {
                        // Only the title gets titleMedium; navigation and actions keep the
                        // surrounding text style.
                        ProvideTextStyle(MaterialTheme.typography.titleMedium) { titleContent() }
                    }
                    actionContent?.invoke()
                }
                if (divider) HorizontalDivider()
            }
        }
    }
}
