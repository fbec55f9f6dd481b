package v5

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.role

/**
 * Compose's semantics setters (SemanticsPropertiesKt) under their minified names. Which setter
 * each name stands for is chosen from the calls: k takes a role's ordinal (see [j]); e and n take
 * no value (e heading, n hidden from accessibility).
 */
object z_2 {
    @JvmStatic fun k(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = j(role)
    }

    @JvmStatic fun e(receiver: SemanticsPropertyReceiver) = receiver.heading()

    @JvmStatic fun n(receiver: SemanticsPropertyReceiver) = receiver.hideFromAccessibility()
}
