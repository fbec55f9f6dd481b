package app.state

import androidx.compose.runtime.Composer
import app.feed.EventSource
import app.layout.TabLayoutUtils
import app.snackbar.UiModifier

/** The restart block of [TabLayoutUtils.ModeTabs]: composes the tabs again with the same arguments. */
class ComposeStateHolder(
    private val supportedModes: List<Any?>,
    private val selectedTab: EventSource,
    private val onTabClick: (Any?) -> Unit,
    private val modifier: UiModifier?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        TabLayoutUtils.ModeTabs(supportedModes, selectedTab, onTabClick, modifier, composer, z4.k_2.updateChangedFlags(changed or 1))
    }
}
