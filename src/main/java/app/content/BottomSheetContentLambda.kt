/*
 * Adapts one onClick callback into four composable content bodies, chosen by type on each invoke.
 * Branches 0 to 2 read p1 as a scope, p2 as the Composer and p3 as a Number of change flags, and
 * they may stop early on those flags. The last branch never checks the flags. Every branch returns
 * Unit.
 */
package app.content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import app.chat.ui.PostList
import app.ui.buttonsize.ButtonSize
import app.ui.modal.ModalStyle
import app.ui.util.ComposeUtils
import com.google.android.gms.internal.measurement.O1
import z4.C
import z4.T
import z4.d

/**
 * type selects one of four layouts. Any value other than 0, 1 or 2 falls to the last branch, which
 * expects an AnimatedVisibilityScope scope.
 */
class BottomSheetContentLambda(
    val type: Int,
    val onClick: Function0<*>,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each cast throws ClassCastException when the caller passes another type, so type must match
     * the scope the host supplies. A null p3 fails the Number cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (this.type) {
            0 -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                // Masking with 17 keeps bits 16 and 1. For example, changed = 16 gives 16 and
                // leads to the C() check, while changed = 17 gives 17 and goes straight to
                // drawing.
                if ((changed and 17) == 16 && (composer as Composer).C()) {
                    (composer as Composer).T()
                    return Unit
                }

                // The value built from N4.p_2.x and 1.0f is the second argument of
                // modalSheetAction. bottomSpacer is emitted after the action in the same column.
                ComposeUtils.modalSheetAction(48, S3.e1_2.d(N4.p_2.x, 1.0f), this.onClick, composer)
                PostList.bottomSpacer(composer, 0)
                Unit
            }

            1 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 17) == 16 && (composer as Composer).C()) {
                    (composer as Composer).T()
                    return Unit
                }

                // Only the value from B9.i_2.M and onClick are supplied here. The other slots stay
                // null, 0L or false, and the trailing 1021 is passed as is.
                O1.n(
                    null,
                    B9.i_2.M(composer, 0x7f110284),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    false,
                    this.onClick,
                    composer,
                    0,
                    0,
                    1021
                )

                Unit
            }

            2 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 17) == 16 && (composer as Composer).C()) {
                    (composer as Composer).T()
                    return Unit
                }

                val title = B9.i_2.M(composer, 0x7f110284)
                // Unlike branch 1, this call also fills the first and third slots with N4.p_2.x
                // and ButtonSize.appBarStyle. It passes 390 and 1016 where branch 1 passes 0 and
                // 1021.
                O1.n(
                    N4.p_2.x,
                    title,
                    ButtonSize.appBarStyle,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    false,
                    this.onClick,
                    composer,
                    390,
                    0,
                    1016
                )

                Unit
            }

            else -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                (p3 as Number).toInt()

                // No change-flag check runs here, so D3_2.c is called on every invoke with
                // ModalStyle.content, onClick and the fixed numbers 1572864 and 62.
                val content = ModalStyle.content
                app.ui6.D3_2.c(
                    1572864,
                    62,
                    null,
                    null,
                    null,
                    this.onClick,
                    content,
                    null,
                    composer,
                    false
                )

                Unit
            }
        }
    }
}
