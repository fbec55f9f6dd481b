/*
 * Supplies two two-argument composable contents for the text field, with kind selecting between
 * them. Kind 1 shows CountedContainer with the count read from the input state, and gives it a
 * kind 0 instance built from the same fields as content. Kind 0 shows the media menu with a
 * remembered click lambda. Both branches skip when the changed mask allows it and the composer
 * reports skipping.
 */
package app.imagine.ui2

import app.feed.MediaType
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.ui.compose.layout.PaddingModifiers
import app.ui.compose.runtime.Composer
import app.ui.compose.runtime.ComposerConstants
import app.ui.compose.runtime.ComposerImpl
import app.ui.compose.ui.ModifierCompanion
import app.ui.screen.ComposableLambdas
import runtime.end

/**
 * The two public constructors differ only in parameter order: the media-first one yields kind 0
 * and the state-first one yields kind 1.
 */
class TextFieldContent private constructor(
    val kind: Int,
    val subject: MediaType,
    val holder: ImagineTextFieldState,
    val keyboardController: SoftwareKeyboardController,
    val onValueChange: Function1<Any?, Unit>,
    val focusManager: FocusManager,
) : Function2<Any?, Any?, Any?> {

    constructor(
        media: MediaType,
        state: ImagineTextFieldState,
        keyboardController: SoftwareKeyboardController,
        onValueChange: Function1<Any?, Unit>,
        focusManager: FocusManager,
    ) : this(0, media, state, keyboardController, onValueChange, focusManager)

    constructor(
        state: ImagineTextFieldState,
        media: MediaType,
        keyboardController: SoftwareKeyboardController,
        onValueChange: Function1<Any?, Unit>,
        focusManager: FocusManager,
    ) : this(1, media, state, keyboardController, onValueChange, focusManager)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (kind) {
            0 -> {
        val n = o as Composer
        val bitmask = (o1 as Number).toInt()
        // Skipping is considered only when the low two bits equal 2, that is bit 1 set and bit 0
        // clear. For example, 2 or 6 qualify and 3 does not.
        val skipping = if ((bitmask and 3) == 2) n.skipping else false
        if (skipping) {
            n.skipToGroupEnd()
        } else {
            val state = holder
            val queryFocused = state.isFocused
            val media = subject
            // The menu is enabled only when the media allows sending and the field is not focused.
            val enabled = media.isSendEnabled() && !queryFocused
            val composerImpl = n
            composerImpl.startReplaceableGroup(-1224400529)
            val dirty1 = composerImpl.changed(keyboardController) or composerImpl.changedInstance(media) or composerImpl.changed(state) or
                composerImpl.changed(onValueChange) or composerImpl.changedInstance(focusManager)
            var cached = composerImpl.rememberedValue()
            // The click lambda is rebuilt whenever any of the five captured values changed or
            // nothing is remembered yet. For example, a new focusManager instance forces a new
            // lambda.
            if (dirty1 || cached == ComposerConstants.Empty) {
                cached = ImagineActionLambda(keyboardController, subject, state, onValueChange, focusManager, 1)
                composerImpl.updateRememberedValue(cached)
            }
            val onClick = cached as Function0<Unit>
            composerImpl.end(false)
            // The menu gets a padding modifier with 2 in its third padding slot. The remembered
            // click handler is created with kind 1, unlike the handler in the content row.
            MediaMenuComposables.showMediaMenu(
                null,
                onClick,
                enabled,
                PaddingModifiers.padding(ModifierCompanion, 0.0f, 0.0f, 2f, 0.0f, 11),
                composerImpl,
                384,
                8,
            )
        }
        return Unit
    }
            else -> {
        val n = o as Composer
        val bitmask = (o1 as Number).toInt()
        val skipping = if ((bitmask and 3) == 2) n.skipping else false
        if (skipping) {
            n.skipToGroupEnd()
        } else {
            val state = holder
            val count = state.inputState.intValue
            // Each composition wraps a fresh kind 0 instance holding the same fields as the
            // container's content, together with the count just read.
            CountedContainer.show(
                count,
                ComposableLambdas.composableLambda(
                    1476773434,
                    TextFieldContent(subject, state, keyboardController, onValueChange, focusManager),
                    n,
                ),
                n,
                48,
            )
        }
        return Unit
    }
        }
    }
}
