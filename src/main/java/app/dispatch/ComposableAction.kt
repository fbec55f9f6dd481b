/*
 * Packs a deferred call to one of many composable functions into a single object that a Composer
 * can invoke later. The constructor stores two arguments, a flag word and a branch id. When the
 * Composer calls `invoke`, the id picks the target, the two stored arguments are cast to that
 * target's parameter types, and the composer is passed along with flags derived from the stored
 * word. The same class covers ids 0 to 28, and a fallback for every other id calls `render` on a
 * ContentRenderer. The id must agree with the argument types given at construction, but a mismatch
 * only fails at invocation.
 */
package app.dispatch

import alertmodel.Alert
import amounts.AmountRowKt
import attachments.Attachment
import cards.CardsKt
import charts.ChartData
import charts.ChartsKt
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.play_billing.t0_2
import consent.ConsentState
import content.ContentRenderer
import content.ContentSpec
import details.DetailsKt
import dialogs.DialogsKt
import forms.FormFooter
import forms.FormIntro
import forms.FormSection
import forms.FormState
import gallery.GalleryKt
import gallery.GalleryState
import media.MediaKt
import memory.MemoryUpdate
import noticedata.Notice
import notices.NoticesKt
import onboarding.OnboardingKt
import options.OptionState
import panels.PanelDefaults
import panels.PanelHeaderKt
import panels.PanelHeaderState
import panels.PanelsKt
import pickers.PickersKt
import plans.PlansKt
import progress.ProgressKt
import purchases.PlanActions
import query.SearchState
import rows.RowState
import runtime.ChangedFlags
import runtime.Composer
import screens.AmountState
import screens.DetailState
import screens.FilterState
import screens.HeaderState
import screens.PanelState
import screens.ProgressState
import screens.SummaryState
import search.SearchKt
import selection.ChipState
import settings.SettingsChoice
import settings.SettingsSection
import settings.SettingsToggle
import subscriptions.PlanState
import deflate.Modifier
import java.text.NumberFormat
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * `first` and `second` hold the callee's two arguments, and their types depend entirely on `id`.
 * `changedFlags` is forwarded after its lowest bit is set.
 */
class ComposableAction(
    val first: Any?,
    val second: Any?,
    val changedFlags: Int,
    val id: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Fixes `id` to 9, so a later `invoke` reaches the `Panel` branch. The arguments are given in
     * the order that branch casts them: PanelState first, Function0 second.
     */
    constructor(target: PanelState, action: Function0<*>, changedFlags: Int) :
        this(target, action, changedFlags, 9) {
        @Suppress("UNUSED_VARIABLE")
        val padding = PanelDefaults.padding
    }

    /**
     * The incoming `$changed` is ignored, and flags always come from the stored `changedFlags`.
     * `or 1` forces the lowest bit before `ChangedFlags.update`: a stored 6 becomes 7, while 7
     * stays 7.
     */
    override fun invoke(composer: Composer, `$changed`: Int) {
        // Each branch casts `first` and `second` to the parameter types of its callee, so a wrong
        // pairing throws ClassCastException here rather than at construction. Ids outside 0 to 28,
        // negatives included, fall to the final branch, which needs a ContentRenderer and a
        // ContentSpec.
        when (id) {
            0 -> CardsKt.SummaryCard(
                first as SummaryState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            1 -> AmountLabels.AmountLabel(
                first as AmountState,
                second as NumberFormat,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            2 -> AmountRowKt.AmountRow(
                first as AmountState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            3 -> NoticesKt.NoticeCard(
                first as Notice,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            4 -> PlansKt.PlanCard(
                first as PlanState,
                second as PlanActions,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            // Here, and in branches 7, 25 and 26, `second` is a one-argument callback rather than
            // a Modifier.
            5 -> PickersKt.OptionPicker(
                first as OptionState,
                second as Function1<*, *>,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            6 -> PickersKt.SelectionChip(
                first as ChipState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            7 -> SearchKt.SearchField(
                first as SearchState,
                second as Function1<*, *>,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            8 -> CardsKt.MemoryUpdateCard(
                first as MemoryUpdate,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            // The flags are computed exactly as in the other branches. This is the branch that the
            // secondary constructor always selects.
            9 -> {
                val flags = ChangedFlags.update(changedFlags or 1)
                @Suppress("UNUSED_VARIABLE")
                val padding = PanelDefaults.padding
                PanelsKt.Panel(
                    first as PanelState,
                    second as Function0<*>,
                    composer,
                    flags,
                )
            }
            10 -> PanelHeaderKt.PanelHeader(
                first as PanelHeaderState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            // `first` must be the property reference object itself, not the value of the property
            // it points to.
            11 -> DialogsKt.ToggleDialog(
                first as MutablePropertyReference0Impl,
                second as Function0<*>,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            12 -> GalleryKt.GalleryFilter(
                first as FilterState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            // The cast to `List<*>` checks only that the object is a List. Element types are
            // erased and are not checked at this point.
            13 -> GalleryKt.GalleryGrid(
                first as GalleryState,
                second as List<*>,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            14 -> MediaKt.AttachmentPreview(
                first as Attachment,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            15 -> DialogsKt.HeaderDialog(
                first as HeaderState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            16 -> ProgressKt.ProgressCard(
                first as ProgressState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            17 -> OnboardingKt.OnboardingStep(
                first as FormIntro,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            18 -> DetailsKt.DetailScreen(
                first as DetailState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            19 -> D1_2.u(
                first as FormSection,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            20 -> t0_2.q(
                first as FormFooter,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            21 -> DialogsKt.FormDialog(
                first as FormState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            22 -> NoticesKt.AlertCard(
                first as Alert,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            23 -> ChartsKt.Chart(
                first as ChartData,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            24 -> D1_2.k(
                first as SettingsSection,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            25 -> D1_2.g(
                first as SettingsToggle,
                second as Function1<*, *>,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            26 -> D1_2.o(
                first as SettingsChoice,
                second as Function1<*, *>,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            27 -> DetailsKt.DetailRow(
                first as RowState,
                second as Modifier,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            // As in branches 9 and 11, `second` is a no-argument function.
            28 -> DialogsKt.ConfirmDialog(
                first as ConsentState,
                second as Function0<*>,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
            else -> (first as ContentRenderer).render(
                second as ContentSpec,
                composer,
                ChangedFlags.update(changedFlags or 1),
            )
        }
    }
}
