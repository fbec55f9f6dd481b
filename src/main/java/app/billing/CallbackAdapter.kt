/*
 * Wraps a zero-argument callback so it can be called on one of many receivers. Each constructor
 * passes the receiver, a declared owner class, a member name and a JVM signature to
 * FunctionReferenceImpl, and stores an integer variant. invoke ignores that metadata: it casts the
 * receiver to the type its variant branch expects and calls the member for that branch. The
 * variant must therefore match the receiver's actual type, or the cast throws ClassCastException.
 * Some pairs of variants reach the same call (0/1, 13/14, 16/17, 19/20, 25/26), and a few branches
 * launch a coroutine or navigate instead of making a single member call.
 */
package app.billing

import audio.AudioRecorder
import audio.DefaultAudioRecorder
import auth.SignInViewModel
import app.chat2.ChatViewModel
import dialog.DialogViewModel
import feedback.FeedbackDialogState
import feedback.FeedbackViewModel
import inject.DependencyProvider
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import navigation.Destination
import navigation.NavigationEvent
import navigation.NavigationViewModel
import player.PlayerController
import prompt.PromptController
import prompt.PromptEditor
import session.SessionLoader
import steps.StepsViewModel
import upsell.UpsellViewModel
import visibility.VisibilityController
import app.voice2.RoomVoiceController

/**
 * Bound function reference; [variant] selects the receiver type and the member that is called.
 */
class CallbackAdapter : FunctionReferenceImpl, () -> Any? {
    /**
     * Chooses the branch in invoke and is fixed at construction. A value that matches none of the
     * listed branches falls through to the final PlayerController pause.
     */
    val variant: Int

    /**
     * Forwards all reference metadata unchanged and accepts any variant, so the caller must keep
     * owner, name and variant consistent with one another.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        variant: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.variant = variant
    }

    /**
     * Fixes variant 16, one of the two variants that invoke maps to onDismiss.
     */
    constructor(dialog: DialogViewModel) :
        super(0, dialog, DialogViewModel::class.java, "onDismiss", "onDismiss()V", 0) {
        variant = 16
    }

    /**
     * The metadata always names onSettingsToggled, but invoke calls it only for variants 19 and
     * 20.
     */
    constructor(controller: RoomVoiceController, variant: Int) :
        super(0, controller, RoomVoiceController::class.java, "onSettingsToggled", "onSettingsToggled()V", 0) {
        this.variant = variant
    }

    /**
     * Variant 9 reports NavigationViewModel as the owner and any other variant reports
     * ChatViewModel. For example, variant 2 reaches ChatViewModel.onBack, while variant 9 calls
     * router.navigate instead of onBack.
     */
    constructor(receiver: Any?, variant: Int) : super(
        0,
        receiver,
        if (variant == 9) NavigationViewModel::class.java else ChatViewModel::class.java,
        "onBack",
        "onBack()V",
        0
    ) {
        this.variant = variant
    }

    /**
     * Variant 23 names onExistingSignInCreateNewAccountSelected and every other variant names the
     * dismiss method. So variant 22 reports onExistingSignInMethodsDismiss, which matches the call
     * its invoke branch makes.
     */
    constructor(viewModel: SignInViewModel, variant: Int) : super(
        0,
        viewModel,
        SignInViewModel::class.java,
        if (variant == 23) "onExistingSignInCreateNewAccountSelected" else "onExistingSignInMethodsDismiss",
        if (variant == 23) "onExistingSignInCreateNewAccountSelected()V" else "onExistingSignInMethodsDismiss()V",
        0
    ) {
        this.variant = variant
    }

    /**
     * Takes the concrete recorder but reports the AudioRecorder interface as the owner. Variant 27
     * casts the receiver to that interface before calling stop.
     */
    constructor(recorder: DefaultAudioRecorder) :
        super(0, recorder, AudioRecorder::class.java, "stop", "stop()V", 0) {
        variant = 27
    }

    /**
     * Returns whatever the selected member returns. Branches that launch a coroutine return Unit
     * at once, without waiting for the work to finish.
     */
    override fun invoke(): Any? =
        //ChatViewModel
        if (variant == 2) (receiver as ChatViewModel).onBack()

        //ConversationComponent
        else if (variant == 0 || variant == 1) (receiver as ConversationComponent).reload()

        //StepsViewModel
        else if (variant == 3) (receiver as StepsViewModel).callbacks.onClose()
        else if (variant == 4) (receiver as StepsViewModel).onAnswer(true)
        else if (variant == 5) (receiver as StepsViewModel).onAnswer(false)
        else if (variant == 6) {
            val viewModel = receiver as StepsViewModel
            // Updating with the identity function reads the current state atomically without
            // changing it. The snapshot is taken before launch, so later state changes do not
            // affect this submission.
            val state = viewModel.state.updateAndGet { it }
            // submit runs in the view model's scope, so invoke returns before it completes, and
            // cancelling that scope cancels it.
            viewModel.scope.launch { viewModel.submit(state) }
            // Makes the branch yield Unit rather than the launched Job.
            Unit
        }

        //FeedbackViewModel
        else if (variant == 7) {
            val viewModel = receiver as FeedbackViewModel
            // Same pattern as variant 6: the submission runs asynchronously in the view model's
            // scope.
            viewModel.scope.launch { viewModel.submit() }
            Unit
        }

        //FeedbackDialogState
        else if (variant == 8) {
            (receiver as FeedbackDialogState).dismiss()
        }

        //NavigationViewModel
        else if (variant == 9) {
            (receiver as NavigationViewModel).router.navigate(Destination.BACK, NavigationEvent(1))
            // Returns Unit rather than the result of navigate.
            Unit
        }

        //PromptController
        else if (variant == 10)
            (receiver as PromptController).confirm()

        //PromptEditor
        else if (variant == 11)
            (receiver as PromptEditor).clear()
        else if (variant == 12)
            (receiver as PromptEditor).confirm()

        //UpsellViewModel
        else if (variant == 13 || variant == 14)
            (receiver as UpsellViewModel).callbacks.onClose()
        else if (variant == 15) {
            val viewModel = receiver as UpsellViewModel
            // The purchase runs asynchronously in the view model's scope, so invoke returns before
            // it completes.
            viewModel.scope.launch { viewModel.purchase() }
            Unit
        }

        //DialogViewModel
        else if (variant == 16 || variant == 17)
            (receiver as DialogViewModel).onDismiss()

        //SessionLoader
        else if (variant == 18)
            (receiver as SessionLoader).load()

        //RoomVoiceController
        else if (variant == 19 || variant == 20)
            (receiver as RoomVoiceController).onSettingsToggled()

        //DependencyProvider
        else if (variant == 21)
            (receiver as DependencyProvider<*>).get()

        //SignInViewModel
        else if (variant == 22)
            (receiver as SignInViewModel).onExistingSignInMethodsDismiss()
        else if (variant == 23)
            (receiver as SignInViewModel).onExistingSignInCreateNewAccountSelected()

        //VisibilityController
        else if (variant == 24)
            (receiver as VisibilityController).visible.set(true)
        else if (variant == 25 || variant == 26)
            (receiver as VisibilityController).visible.set(false)

        //AudioRecorder
        else if (variant == 27)
            (receiver as AudioRecorder).stop()

        //PlayerController
        else if (variant == 28)
            (receiver as PlayerController).pause()

        //PlayerController
        else (receiver as PlayerController).pause()
}
