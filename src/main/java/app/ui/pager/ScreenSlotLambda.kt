/*
 * Holds three composable lambda bodies selected by variant: the home content laid out inside given
 * padding, a header, and the chat screen. first, second and third carry each body's captured
 * values and are cast back per variant. The chat body collects the view model's UI and overlay
 * state. It derives the active flag, current input and chat layer before passing them on with the
 * navigator.
 */
package app.ui.pager

import analytics.ComposeHelpers
import animation.VisibilityScope
import chat.BackdropScreen
import chat.ChatLayer
import chat.ChatScreen
import app.chat2.ChatViewModel
import chat.InputState
import com.google.android.gms.internal.measurement.O1
import app.sharedtransition.ui.LayoutResolver
import header.HeaderContent
import lambdas.ComposableLambdaKt
import layout.PaddingValues
import navigation.Navigator
import overlay.OverlayShown
import overlay.OverlayState
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocalKt
import runtime.MutableState
import screen.ScreenState

class ScreenSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val first: Any?
    val third: Any?
    val second: Any?

    constructor(viewModel: ChatViewModel?, navigator: Navigator?, state: MutableState?) {
        variant = 2
        first = viewModel
        third = navigator
        second = state
    }

    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(arg: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        when (variant) {
            0 -> {
                val paddingValues = arg as PaddingValues
                val composer = composerArg as Composer
                var flags = (flagsArg as Number).toInt()
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as ComposerImpl).changed(paddingValues)) 4 else 2)
                }
                if ((flags and 0x13) == 18 && (composer as ComposerImpl).skipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Moves the padding's flag slot from bits 1-3 to bits 7-9, the slot of
                    // Content's third parameter. For example, flags 4 (changed) becomes 256.
                    val dirty = (flags shl 6) and 0x380
                    val store = second as ConfigStore?
                    val navigator = third as Navigator?
                    HomeComposables.Content(first as LayoutResolver?, store, paddingValues, navigator, null, composer, dirty)
                }
                return Unit
            }

            1 -> {
                arg as VisibilityScope
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                O1.h(
                    ComposableLambdaKt.rememberLambda(
                        -385881773,
                        HeaderContent(first as String?, second as Function0<*>?, third as MutableState?),
                        composer,
                    ),
                    composer,
                    6,
                )
                return Unit
            }

            else -> {
                arg as VisibilityScope
                val composer = composerArg as Composer
                (flagsArg as Number).toInt()
                val viewModel = first as ChatViewModel
                val screenState = ComposeHelpers.collectState(viewModel.uiState(), composer, 0)
                val overlayFlow = viewModel.overlayState()
                var shown: OverlayShown? = null
                // The collected overlay may be null, given the null initial value passed to
                // collectAsState. active is true only when the overlay is OverlayShown and reports
                // active.
                val overlay = CompositionLocalKt.collectAsState(overlayFlow, null, composer, 0, 1).value as OverlayState?
                if (overlay is OverlayShown) {
                    shown = overlay
                }
                val active = if (shown != null) shown.active else false
                val input = (second as MutableState).value as InputState?
                val layer = if (((screenState.value as ScreenState).navigation.current as ChatScreen?) is BackdropScreen) {
                    ChatLayer.BACKDROP
                } else {
                    ChatLayer.CHAT
                }
                O1.o(third as Navigator?, input, first as ChatViewModel?, layer, null, active, composer, 0)
                return Unit
            }
        }
    }
}
