/*
 * Acts as a three-argument composable lambda whose body is picked by variant: 0 renders a top-bar
 * action row, 1 an IconActionButton, and any other value a history action button. Each branch
 * casts the untyped arguments itself, so the Composer must come second and an Int-like changed
 * mask third.
 */
package pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import chat.IconActionButton
import conversation.HistoryComposables
import lists.ListUtils
import app.ui.topbar.ActionMenuItem
import app.ui.topbar.TopBarActions
import app.util.AppHelpers
import z4.C
import z4.T
import z4.g

// One class for three composable contents, chosen by variant.
public class AppBarContentLambda(
    public val variant: Int,
    public val onClick: Function0<Unit>,
    public val enabled: Boolean,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * The two-argument form always selects variant 0, the top-bar action row.
     */
    public constructor(onClick: Function0<Unit>, enabled: Boolean) : this(0, onClick, enabled)

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                var changed = (changedArg as Number).toInt()
                // When bits 0x6 are clear, records the g(scope) result as 4 when it is true and 2
                // when it is false.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).g(scope)) 4 else 2
                }
                // Example: changed 16 with g false becomes 18, so 18 & 0x13 == 18 and C() picks
                // between T() and the body; starting from 0 it becomes 2 or 4, and the body runs.
                if ((changed and 0x13) == 18 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else if (enabled) {
                    // Nothing is emitted when enabled is false, and only the bits 0xe belonging to
                    // the scope parameter are forwarded.
                    TopBarActions.actionButtons(
                        scope,
                        ListUtils.immutableListOf(
                            ActionMenuItem(AppHelpers.stringResource(composer, 2131821028), null, onClick)
                        ),
                        null,
                        false,
                        null,
                        composer,
                        changed and 0xe
                    )
                }
            }
            // Ignores the receiver and the changed mask, and passes enabled straight to the
            // button.
            1 -> {
                val composer = composerArg as Composer
                IconActionButton.render(0, null, onClick, composer, enabled)
            }
            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && (composer as Composer).C()) {
                    (composer as Composer).T()
                } else {
                    HistoryComposables.actionButton(0, onClick, composer, enabled)
                }
            }
        }
    }
}
