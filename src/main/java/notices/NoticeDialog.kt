package notices

import agegate.AgeGateNotice
import androidx.compose.runtime.Composer
import app.grok.util2.AgeGateSheet

/** The notice shown when the user may not send (the age-gating sheet's notice); its confirm closes it ([onDismiss]). */
object NoticeDialog {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(title: String?, message: String?, onDismiss: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        AgeGateSheet.ActionSheet(AgeGateNotice, { onDismiss() }, composer, 0)
    }
}
