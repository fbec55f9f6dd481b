/*
 * One Function3 serves three composable bodies chosen by kind: 0 draws
 * SuggestionCompletion.Content, 1 wraps image content in a SurfaceDefaults.Container, and any
 * other value shows a MessageUpdate's error with retry, close and dismiss callbacks. target, data
 * and flag are cast differently for each kind, so every kind needs matching argument types or the
 * casts throw.
 */
package app.feed.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.ActionLambda
import app.ui6.ImageCallbacks
import app.ui6.ImageLoader
import app.ui6.LambdaFactory
import app.ui6.SurfaceDefaults
import content.ContentLambdaWrapper
import icons.IconRes
import app.chat4.MessageUpdate
import app.chat4.RetryKind
import widgets.AnimCallback
import widgets.ComposeUtils
import z4.C
import z4.T
import z4.a0
import z4.q
import z4.g
import z4.d
import z4.N
import z4.l0
import z4.m

public class SectionLambda(
    @JvmField public val kind: Int,
    @JvmField public val target: Any?,
    @JvmField public val data: Any?,
    @JvmField public val flag: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Builds the kind 1 variant from an image loader and its callbacks.
     */
    public constructor(loader: ImageLoader, callbacks: ImageCallbacks, flag: Boolean) : this(1, loader, callbacks, flag)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (this.kind) {
            0 -> {
                val boxScope = p1 as S3.A_2
                val c = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Compose change flags: skip when nothing changed and the composer may skip
                if ((changed and 6) == 0) {
                    // For example, changed 0 with c.g(boxScope) true becomes 4, fails the 0x13
                    // check and is forwarded as 4; changed 16 with c.g false becomes 18, which
                    // matches 18 and can skip.
                    changed = changed or (if ((c as Composer).g(boxScope)) 4 else 2)
                }
                if ((changed and 0x13) == 18 && (c as Composer).C()) {
                    app.init.T()
                } else {
                    SuggestionCompletion.Content(boxScope, this.target as PaddingValues, this.flag, this.data as x4.s_2, c, changed and 14)
                }
                return
            }

            1 -> {
                val contentScope = p1 as F3.q
                val c = p2 as Composer
                val m = S3.e1_2.m(N4.p_2.x, y4.a0_2.b)
                val cc = c as Composer
                var dx = cc.N()
                // The LambdaFactory is stored only when cc.N() returns z4.o_2.a; no input is
                // compared, so later calls reuse the stored instance.
                if (dx === z4.o_2.a) {
                    dx = LambdaFactory(1)
                    cc.l0(dx)
                }
                val ms = v5.r_2.b(m, false, dx as Function1<*, *>)
                // The ContentLambdaWrapper gets the loader, the content scope from p1, the
                // callbacks and flag, and is built through H4.k_2.c with cc.
                SurfaceDefaults.Container(
                    ms,
                    SurfaceDefaults.defaultStyle,
                    H4.k_2.c(-99063847, ContentLambdaWrapper(2, this.target as ImageLoader, contentScope, this.data as ImageCallbacks, this.flag), cc),
                    cc,
                    432
                )
                return
            }

            else -> {
                val c2 = p2 as Composer
                // In this branch target must be a MessageUpdate, and when an error is present,
                // data must be a Function1 shared by all three callbacks.
                val t = this.target as MessageUpdate
                val err = t.error
                val cc = c2 as Composer
                var state: Any? = null
                cc.a0(-848222485)
                var ms: Modifier? = null
                if (err != null) {
                    cc.a0(-848221604)
                    val resIdObj = err.titleRes

                    // Each text prefers its resource id, resolved through B9.i_2.M, and falls back
                    // to the error's plain string when the id is null.
                    val title: String? = if (resIdObj == null) null else B9.i_2.M(cc, resIdObj.toInt())
                    cc.q(false)
                    val titleExpr = title ?: err.title

                    cc.a0(-848218692)
                    val resIdObj2 = err.messageRes

                    val desc: String? = if (resIdObj2 == null) null else B9.i_2.M(cc, resIdObj2.toInt())
                    cc.q(false)
                    val descExpr = desc ?: err.message

                    val resIdObj3 = err.iconRes
                    val iconVal = if (resIdObj3 == null) null else IconRes(resIdObj3.toInt(), false)
                    // Retry is offered only for RetryKind.RETRY errors and only when flag is true;
                    // err.kind is still passed on for other kinds.
                    val retry = (err.kind == RetryKind.RETRY) && this.flag

                    val base = N4.p_2.x
                    val fillH = S3.e1_2.d(base, 1.0f)

                    cc.a0(5004770)
                    val aa = this.data as Function1<Any?, Any?>
                    val retryLambdaInput = cc.g(aa)
                    val retryLambdaMade = cc.N()
                    val empty1 = z4.o_2.a
                    // The retry lambda is rebuilt when cc.g(aa) reports a change or nothing is
                    // stored yet, and the stored one is reused otherwise; the close and dismiss
                    // lambdas below follow the same pattern.
                    if (retryLambdaInput || retryLambdaMade === empty1) {
                        val fNew = ActionLambda(aa, 4)
                        cc.l0(fNew)
                        state = fNew
                    } else {
                        state = retryLambdaMade
                    }
                    val retryLambda = state as Function0<Unit>
                    cc.q(false)

                    cc.a0(-1633490746)
                    val closeInput = cc.g(aa)
                    val referInput = cc.g(t)
                    // Close also depends on the MessageUpdate, so a new message or a new handler
                    // rebuilds it, and the non-short-circuit or keeps both cc.g calls running
                    // every time.
                    val closeParam: Boolean = closeInput.or(referInput)
                    val closeStateInMemory = cc.N()
                    var closeState: Any? = null
                    if (closeParam || closeStateInMemory === empty1) {
                        val fNew = AnimCallback(aa, t, 1)
                        cc.l0(fNew)
                        closeState = fNew
                    } else {
                        closeState = closeStateInMemory
                    }
                    val closeLambda = closeState as Function0<Unit>
                    cc.q(false)

                    cc.a0(5004770)
                    val dismissInput = cc.g(aa)
                    val dismissStateInMemory = cc.N()
                    var dismissState: Any? = null
                    if (dismissInput || dismissStateInMemory === empty1) {
                        val fNew = ActionLambda(aa, 5)
                        cc.l0(fNew)
                        dismissState = fNew
                    } else {
                        dismissState = dismissStateInMemory
                    }
                    val dismissLambda = dismissState as Function0<Unit>
                    cc.q(false)

                    ComposeUtils.ErrorMessage(descExpr, fillH, titleExpr, iconVal, retry, err.kind, retryLambda, closeLambda, dismissLambda, null, null, null, cc, 48, 0, 3584)
                    // Setting ms records that the detailed error was drawn, which suppresses the
                    // generic fallback below.
                    ms = fillH
                }
                cc.q(false)
                // Without a detailed error, fall back to the generic message
                if (ms == null && t.genericError != null) {
                    run {
                        // The fallback uses a fixed resource string, with no title, icon or
                        // callbacks, and retry off.
                        val message = B9.i_2.M(cc, 2131820666)
                        val fillH = S3.e1_2.d(N4.p_2.x, 1.0f)
                        ComposeUtils.ErrorMessage(
                            message,
                            fillH,
                            null,
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            cc,
                            3120,
                            0,
                            4084
                        )
                    }
                }
                return
            }
        }
    }
}
