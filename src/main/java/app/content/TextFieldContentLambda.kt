/*
 * Two composable bodies in one Function3, chosen by kind. Kind 0 lays out a column of sheet
 * actions ending in a spacer, and adds a toggle action only when enabled is true. Kind 1 wraps an
 * inner text field in ComposeUtils.decorationBox. Each secondary constructor fixes kind and which
 * argument lands in first, second, action and third.
 */
package app.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import app.chat.ui.PostList
import app.ui.util.ComposeUtils
import z4.C
import z4.T
import z4.a0
import z4.q
import z4.d
import z4.i

class TextFieldContentLambda private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val enabled: Boolean,
    val action: Function<*>?,
    val third: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * state is stored in third and action in the action slot. Kind 0 reads third as a ListItem
     * only when enabled is true.
     */
    constructor(
        primary: Function0<*>,
        callback: Function0<*>,
        enabled: Boolean,
        state: ListItem,
        action: Function0<*>
    ) : this(0, primary, callback, enabled, action, state)

    /**
     * invoke reads value from first, and passes action and third as the two Function2 arguments of
     * decorationBox.
     */
    constructor(
        value: String,
        label: String,
        enabled: Boolean,
        content: Function2<*, *, *>,
        trailing: Function2<*, *, *>
    ) : this(1, value, label, enabled, content, trailing)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind) {
            0 -> {
                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()

                if ((changed and 17) == 16 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    val modifier = S3.e1_2.d(N4.p_2.x, 1.0f)

                    ComposeUtils.sheetActionTop(48, modifier, this.first as Function0<*>, composer)
                    ComposeUtils.sheetActionMiddle(48, S3.e1_2.d(N4.p_2.x, 1.0f), this.second as Function0<*>, composer)

                    val composerImpl = composer as Composer
                    composerImpl.a0(849020622)
                    // The toggle gets the ListItem's entry.enabled as its last argument, and 384
                    // instead of 48 as its first.
                    if (this.enabled) {
                        val itemEnabled = (this.third as ListItem).entry.enabled
                        ComposeUtils.sheetToggleAction(
                            384,
                            S3.e1_2.d(N4.p_2.x, 1.0f),
                            this.action as Function0<*>,
                            composerImpl,
                            itemEnabled
                        )
                    }
                    composerImpl.q(false)

                    PostList.bottomSpacer(composerImpl, 0)
                }
                return Unit
            }
            else -> {
                val innerTextField = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()

                // Only innerTextField is compared: 4 when i(innerTextField) is true, else 2. This
                // happens only when the caller set no bits in 6.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).i(innerTextField)) 4 else 2)
                }

                // 19 keeps bits 16, 2 and 1. For example, changed = 16 with i false becomes 18,
                // matches, and leaves the decision to C(); changed = 0 becomes 2 and draws.
                if ((changed and 19) == 18 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    // isEmpty is true only for a zero-length value, and decorationBox receives it
                    // next to enabled. Only bits 14 of changed are passed on.
                    val isEmpty = (this.first as String).length == 0
                    ComposeUtils.decorationBox(
                        innerTextField,
                        this.first as String,
                        isEmpty,
                        this.enabled,
                        this.action as Function2<*, *, *>,
                        this.third as Function2<*, *, *>,
                        composer,
                        changed and 14
                    )
                }
                return Unit
            }
        }
    }
}
