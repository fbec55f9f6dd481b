/*
 * Re-exports Compose UI's density, layout-direction and software-keyboard locals as JVM static
 * fields, so callers reading current get whatever the host provides.
 */
package ui.compose.host

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity as ComposeLocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection as ComposeLocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController as ComposeLocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Compose UI's composition locals that the host provides, as the app's code reaches them. */
object CompositionLocals {
    /**
     * Holds the same object as Compose's LocalDensity, so a value provided under either name is
     * seen through the other.
     */
    @JvmField
    val LocalDensity: ProvidableCompositionLocal<Density> = ComposeLocalDensity

    @JvmField
    val LocalLayoutDirection: ProvidableCompositionLocal<LayoutDirection> = ComposeLocalLayoutDirection

    /**
     * The type is nullable, so current may be null where no keyboard controller exists.
     */
    @JvmField
    val LocalSoftwareKeyboardController: ProvidableCompositionLocal<SoftwareKeyboardController?> =
        ComposeLocalSoftwareKeyboardController
}
