/*
 * Each branch trusts the caller to supply the right runtime types: a value of the wrong type fails
 * with ClassCastException only when invoke runs.
 */
package app.voice

import android.app.Activity
import android.content.Context
import app.chat.ChatRepository
import app.coroutines.JobHandle
import app.feed.EventSource
import app.feed.OnMediaGenPromptSend
import app.imagine.ui2.ImagineTextFieldState
import app.math.ValueHolder
import app.session.SessionState
import app.snapshot.ComposerUtils
import app.snapshot.MutableState2
import app.snapshot.StateValue
import app.survey.ChoiceQuestionState
import app.text.ScreenUtils
import app.transcript.TranscriptEntry
import app.ui.LauncherCallback
import app.ui6.ResultFormatter
import app.ui7.LocaleConfig
import app.ui7.TextResolver
import io.intercom.android.sdk.m5.conversation.utils.audio.a
import java.util.Locale
import kotlin.jvm.internal.Ref
import ui.compose.host.ActionHandler
import ui.compose.host.CancelableTask

/**
 * Runs one of several deferred actions selected by [index]; what each constructor
 * value holds depends on the selected action.
 */
class DeferredAction(
    private val function: Any?,
    private val type: Any,
    private val repository: Any,
    private val any: Any,
    private val functiontwo: Any,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            // Cancels the three jobs held in the refs, skipping null refs, and then removes the
            // current session from the repository's active sessions.
            0 -> {
                ((function as Ref.ObjectRef<*>).element as JobHandle?)?.cancel(null)
                ((type as Ref.ObjectRef<*>).element as JobHandle?)?.cancel(null)
                ((repository as Ref.ObjectRef<*>).element as JobHandle?)?.cancel(null)
                // The session id is read from the holder when invoke runs, so it is whichever
                // SessionState is current then.
                val sessionId = ((functiontwo as ValueHolder).value as SessionState).sessionId
                (any as ChatRepository).activeSessions.remove(sessionId)
                return Unit
            }
            1 -> {
                return a(
                    function as Context,
                    type as Activity,
                    repository as () -> Unit,
                    any as LauncherCallback,
                    functiontwo as MutableState2,
                )
            }
            // Produces display text for the current transcript entry and wraps it with
            // ComposerUtils.wrap.
            2 -> {
                val entry: StateValue = functiontwo as MutableState2
                var formatted = ""
                // Empty transcript text skips resolving and formatting, so an empty string is
                // wrapped.
                if ((entry.value as TranscriptEntry).content.text
                        .length > 0
                ) {
                    val locale = any as Locale
                    // The text is first resolved with the config tag and the locale, then the
                    // result is formatted with the same locale.
                    formatted = (function as ResultFormatter)
                        .format(
                            (type as TextResolver).resolve(
                                (entry.value as TranscriptEntry).content.text,
                                (repository as LocaleConfig).tag,
                                locale,
                            ),
                            locale,
                        )
                }
                return ComposerUtils.wrap(formatted)
            }
            else -> {
                // Reached for any index other than 0, 1 or 2. A null handler is skipped, and a
                // non-null one must also be a CancelableTask.
                val handler = function as ActionHandler?
                if (handler != null) {
                    (handler as CancelableTask).cancel()
                }
                val promptState = (repository as ImagineTextFieldState).textFieldState
                // The prompt text is copied to a String before the field state is released, so the
                // sent event keeps the text after release.
                val payload =
                    OnMediaGenPromptSend(promptState.current().text.toString(), any as EventSource)
                (type as Function1<OnMediaGenPromptSend, *>).invoke(payload)
                ScreenUtils.release(promptState)
                // The question state is reset only after the prompt event has been delivered.
                ChoiceQuestionState.resetState(functiontwo as ChoiceQuestionState)
                return Unit
            }
        }
    }
}
