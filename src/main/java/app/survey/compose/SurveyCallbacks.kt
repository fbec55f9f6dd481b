/*
 * Acts as a one-argument callback with seven branches chosen by classId; each branch reads the
 * stored MutableState, the optional callback, or both. Branch 0 returns a Boolean telling whether
 * a library click was handled, either by the callback or by storing the library in state. Branches
 * 1, 2 and 6 reset state before forwarding their argument to the callback. Branch 5 sets state to
 * true for an M_2 result and forwards anything else. Branches 3 and 4 hand the answer to
 * DatePickerQuestionKt.
 */
package app.survey.compose

import Hh.p_2
import Hh.v_2

import U0.M_2
import U0.N_2

import Uc.j
import Uc.m_2

import androidx.compose.runtime.MutableState
import ig.g_2

import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt

import mh.i_2
import mh.k_2


/** Several one-argument callbacks merged into one class; [classId] selects which one runs. */
class SurveyCallbacks(
    @JvmField val callback: Function1<Any?, Any?>?,
    @JvmField val state: MutableState,
    @JvmField val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                val library = p1 as j
                val function = callback
                var handled = true
                // A present callback takes the library, and the result stays true without the
                // license being looked up.
                if (function != null) {
                    function.invoke(library)
                } else {
                    // The license comes from g_2.Q0 applied to library.i; a null license or null
                    // text leaves html null.
                    val license = g_2.Q0(library.i) as m_2?
                    var html: String? = null
                    if (license != null) {
                        val text = license.e
                        if (text != null) {
                            html = i_2.G0(text, "\n", "<br />")
                        }
                    }
                    // Only a license with non-blank text is shown
                    if (html != null && !k_2.U0(html)) {
                        state.setValue(library)
                    } else {
                        // Returning false tells the caller the click was not handled and state
                        // keeps its previous value.
                        handled = false
                    }
                }
                handled
            }
            1 -> {
                val newTime = p1 as v_2
                // State is reset before the callback runs, so the callback already sees false; a
                // null callback throws here, since !! is used.
                state.setValue(false)
                callback!!.invoke(newTime)
                Unit
            }
            2 -> {
                val newDate = p1 as p_2
                state.setValue(false)
                callback!!.invoke(newDate)
                Unit
            }
            3 -> {
                val answer = p1 as Answer?
                DatePickerQuestionKt.k(callback, state, answer)
            }
            4 -> {
                val answer = p1 as Answer?
                DatePickerQuestionKt.b(callback, state, answer)
            }
            5 -> {
                val feedback = p1 as N_2
                // An M_2 result only sets state to true and never reaches the callback; other
                // results require a non-null callback.
                if (feedback is M_2) {
                    state.setValue(true)
                } else {
                    callback!!.invoke(feedback)
                }
                Unit
            }
            else -> {
                val permissionResult = p1 as U0.j
                // State is set to null before the permission result is forwarded, and a null
                // callback throws.
                state.setValue(null)
                callback!!.invoke(permissionResult)
                Unit
            }
        }
    }
}
