/*
 * Holds a tab-row composable and three small helpers. ModeTabs folds change bits for its four
 * arguments into a dirty mask and looks up the selected tab's index in supportedModes. It then
 * remembers a click callback wrapping onTabClick and passes everything to DataStyles.TabRow with
 * remapped bits. The helpers build a comma-separated run of question marks, turn an optional
 * DimensionValue into a CornerSize, and divide by 1000 while passing -1 through.
 */
package app.layout

import app.feed.EventSource as MediaType
import app.sharedtransition.ui.TabDefaults
import app.snackbar.UiModifier
import app.state.ComposeStateHolder
import app.styles.DataStyles
import app.ui.callbacks.TabClickCallback
import app.ui.compose3.Composer
import app.ui.compose3.ComposerConstants
import app.ui.compose3.ComposerImpl
import app.units.DimensionValue
import runtime.end
import runtime.isSkipping
import runtime.changedInt
import runtime.updateBlock

object TabLayoutUtils {
    @JvmStatic
    fun ModeTabs(supportedModes: List<Any?>, selectedTab: MediaType, onTabClick: (Any?) -> Unit, modifier: UiModifier?, composer: Composer, changedMask: Int) {
        val composerImpl = composer
        composerImpl.startRestartGroup(122111061)
        var dirty: Int
        if (changedMask and 6 == 0) {
            dirty = (if (composerImpl.changed(supportedModes)) 4 else 2) or changedMask
        } else {
            dirty = changedMask
        }
        if (changedMask and 0x30 == 0) {
            // selectedTab is compared by ordinal through changedInt, so only a different enum
            // constant counts as changed.
            dirty = dirty or (if (composerImpl.changedInt(selectedTab.ordinal)) 32 else 16)
        }
        if (changedMask and 0x180 == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onTabClick)) 256 else 128)
        }
        if (changedMask and 0xc00 == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        // 0x492 is 2+16+128+1024: all four arguments unchanged with bit 1 clear lets the group
        // skip.
        if (dirty and 0x493 == 1170 && composerImpl.isSkipping()) {
            composerImpl.skipToGroupEnd()
        } else {
            // indexOf returns -1 when selectedTab is absent from supportedModes, and that -1 goes
            // straight to TabRow.
            val indexOf = supportedModes.indexOf(selectedTab)
            val indicator = TabDefaults.indicator
            composerImpl.startReplaceGroup(5004770)
            // Only onTabClick's changed value (256 within 0x380) invalidates the remembered
            // callback.
            val clickChanged = if (dirty and 0x380 == 256) 1 else 0
            var cached = composerImpl.rememberedValue()
            if (clickChanged != 0 || cached == ComposerConstants.empty) {
                cached = TabClickCallback(onTabClick, 7)
                composerImpl.updateRememberedValue(cached)
            }
            val onSelect = cached as (Any?, Any?) -> Unit
            composerImpl.end(false)
            // Shifting by 3 moves supportedModes' bits (0xe) into TabRow's second slot (0x70) and
            // modifier's bits (0x1c00) into its fifth (0xe000); 0x180 sets both bits of the third
            // slot, which holds the indicator.
            val shifted = dirty shl 3
            DataStyles.TabRow(indexOf, supportedModes, indicator, onSelect, modifier, 0L, composerImpl, shifted and 0x70 or 0x180 or (shifted and 0xe000), 32)
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ComposeStateHolder(supportedModes, selectedTab, onTabClick, modifier, changedMask)
        }
    }

    @JvmStatic
    fun appendPlaceholders(count: Int, builder: StringBuilder) {
        // Count 3 yields three question marks separated by two commas; a count of 0 or less
        // appends nothing.
        for (index in 0 until count) {
            builder.append("?")
            if (index < count - 1) {
                builder.append(",")
            }
        }
    }

    @JvmStatic
    fun toCornerSize(radius: DimensionValue?, enabled: Boolean): CornerSize {
        // A null radius gives a default CornerSize and ignores enabled.
        return if (radius == null) CornerSize() else CornerSize(radius.value, enabled)
    }

    @JvmStatic
    fun toSeconds(value: Int): Int {
        // -1 passes through unchanged; other values use integer division, so 2500 gives 2 and
        // -2500 gives -2.
        if (value == -1) {
            return -1
        }
        return value / 1000
    }
}
