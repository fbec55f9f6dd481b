/*
 * Acts as one Function0 that can run any of many captured actions: the constructor stores a
 * numeric tag and two untyped values, and invoke picks a branch by tag and casts the values to the
 * types that branch expects. The branches update text state, navigate, convert sizes, send pending
 * intents, decode images, trim a back stack, or hand both values to other helpers. A value of the
 * wrong type for its tag fails only when invoke runs, with a ClassCastException. The secondary
 * constructor always sets tag 23, the back-stack trimming branch.
 */
package app.dispatch5

import app.feedback.AnalyticsEvent
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.util.Log
import android.view.Window
import android.view.textclassifier.TextClassification
import androidx.lifecycle.F_2
import async.CoroutineUtils
import bytes.Buffers
import com.google.android.gms.internal.measurement.E1_2
import conversation.ConversationRef2
import events.EventDispatcher
import events.UiEvent
import ui.focus.highlight.FocusStateHolder
import imaging.BufferedImageSource
import imaging.DecodeListener
import imaging.ImageHeaders
import imaging.ImageHolder
import imaging.RewritingSource
import inputs.DualInputState
import io.intercom.android.sdk.blocks.ConversationRatingCard
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt
import io.intercom.android.sdk.m5.home.ui.HomeScreenKt
import io.intercom.android.sdk.models.CountryAreaCode
import io.intercom.android.sdk.models.PoweredBy
import io.intercom.android.sdk.survey.model.SurveyData
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.EmojiQuestionKt
import io.intercom.android.sdk.ui.coil.PdfDecoder
import io.intercom.android.sdk.ui.component.MediaPickerButtonKt
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt
import kotlin.jvm.internal.Ref
import lambdas.TaggedContextFunction
import app.ui.LauncherCallback
import mathutil.MathUtils
import media.images.MediaStoreSource
import navigation.ParentNavigator
import navigator.BackStackEntriesRemover
import navstate.BackStackEntry
import navstate.BackStackState
import network.Response2
import nodes.NodeStatus
import owners.NodeOwner
import packed.PackedValue
import render.RenderHandle
import render.RenderScheduler
import routes.BasicScreenSpec
import routes.Destination
import routes.ScreenSpec
import sizing.SizeSpec
import stack.ReplaceStack
import app.feed.stack.PopTopTrimmer
import app.feed.stack.StackChangeCallback
import state.MutableState2
import text.TextSpan
import app.feed.ToggleFlag
import transcript.TranscriptEntry
import units.UnitConverter
import values.DualValue
import voice.NudgeCallback
import app.voice2.Permission
import app.voice2.RoomVoiceController
import app.voice2.SyncController

// Runs one of several captured actions, chosen by [tag].
class TaggedFunction0(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {

    // The flag is not used.
    constructor(state: BackStackState, popUpTo: BackStackEntry, flag: Boolean) : this(23, state, popUpTo)

    /**
     * Side-effect branches return Unit, tag 2 returns a String, tag 5 returns a PackedValue, tag
     * 22 returns the decoded drawable, and forwarding branches return whatever their helper
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (tag) {
        // Reads the current value of both inputs at call time and passes them to the callback,
        // with 0 in the last two fields of the DualValue.
        0 -> {
            val r = second as DualInputState
            val c = r.primary.current()
            val d = r.secondary.current()
            (first as (DualValue) -> Unit).invoke(DualValue(c, d, 0, 0))
            Unit
        }
        1 -> {
            val newEntry = first as TranscriptEntry
            val state = second as MutableState2
            // The state is written only when something changed: a different selection span always
            // replaces it, and the same span replaces it only if the composition differs, so an
            // identical entry causes no write.
            val currentSelection = (state.value as TranscriptEntry).selection
            if (TextSpan.sameSpan(newEntry.selection, currentSelection)) {
                val currentComposition = (state.value as TranscriptEntry).composition
                if (newEntry.composition != currentComposition) {
                    state.value = newEntry
                }
            } else {
                state.value = newEntry
            }
            Unit
        }
        // Builds and returns the message without logging or throwing.
        2 -> "Download failed for ${first as String}, response code: ${(second as Response2).code}"
        3 -> {
            // The route must match "login" exactly; any other route, including one that differs
            // only in case, takes the trimming path.
            val isLogin = (first as Destination).route == "login"
            val n = second as ParentNavigator
            if (isLogin) {
                val screens = arrayOf<ScreenSpec>(
                    BasicScreenSpec(null, null, 0, null, null, null, false, false, null, 1023)
                )
                // For login the whole stack is replaced with a single screen built from defaults.
                n.navigate(ReplaceStack(screens, 4), StackChangeCallback(20))
            } else {
                n.navigate(PopTopTrimmer.trimSingleE, StackChangeCallback(19))
            }
            Unit
        }
        // Runs the producer now and stores its result in the shared reference, so the caller can
        // read it after invoke returns.
        4 -> {
            val value = (second as () -> Any?).invoke()
            (first as Ref.ObjectRef<Any?>).element = value
            Unit
        }
        5 -> {
            val spec = (second as () -> SizeSpec).invoke()
            // The spec is converted with the captured converter and packed into a single long,
            // which is then wrapped.
            val l1 = MathUtils.pack((first as UnitConverter).convert(spec))
            PackedValue(l1)
        }
        6 -> {
            (first as EventDispatcher).onEvent.invoke(second as UiEvent)
            Unit
        }
        7 -> {
            val tc = second as TextClassification
            val textStr = tc.text
            // The request code comes from the text's hash, so equal texts give equal request
            // codes, and null text gives 0.
            val pi = if (textStr != null) textStr.hashCode() else 0
            val ctx = first as Context
            val intent = PendingIntent.getActivity(ctx, pi, tc.intent, 201326592)
            // From SDK 34 on, the intent is sent with an options bundle, and a cancelled intent is
            // only logged. Below 34 a CanceledException escapes to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    intent.send(androidx.media3.datasource.d_2.e(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TaggedFunction0", java.lang.StringBuilder().append("error sending pendingIntent: ")
                        .append(intent).append(" error: ").append(e).toString(), e)
                }
            } else {
                intent.send()
            }
            Unit
        }
        8 -> {
            val ctrl = first as SyncController
            val nudge = second as Permission
            // Starts NudgeCallback in the controller's scope and returns at once, without waiting
            // for it to finish.
            CoroutineUtils.launch(
                ctrl.scope,
                null,
                null,
                NudgeCallback(ctrl, nudge, null),
                3
            )
            Unit
        }
        9 -> {
            val event = AnalyticsEvent.VOICE_MODE_CAMERA_FLIPPED
            val vsc = first as RoomVoiceController
            // The analytics event is recorded before the room state is bound.
            vsc.trackEvent(event)
            vsc.getRoomState().bind(second as F_2)
            Unit
        }
        10 -> {
            // Tags 10 through 20 only pass both values on and return the helper's result.
            val context = second as Context
            ConversationRatingCard.a(first as ConversationRatingCard, context)
        }
        11 -> AudioPermissionHandlerKt.c(first as Context, second as MutableState2)
        12 -> ArticleResultRowComponentKt.a(
            first as Function1<Any?, Unit>,
            second as ArticleSearchResultRow.ArticleResultRow
        )
        13 -> ArticleRowComponentKt.a(first as Function1<Any?, Unit>, second as CollectionDetailsRow.ArticleRow)
        14 -> CollectionRowComponentKt.a(first as Function1<Any?, Unit>, second as CollectionRowData)
        15 -> HomeScreenKt.d(first as Window, second as MutableState2)
        16 -> HomeScreenKt.b(first as PoweredBy, second as Context)
        17 -> {
            val option =
                second as SurveyData.Step.Question.NumericRatingQuestionModel.RatingOption.EmojiRatingOption
            EmojiQuestionKt.b(first as Function1<Any?, Unit>, option)
        }
        18 -> {
            val dform = (second as Ref.BooleanRef)
            PdfDecoder.a(first as PdfDecoder, dform)
        }
        19 -> MediaPickerButtonKt.c(first as () -> Unit, second as LauncherCallback)
        20 -> TextAttributeCollectorKt.e(first as AttributeData, second as CountryAreaCode)
        21 -> {
            (first as MediaStoreSource).contentResolver.unregisterContentObserver(second as E1_2)
            Unit
        }
        22 -> {
            val decoderAlt = second as Ref.BooleanRef
            val imgDecoder = Ref.ObjectRef<ImageDecoder?>()
            val holder = first as ImageHolder
            var src = holder.source
            // The source is wrapped in a RewritingSource and buffered only when frame delays are
            // enforced and the data starts with one of the two signatures. Otherwise the original
            // source is decoded unchanged.
            if (holder.enforceFrameDelay) {
                val peeked = src.source()
                if (peeked.rangeEquals(0L, ImageHeaders.SIGNATURE) ||
                    peeked.rangeEquals(0L, ImageHeaders.LEGACY_SIGNATURE)
                ) {
                    val buffered = Buffers.buffer(RewritingSource(src.source()))
                    val context = holder.options.context
                    src = BufferedImageSource(buffered, TaggedContextFunction(context, 4), null)
                }
            }
            // The finally block closes the decoder, if the listener stored one, and the source,
            // even when decoding throws.
            try {
                ImageDecoder.decodeDrawable(
                    holder.toDecoderSource(src),
                    DecodeListener(imgDecoder, holder, decoderAlt)
                )
            } finally {
                imgDecoder.element?.close()
                src.close()
            }
        }
        23 -> {
            val mgr = first as BackStackState
            val popUpTo = second as BackStackEntry
            // Reading and replacing the list inside the lock keeps another update from changing it
            // in between.
            synchronized(mgr.lock) {
                val backStack = mgr.backStack
                val currentEntries = backStack.value as Iterable<*>
                val shrunkEntryList = ArrayList<Any?>()
                // Keeps the entries before popUpTo and drops popUpTo and everything after it. For
                // [A, B, C, D] with popUpTo C the result is [A, B]. If popUpTo is first the list
                // becomes empty, and if it is missing all entries are kept.
                for (entry in currentEntries) {
                    if (entry == popUpTo) break
                    shrunkEntryList.add(entry)
                }
                backStack.updateState(null, shrunkEntryList)
            }
            Unit
        }
        24 -> {
            (first as FocusStateHolder).updateFocus(true)
            (second as () -> Unit).invoke()
            Unit
        }
        25 -> {
            // Invalidates only when the node is still attached and its layer holder is active.
            // Otherwise nothing happens.
            if (!(first as NodeStatus).detached) {
                val holder = (second as NodeOwner).layerHolder
                if (holder.active) {
                    RenderScheduler.invalidate(holder.layer)
                }
            }
            Unit
        }
        26 -> {
            (first as BackStackEntriesRemover).pop(second as BackStackEntry, false)
            Unit
        }
        27 -> {
            (first as Function1<Any?, Any?>).invoke(null)
            RenderHandle.release(second as RenderHandle)
            Unit
        }
        // A null callback makes this a no-op. Otherwise the flag is true exactly when second is
        // non-null.
        28 -> { (first as ((ToggleFlag) -> Unit)?)?.invoke(ToggleFlag(second != null)); Unit }
        else -> { (first as (ConversationRef2) -> Unit).invoke(second as ConversationRef2); Unit }
    }
}
