/*
 * Composable helpers for the focus highlight. One exposes image loading as Compose state, one
 * keeps a single FocusStateHolder per composition, one wraps an error reporter for a modifier, and
 * two build fixed modifiers. Each remembered object is rebuilt only when its keys change.
 */
package ui.focus.highlight

import Gb.u0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import l5.t0_2
import ui.compose.host.E0_2

/**
 * Returns current state of image loading on the specified [image]
 *
 * @param image - image to load.
 *
 * @return State of image loading.
 */
@Composable
internal fun rememberLoadedImage(image: M1.j): State<Any?> {
    val context = LocalContext.current
    val resources = LocalResources.current
    val imageFactory = y8.w_2.a(context)

    val loader = remember(context, image, imageFactory, resources) {
        LoadImageFunction(
            context,
            image,
            imageFactory,
            resources
        )
    }

    // The state starts at null. The loader runs again only when image.b changes, not whenever a
    // new loader is remembered.
    return produceState<Any?>(initialValue = null, key1 = image.b, producer = loader)
}

@Composable
internal fun rememberFocusHolder(focused: Boolean?, delayMillis: Long): FocusStateHolder {
    val scope = rememberCoroutineScope()
    // Remembered without keys, so later focused or delayMillis arguments are ignored. A null
    // focused becomes false.
    return remember {
        FocusStateHolder(focused ?: false, delayMillis, scope)
    }
}

@Composable
internal fun Modifier.clipToFocusShape(): Modifier {
    // The reporter is chosen from a composition local, so it can differ between compositions.
    val errorStateReporter = if (E0_2.a.current) {
        ae.c_2.a
    } else {
        u0_2.Z().s.get()
    }

    // Keyed on the reporter so that ErrorState is rebuilt only when the reporter changes.
    val onFocusChanged: ErrorState = remember(errorStateReporter) {
        return@remember ErrorState(errorStateReporter)
    }

    return t0_2.j(this, 0f, onFocusChanged, 7)
}

internal fun Modifier.withTestTag(tag: String): Modifier = then(TestTagModifier(tag))

internal fun focusAnimationSpec(): Modifier {
    return FocusAnimationSpec(
        animationDurationMillis = 1000,
        holdTextMillis = 500,
        backgroundAlpha = 0.3f,
    )
}
