/*
 * Acts as a three-argument composable lambda with two bodies picked by variant. Variant 0 lays out
 * a row of two buttons, the first wired to firstAction and the second to secondAction. Any other
 * value hands a ScheduledStatus receiver and both actions to
 * TaskComposables.scheduledStatusContent. Arguments arrive untyped and are cast in each branch, so
 * the Composer must come second and an Int-like changed mask third.
 */
package pages

import S3.X0
import S3.e1_2
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.O1
import glyphs.DefaultIcons
import ui.icons.IconRegistry
import schedule.ScheduledStatus
import app.snackbar.TextStyles
import app.ui.tasks.TaskComposables
import app.util.AppHelpers
import z4.k_2
import z4.C
import z4.T
import z4.S
import z4.s
import z4.q
import z4.g
import z4.d
import z4.e0
import z4.l
import z4.o0
import z4.m

// One class for two composable contents, chosen by variant.
public class BottomAppBarLambda(
    public val firstAction: Function0<Unit>,
    public val secondAction: Function0<Unit>,
    public val variant: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // Variant 0 ignores the receiver; with changed 16, 16 & 0x11 == 16, so C() alone
                // picks T() over building the row.
                if ((changed and 0x11) == 16 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    val modifier = e1_2.d(N4.p_2.x, 1.0f)
                    val measurePolicy = X0.a(S3.p_2.h, N4.c_2.j, composer, 6)
                    val composerImpl = composer as Composer
                    // The key hash, local map and materialized modifier are read before the node
                    // is emitted, then written into it afterwards through k_2.
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.m()
                    val materialized = K8.g_2.C(modifier, composer)
                    val factory = n5.h_2.b
                    // Emit the row node, then set its policy, locals, key hash and modifier.
                    composerImpl.e0()
                    // Only one of l(factory) and o0() runs, chosen by the S flag.
                    if (composerImpl.S) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.o0()
                    }
                    k_2.v(measurePolicy, n5.h_2.f, composer)
                    k_2.v(localMap, n5.h_2.e, composer)
                    k_2.l(composer, keyHash, n5.h_2.g)
                    k_2.s(composer, n5.h_2.h)
                    k_2.v(materialized, n5.h_2.d, composer)
                    val style = TextStyles.defaultStyle
                    val primaryIcon = DefaultIcons.primaryIcon
                    // The first label uses the same resource id as the action item in
                    // AppBarContentLambda; each button resolves its string twice, once for the
                    // second and once for the eighth O1.n argument.
                    val firstLabel = AppHelpers.stringResource(composer, 2131821028)
                    O1.n(null, AppHelpers.stringResource(composer, 2131821028), style, null, primaryIcon, 0L, null, firstLabel, null, false, firstAction, composer, 384, 0, 873)
                    val secondaryIcon = IconRegistry.secondaryIcon
                    val secondLabel = AppHelpers.stringResource(composer, 2131821029)
                    O1.n(null, AppHelpers.stringResource(composer, 2131821029), style, null, secondaryIcon, 0L, null, secondLabel, null, false, secondAction, composer, 384, 0, 873)
                    // q(true) is called last, after both buttons, pairing with the e0() call
                    // above.
                    composerImpl.q(true)
                }
            }
            else -> {
                val status = receiver as ScheduledStatus
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // Same mask step as variant 0 of AppBarContentLambda, except that g checks the
                // ScheduledStatus receiver.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).g(status)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    val modifier = e1_2.d(N4.p_2.x, 1.0f)
                    // Only status.value is passed on, together with 3072 as the changed mask.
                    TaskComposables.scheduledStatusContent(status.value, firstAction, secondAction, modifier, composer, 3072)
                }
            }
        }
    }
}
