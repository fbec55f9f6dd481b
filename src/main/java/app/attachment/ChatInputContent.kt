/*
 * Renders one of three trailing controls from a Pair of flags passed in at call time: voice mode
 * shows a cancel icon button; otherwise a tutorial-anchored voice button appears when voice is
 * enabled and nothing is being transcribed, and the send button appears in every other case. Every
 * branch wraps its work in startGroup/endGroup(false) pairs on the same composer, so the group
 * stack stays balanced on whichever path runs. Click handlers are cached in the composer's
 * remembered slot and rebuilt only when the callback instance changes or the slot is still empty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.attachment

import ai.x.grom.R
import animation.SwitchingContentScope
import buttons.GrpcCallHelper
import callbacks.InvokeCallback
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import contentlambdas.SharedContentLambda
import drawing.ClipModifiers
import foundation.BackgroundModifiers
import foundation.ClickModifiers
import icons.ChatImageHelpers
import lambdas.ComposableLambdas
import layout.PaddingModifiers
import layout.SizeModifiers
import modifier.ModifierCompanion
import app.sharedtransition.ui.Palette
import palette.PaletteLocals
import palette.PaletteSpec
import app.runtime.tasks.ActivityContextHelper
import app.util.AppHelpers
import runtime.ComposeContext
import runtime.ComposeContextImpl
import runtime.ComposeSlots
import v5.SemanticsIndex as SharedHelpers
import app.theme2.ThemeColors
import app.theme2.ThemeFactory
import app.theme2.ThemeLocals
import app.theme2.ThemeProvider
import tutorial.TutorialLocals
import tutorial.TutorialTarget
import tutorialstate.TutorialState
import tutorialui.TutorialAnchor
import runtime.endGroup
import runtime.startGroup

// Trailing action of the chat input: a cancel button, the voice button or the send button.
class ChatInputContent(
    private val onCancel: () -> Unit,
    private val isVoiceEnabled: Boolean,
    private val onVoiceClick: () -> Unit,
    private val isSendEnabled: Boolean,
    private val onSendClick: () -> Unit
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * Arguments must arrive as scope, Pair of flags, composer and a Number, in that order; a value
     * of any other type fails its cast with an exception before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as SwitchingContentScope
        // The pair carries voice mode first and transcribing second; a non-Boolean or null element
        // fails the casts below.
        val states = p2 as Pair<*, *>
        val composer = p3 as ComposeContext
        (p4 as Number).toInt()
        val isVoiceMode = states.first as Boolean
        val isTranscribing = states.second as Boolean
        // This marker is compared by identity with rememberedValue to tell a never-filled slot
        // from a stored callback.
        val empty = ComposeSlots.empty
        val base = ModifierCompanion.instance
        // Voice mode wins over both enabled flags: with isVoiceMode true the cancel button shows
        // even if send is enabled.
        if (isVoiceMode) {
            val impl = composer
            impl.startGroup(-1303741659)
            val icon = ChatImageHelpers.cancelIcon
            impl.startGroup(-491309155)
            val n = O1.c0(impl).foreground
            val f = O1.c0(impl).foregroundAlt
            val iconColor = G1_2.s(O1.c0(impl).foreground, f, n, impl)
            impl.endGroup(false)
            val cancelText = AppHelpers.stringResource(impl, R.string.input_cancel)
            // The cancel button's modifier is built from the inside out: padding of 6, clickable,
            // clip to the theme shape, background, padding of 8 and finally a size of 20.
            val paddedModifier = PaddingModifiers.padding(base, 6f)
            // Reuses the click callback across recompositions unless it changed.
            impl.startGroup(5004770)
            val cancelCallback = onCancel
            val changed = impl.changed(cancelCallback)
            var remembered = impl.rememberedValue()
            // On the first pass the slot holds the empty marker, so the wrapper is created once;
            // after that only a different onCancel instance causes a rebuild.
            if (changed || remembered === empty) {
                remembered = InvokeCallback(3, cancelCallback)
                impl.updateRememberedValue(remembered)
            }
            val onClick = remembered as () -> Unit
            impl.endGroup(false)
            val cancelButtonModifier = ClipModifiers.clip(
                ClickModifiers.clickable(paddedModifier, false, null, null, onClick, 15),
                ThemeProvider.shape(impl)
            )
            impl.startGroup(1312117539)
            val bgColor = G1_2.s(O1.c0(impl).contrast, O1.c0(impl).contrastAlt, O1.c0(impl).contrast, impl)
            impl.endGroup(false)
            n2_2.S(
                icon,
                cancelText,
                SizeModifiers.size(
                    PaddingModifiers.padding(
                        BackgroundModifiers.background(cancelButtonModifier, bgColor, ThemeProvider.shape(impl)),
                        8f
                    ),
                    20f
                ),
                iconColor, false, impl, 0, 16
            )
            // Closes the voice-mode group opened at the start of this branch; dropping either end
            // would unbalance the composer's group stack.
            impl.endGroup(false)
        } else {
            val impl = composer
            impl.startGroup(-1302985073)
            // The voice button appears only when voice is enabled and no transcription is running;
            // for example, isVoiceEnabled true with isTranscribing true falls through to the send
            // button.
            if (isVoiceEnabled && !isTranscribing) {
                impl.startGroup(-1302973913)
                // The same tutorial state and voice callback go both to the anchor and to its
                // content lambda, so both act on one state instance.
                val tutorialState = impl.consume(TutorialLocals.state)
                val target = TutorialTarget.CHAT_VOICE_BUTTON
                val voiceClick = onVoiceClick
                TutorialAnchor.anchor(
                    target, tutorialState, null, 0, voiceClick,
                    ComposableLambdas.create(-1764723461, SharedContentLambda(7, tutorialState, voiceClick), impl),
                    impl, 196614, 12
                )
                impl.endGroup(false)
            } else {
                impl.startGroup(-1301647671)
                val enabled = isSendEnabled
                val sendColor: Long
                // Enabled and disabled states take their icon color from different sources, and
                // each path opens its own keyed groups so the two never share a group.
                if (enabled) {
                    impl.startGroup(-1301627924)
                    impl.startGroup(-491309155)
                    val n = O1.c0(impl).foreground
                    val f = O1.c0(impl).foregroundAlt
                    sendColor = G1_2.s(O1.c0(impl).foreground, f, n, impl)
                    impl.endGroup(false)
                    impl.endGroup(false)
                } else {
                    impl.startGroup(-1301543852)
                    impl.startGroup(1648870562)
                    val muted = Palette.muted
                    var colors = impl.consume(ThemeLocals.colors)
                    // When ThemeLocals provides no colors, they are built by the factory from the
                    // provided palette, or from the activity fallback palette when that local is
                    // null too.
                    if (colors == null) {
                        val factory = impl.consume(ThemeLocals.factory)
                        val spec = impl.consume(PaletteLocals.palette)
                        colors = factory.create(spec ?: ActivityContextHelper.fallbackPalette(impl), impl)
                    }
                    val accent = colors.accent
                    sendColor = G1_2.s(Palette.mutedAlt.value.toLong(), accent, muted.value.toLong(), impl)
                    impl.endGroup(false)
                    impl.endGroup(false)
                }
                val bgColor: Long
                // The background follows the same enabled flag: enabled uses the contrast values,
                // and disabled resolves GrpcCallHelper.disabled against the composer.
                if (enabled) {
                    impl.startGroup(-1301409591)
                    impl.startGroup(1312117539)
                    bgColor = G1_2.s(O1.c0(impl).contrast, O1.c0(impl).contrastAlt, O1.c0(impl).contrast, impl)
                    impl.endGroup(false)
                    impl.endGroup(false)
                } else {
                    impl.startGroup(-1301322543)
                    bgColor = GrpcCallHelper.disabled.resolve(impl)
                    impl.endGroup(false)
                }
                val icon = ChatImageHelpers.sendIcon
                // The test tag lets UI tests find the send button by the string input_send_button;
                // it sits innermost, beneath clip, clickable, background, padding of 8 and size of
                // 26.
                val taggedModifier = ClipModifiers.clip(
                    SharedHelpers.testTag(base, "input_send_button"),
                    ThemeProvider.shape(impl)
                )
                // Reuses the click callback across recompositions unless it changed.
                impl.startGroup(5004770)
                val sendCallback = onSendClick
                val changed = impl.changed(sendCallback)
                var remembered = impl.rememberedValue()
                if (changed || remembered === empty) {
                    remembered = InvokeCallback(4, sendCallback)
                    impl.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                impl.endGroup(false)
                // isSendEnabled is passed to clickable here, while the cancel button passes false
                // in the same position.
                val sendButtonModifier = SizeModifiers.size(
                    PaddingModifiers.padding(
                        BackgroundModifiers.background(
                            ClickModifiers.clickable(taggedModifier, isSendEnabled, null, null, onClick, 14),
                            bgColor,
                            ThemeProvider.shape(impl)
                        ),
                        8f
                    ),
                    26f
                )
                // Dims the send button while it is disabled.
                val finalModifier = if (!enabled) ClipModifiers.alpha(sendButtonModifier, 0.4f) else sendButtonModifier
                // The button is labelled with the send_message string resource and uses the icon
                // color picked above.
                n2_2.S(icon, AppHelpers.stringResource(impl, R.string.send_message), finalModifier, sendColor, false, impl, 0, 16)
                impl.endGroup(false)
            }
            // Closes the non-voice group opened before the voice-or-send choice, matching
            // whichever inner branch ran.
            impl.endGroup(false)
        }
    }
}
