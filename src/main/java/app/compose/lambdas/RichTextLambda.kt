/*
 * Serves as a three-argument composable callback in two shapes chosen by constructor: kind 0 shows
 * message text, and kind 1 shows media content. Both constructors store six values in the same
 * fields, so each field's meaning depends on kind, and invoke casts the fields back to match. Kind
 * 0 shows PlainText when a header is set and RichBody otherwise. Kind 1 builds two adapters around
 * one callback, keeps them in the composer across calls, and passes them with the stored state to
 * MediaMessage.Content.
 */
package app.compose.lambdas

import Oc.U_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.ui.compose3.LambdaAdapter
import callbacks.CallbackAdapter
import display.ViewportState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import app.anim.MediaMessage
import app.chat4.AnimatedContentState
import z4.C
import z4.T
import z4.a0
import z4.q
import z4.g
import z4.N
import z4.l0

internal class RichTextLambda : Function3<Any?, Any?, Any?, Any> {

    /**
     * Kind 0: state3 is the header, state2 the content, state the border flag, state4 the
     * MarkdownConfig, and state5 and state6 the timestamp and header flags.
     */
    constructor(headerText: String?, contentText: String, includeBorder: Boolean, timestampText: MarkdownConfig, showTimestamp: Boolean, showHeader: Boolean) {
        kind = 0
        state3 = headerText
        state2 = contentText
        state = includeBorder
        state4 = timestampText
        state5 = showTimestamp
        state6 = showHeader
    }

    /**
     * Kind 1: state3 is the AnimatedContentState, state2 the ViewportState, and state4 the
     * callback that both adapters wrap. The three Booleans go on to MediaMessage.Content.
     */
    constructor(state: AnimatedContentState, listState: ViewportState, isInline: Boolean, bindResizeHandle: Boolean, handleTabPress: Function1<*, *>, showSourceSelector: Boolean) {
        this.kind = 1
        this.state3 = state
        this.state2 = listState
        this.state = isInline
        this.state5 = bindResizeHandle
        this.state4 = handleTabPress
        this.state6 = showSourceSelector
    }

    /**
     * Set only by the two constructors, so it is always 0 or 1. invoke treats any non-zero value
     * as kind 1.
     */
    private val kind: Int

    private val state3: Any?

    private val state: Boolean

    private val state6: Boolean

    private val state5: Boolean

    private val state4: Any?

    private val state2: Any?

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val boxScope = p1 as U_2
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                var changed2 = changed
                // When the caller set no 0x6 bit, one is derived: 4 when composer.g(boxScope)
                // returns true, 2 otherwise. Changed 16 with g false becomes 18, which matches the
                // 0x13 check below, so C() decides whether only T() runs. With g true it becomes
                // 20, masks to 16, and the body is drawn.
                if (changed and 6 == 0) {
                    changed2 = changed or (if ((composer as Composer).g(boxScope)) 4 else 2)
                }
                if (changed2 and 0x13 == 18 && (composer as Composer).C()) {
                    composer.T()
                } else {
                    // A non-null header sends the content, after mh.k_2.q1 and toString, together
                    // with the header through mh.k_2.Z0 to PlainText. state, state4, state5 and
                    // state6 are not used on that path.
                    val string = state3 as String?
                    if (string != null) {
                        val composerImpl = composer as Composer
                        composerImpl.a0(519230372)
                        MessageContent.PlainText(
                            mh.k_2.Z0(mh.k_2.q1(state2 as String).toString(), string),
                            null,
                            composerImpl,
                            0,
                        )
                        composerImpl.q(false)
                    } else {
                        val composerImpl = composer as Composer
                        composerImpl.a0(519429547)
                        // Only the 0xe bits are forwarded, which belong to boxScope as the first
                        // argument.
                        MessageContent.RichBody(
                            boxScope,
                            state2 as String,
                            state,
                            state4 as MarkdownConfig,
                            state5,
                            state6,
                            composerImpl,
                            changed2 and 0xe,
                        )
                        composerImpl.q(false)
                    }
                }
                return Unit
            }
            else -> {
                // p1 is only type-checked and p3 is read but unused. Items and logical sizes come
                // from the stored AnimatedContentState.
                p1 as AnimatedVisibilityScope
                val composer2 = p2 as Composer
                (p3 as Number).toInt()

                val contentState = state3 as AnimatedContentState
                val items = contentState.items
                val composerImpl = composer2 as Composer
                composerImpl.a0(5004770)
                val onSelect = state4 as Function1<*, *>
                // A fresh CallbackAdapter(onSelect, 6) is made and given to l0 only when
                // g(onSelect) is true or N() yields the sentinel z4.o_2.a. Otherwise the object
                // N() returned is reused.
                val selectChanged = composerImpl.g(onSelect)
                var cachedSelect = composerImpl.N()
                val empty = z4.o_2.a
                if (selectChanged || cachedSelect === empty) {
                    cachedSelect = CallbackAdapter(onSelect, 6)
                    composerImpl.l0(cachedSelect)
                }
                val composableLambdaImplA102 = cachedSelect as Function2<*, *, *>
                composerImpl.q(false)
                // The second slot repeats the same pattern with the same a0 key, building
                // LambdaAdapter(onSelect, 11) when needed. The two a0 and q(false) pairs always
                // run in this fixed order.
                composerImpl.a0(5004770)
                val adapterChanged = composerImpl.g(onSelect)
                var cachedAdapter = composerImpl.N()
                if (adapterChanged || cachedAdapter === empty) {
                    cachedAdapter = LambdaAdapter(onSelect, 11)
                    composerImpl.l0(cachedAdapter)
                }
                val composableLambdaImplA101 = cachedAdapter as Function1<*, *>
                composerImpl.q(false)
                // The two adapters are the eighth and ninth arguments, after a null. They are
                // passed alongside state, state5, state6 and the content's logical width and
                // height.
                MediaMessage.Content(
                    state2 as ViewportState,
                    items,
                    state,
                    contentState.logicalWidth,
                    contentState.logicalHeight,
                    state5,
                    null,
                    composableLambdaImplA102,
                    composableLambdaImplA101,
                    state6,
                    composerImpl,
                    0,
                )
                return Unit
            }
        }
    }
}
