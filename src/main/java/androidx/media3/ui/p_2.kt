package androidx.media3.ui

import analytics.logEvent
import android.content.DialogInterface
import app.feedback.ActivityHolder
import app.feedback.FeedbackEvent
import app.feedback.FeedbackHost

/**
 * The survey's "yes" answer ([kind] 1): recorded, then the in-app review flow is launched with the
 * review request's result, when the request succeeded.
 */
class p_2(private val kind: Int, private val owner: FeedbackHost, private val reviewHolder: cb.j<*>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            1 -> {
                owner.analytics.logEvent(FeedbackEvent.FEEDBACK_ENJOY_YES)
                if (reviewHolder.j()) {
                    val activity = (owner.activitySource as ActivityHolder).activity
                    I7.j.u(activity).q(activity, reviewHolder.h() as eb.a_2).b(com.google.gson.internal.d_2(9))
                }
            }
            else -> throw IllegalArgumentException("answer $kind is not in the build")
        }
    }
}
