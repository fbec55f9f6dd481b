package app.ui.buttonsize

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A button size preset (the app's merged class name): the padding around the label
 * ([outerPadding]), the padding around an icon-only button ([iconPadding]), the icon size in dp
 * ([iconSize]) and the fixed size of an icon-only button ([iconButtonModifier]).
 */
abstract class ErrorState(
    @JvmField val outerPadding: PaddingValues,
    @JvmField val iconPadding: PaddingValues,
    @JvmField val iconSize: Int,
    @JvmField val iconButtonModifier: Modifier,
) {
    /** Whether the button fills the available width. */
    abstract fun getFillMaxWidth(): Boolean

    /** The label's font size in the current theme: the size of the preset's text style (packed TextUnit). */
    abstract fun getContainerColor(composer: Composer): Long

    companion object {
        @JvmField val XSmall: ErrorState = XSmallButtonSize()
        @JvmField val Small: ErrorState = SmallButtonSize()
        @JvmField val Medium: ErrorState = MediumButtonSize()
        @JvmField val Large: ErrorState = LargeButtonSize()
        @JvmField val XLarge: ErrorState = XLargeButtonSize()
        @JvmField val XXLarge: ErrorState = XXLargeButtonSize()
    }
}

/** The button size presets under their plain name. */
typealias ButtonSize = ErrorState
