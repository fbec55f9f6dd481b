/*
 * Renders one of many small pieces of chat UI, or applies one feed update, depending on the case
 * index fixed at construction. Each instance holds one captured value and a case index; invoke
 * casts the value to the type that case expects and, in every case but 15, reads its two arguments
 * as a composer and an integer of change flags. Most composable cases skip when the flags' low two
 * bits equal 2 and the composer reports skipping, and otherwise emit content. Several open a
 * reusable layout node, set its measure policy, local map, key hash and modifier, emit children,
 * then close it. Case 15 instead reads a section id and a container id and rewrites a repository's
 * section list.
 */
package app.chat.ui

import app.accessibility.SemanticsModifiers
import app.animation.AnimationDefaults
import app.arrange.Arrangements
import app.arrange.BoxLayout
import app.arrange.ColumnLayout
import app.arrange.IntrinsicSizing
import app.arrange.PaddingModifiers
import app.arrange.RowLayout
import app.arrange.SizeModifiers
import app.calendar.Weekday
import app.captions.CaptionModel
import app.card.CardBorder
import app.card.CardStyle
import app.card.DefaultShape
import app.card.DefaultStroke
import app.cards.CardContent
import app.cards.ChipGroup
import app.cards.SuggestionItem
import app.cards.SuggestionKind
import app.cards.TextLine
import app.cardview.CardComposables
import app.category.CategoryKind
import app.chips.ChipRow
import app.clicks.ClickLambda
import app.compose.ComposeSupport
import image.args.ContainerId
import app.controllers.ItemController
import app.darktheme.DarkThemeSupport
import app.dispatch.SwitchableContentLambda
import app.drawmodifiers.Modifiers
import app.entries.EntryRow
import app.feed.FeedSectionId
import app.feed.VideoInputState
import app.groups.GroupComposables
import app.header.HeaderComposables
import app.icons.Icons
import app.imagefeed.FeedRepository
import app.imagefeed.FeedSection
import app.imagine.ui2.ImagineTextFieldDefaults
import app.imagine.ui2.VideoInputComposables
import app.infocards.GroupCard
import app.infocards.InfoCard
import app.infocards.StatusCard
import app.infoui.InfoCardComposables
import app.inspection.PreviewLocals
import app.label.LabelLambda
import app.labelcontainer.LabelContainer
import app.labeldata.LabelSource
import app.labels.LabelFormatter
import app.lambdas.ComposableLambda
import app.lambdas.ComposableLambdas
import app.layout.Alignments
import app.layout.EmptyModifier
import app.layout.UiModifier
import app.layoututils.LayoutUtils
import app.loader.LoaderComposables
import app.loaderstate.LoaderState
import app.media.FadingItem
import app.media.actions.ButtonHelpers
import app.modifiers.ModifierMaterializer
import app.preview.PreviewModel
import app.profile.ProfileActions
import app.profile.ProfileLabel
import app.res.StringResources
import app.rows.RowModel
import app.rowui.RowComposables
import app.semantics.SemanticsLambda
import app.sorting.ItemComparator
import app.status.StatusComposables
import app.subtitle.SubtitleLambda
import app.tasks.DoneState
import app.tasks.ErrorState
import app.tasks.PendingState
import app.tasks.StatusBadge
import app.tasks.TaskStatus
import app.textfield.TextFieldModel
import app.textstyle.TextStyleSpec
import app.theme.ThemeLocals
import app.theme.ThemeMode
import app.theme.ThemeModeLocals
import app.theme.ThemeTypography
import app.theme.TypographyFactory
import ui.icons.IconRegistry
import app.ui.node.UiNodeSetters
import app.ui.util.ComposeNodeSetters
import app.ui.util.Composer
import app.ui.util.ComposerDefaults
import app.ui.util.ComposerImpl
import app.ui6.SheetComposables
import app.ui6.SheetDefaults
import app.ui6.SheetState
import app.ui6.TextComposable
import app.units.TextUnits
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import runtime.endGroup
import runtime.currentLocalMap
import runtime.isSkipping

/**
 * Composable content lambdas (and one feed-update callback), selected by [caseIndex].
 */
class ContentRenderer(@JvmField val capturedValue: Any?, @JvmField val caseIndex: Int) :
    (Any?, Any?) -> Any? {
    /**
     * Dispatches on caseIndex; a wrong argument or captured-value type for the chosen case fails
     * with a ClassCastException at the first cast. In the composable cases only the low two bits
     * of second are tested, so flags 2, 6 or 10 all allow skipping, while 0, 1 or 3 always run the
     * body.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        // Sentinel the composer returns for a slot with nothing remembered yet; cases 6 and 18
        // compare against it by identity to decide whether to create and store a new lambda.
        val empty = ComposerDefaults.empty
        // Horizontal alignment shared by the column layouts of cases 1 through 5, and passed to
        // the status line's width modifier in case 4.
        val start = Alignments.start
        // Assigned only by case 7, which picks its text from the suggestion kind; if no branch
        // assigns it, it stays null and no label is shown.
        var label: String? = null
        // Starting modifier that each case builds on, so every size, padding, fraction or
        // semantics chain begins empty.
        val baseModifier = EmptyModifier
        when (caseIndex) {
            // Shows the captured category's enum name as plain text, leaving every other text
            // option at its default.
            0 -> {
                val composer = first as Composer
                // Skips only when both tests hold: the caller's flags have low bits 2 and the
                // composer reports it may skip; the previous output is then kept and nothing is
                // re-emitted.
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextComposable.text((capturedValue as CategoryKind).name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            // Lays out a card as a full-width column, padded 12 on both axes with 12 between
            // children, holding a header built from the title and subtitle lines and, when
            // present, a bordered note card.
            1 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val fillModifier = SizeModifiers.fillWidth(baseModifier, 1.0f)
                    val spacing = 12f
                    val paddedModifier = PaddingModifiers.symmetric(spacing, spacing, fillModifier)
                    // Column measure policy that spaces children 12 apart and aligns them to
                    // start.
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), start, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    // The key hash and local map are read before the node is started and are then
                    // written onto the node below.
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val constructor = UiNodeSetters.constructor
                    // Order matters here: the reusable node is started, then created on first
                    // composition or reused afterwards, and only then are measure policy, local
                    // map, key hash, deactivation callback and modifier applied; the
                    // endGroup(true) after the children closes this node.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeSetters.set(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeNodeSetters.set(localMap, UiNodeSetters.setLocalMap, composer)
                    ComposeNodeSetters.setCompositeKeyHash(composer, hashCode, UiNodeSetters.setCompositeKeyHash)
                    ComposeNodeSetters.applyCallback(composer, UiNodeSetters.applyOnDeactivated)
                    ComposeNodeSetters.set(materialized, UiNodeSetters.setModifier, composer)
                    val card = capturedValue as CardContent
                    val title = card.title
                    val titleText = title.text
                    val titleIcon = title.iconRes
                    val titleDetail = title.secondaryText
                    // Each of the title and subtitle is copied into a TextLine from its text,
                    // secondary text and icon resource, in that argument order.
                    val titleLine = TextLine(titleText, titleDetail, titleIcon)
                    val subtitle = card.subtitle
                    val subtitleText = subtitle.text
                    val subtitleIcon = subtitle.iconRes
                    val subtitleDetail = subtitle.secondaryText
                    HeaderComposables.header(titleLine, TextLine(subtitleText, subtitleDetail, subtitleIcon), card.description, null, card.leading,
                        false, null, composer, 199680, 64)
                    // The outer replace group opens whether or not a note exists, and the inner
                    // one only for a non-null note, so both paths leave the group sequence
                    // balanced; every startReplaceGroup here is matched by an endGroup(false).
                    composerImpl.startReplaceGroup(-622408904)
                    val note = card.note
                    if (note != null) {
                        composerImpl.startReplaceGroup(-622407895)
                        // A whitespace-only note shows nothing, although the inner group has still
                        // been opened and is closed below.
                        if (!note.isBlank()) {
                            // Full-width note modifier that uses the shared 12 as one of its
                            // padding values and 0 for the others.
                            val noteModifier = PaddingModifiers.only(SizeModifiers.fillWidth(baseModifier, 1.0f), 0.0f, spacing, 0.0f, 0.0f, 13)
                            val border = CardBorder(DefaultShape, 0.0f, DefaultStroke, 43)
                            // The note reaches the card as content through
                            // ComposableLambdas.remember with a SubtitleLambda capturing the note
                            // text; the card style carries only the border.
                            CardComposables.card(noteModifier, CardStyle(null, null, null, null, border, null, 479),
                                ComposableLambdas.remember(-654169419, SubtitleLambda(note, 2), composer), composer, 390, 0)
                        }
                        composerImpl.endGroup(false)
                    }
                    composerImpl.endGroup(false)
                    // Closes the column node started at the top of this case.
                    composerImpl.endGroup(true)
                }
            }

            // Renders an info card as a column padded 12 on one axis and 16 on the other, with the
            // header always shown and the item and extra lists each shown only when non-empty.
            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val fillModifier = SizeModifiers.fillWidth(baseModifier, 1.0f)
                    val spacing = 12f
                    val paddedModifier = PaddingModifiers.symmetric(spacing, 16f, fillModifier)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), start, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val constructor = UiNodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeSetters.set(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeNodeSetters.set(localMap, UiNodeSetters.setLocalMap, composer)
                    ComposeNodeSetters.setCompositeKeyHash(composer, hashCode, UiNodeSetters.setCompositeKeyHash)
                    ComposeNodeSetters.applyCallback(composer, UiNodeSetters.applyOnDeactivated)
                    ComposeNodeSetters.set(materialized, UiNodeSetters.setModifier, composer)
                    val info = capturedValue as InfoCard
                    InfoCardComposables.header(info.title, info.subtitle, info.body, composer, 0)
                    // Each list sits in its own replace group that is opened even when the list is
                    // empty, so the group sequence is the same whether or not the list renders.
                    composerImpl.startReplaceGroup(1307400290)
                    val items = info.items
                    if (items.isNotEmpty()) {
                        InfoCardComposables.itemList(items, composer, 0)
                    }
                    composerImpl.endGroup(false)
                    composerImpl.startReplaceGroup(1307403835)
                    val extras = info.extras
                    if (extras.isNotEmpty()) {
                        InfoCardComposables.extraList(extras, composer, 0)
                    }
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(true)
                }
            }

            // Shows a chip group inside a full-width column padded 12 on all sides.
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val fillModifier = SizeModifiers.fillWidth(baseModifier, 1.0f)
                    val spacing = 12f
                    val paddedModifier = PaddingModifiers.all(fillModifier, spacing)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), start, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val constructor = UiNodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeSetters.set(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeNodeSetters.set(localMap, UiNodeSetters.setLocalMap, composer)
                    ComposeNodeSetters.setCompositeKeyHash(composer, hashCode, UiNodeSetters.setCompositeKeyHash)
                    ComposeNodeSetters.applyCallback(composer, UiNodeSetters.applyOnDeactivated)
                    ComposeNodeSetters.set(materialized, UiNodeSetters.setModifier, composer)
                    val group = capturedValue as ChipGroup
                    val items = group.items
                    val selected = group.selected
                    // sortedWith returns a new list ordered by ItemComparator, so the group's own
                    // selected list is left unchanged; the full item list is passed in its
                    // existing order.
                    ChipRow.chips(items, selected.sortedWith(ItemComparator()), null, composer, 0)
                    composerImpl.endGroup(true)
                }
            }

            // Shows a status card: an optional status line, then the title and subtitle details,
            // in a padded full-width column.
            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val fillModifier = SizeModifiers.fillWidth(baseModifier, 1.0f)
                    val spacing = 12f
                    val paddedModifier = PaddingModifiers.symmetric(spacing, spacing, fillModifier)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), start, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val constructor = UiNodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeSetters.set(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeNodeSetters.set(localMap, UiNodeSetters.setLocalMap, composer)
                    ComposeNodeSetters.setCompositeKeyHash(composer, hashCode, UiNodeSetters.setCompositeKeyHash)
                    ComposeNodeSetters.applyCallback(composer, UiNodeSetters.applyOnDeactivated)
                    ComposeNodeSetters.set(materialized, UiNodeSetters.setModifier, composer)
                    composerImpl.startReplaceGroup(864550661)
                    val status = capturedValue as StatusCard
                    val statusLabel = status.label
                    // The status line appears only when label, value and unit are all non-null;
                    // for example a label and value with a null unit show nothing here, and the
                    // card goes straight to its details.
                    if (statusLabel != null) {
                        val value = status.value
                        if (value != null) {
                            val unit = status.unit
                            if (unit != null) {
                                InfoCardComposables.statusLine(statusLabel, value, unit, SizeModifiers.wrapWidth(baseModifier, start, 2), composer, 3072, 0)
                            }
                        }
                    }
                    composerImpl.endGroup(false)
                    // Always rendered after the conditional group closes, so it sits below the
                    // status line whenever one is shown.
                    StatusComposables.details(status.title, status.subtitle, null, composer, 0)
                    composerImpl.endGroup(true)
                }
            }

            // Renders a group card: each entry becomes an EntryRow of its name, detail and values,
            // kept in the entries' order, and the rows go with the title and subtitle to
            // GroupComposables.group.
            5 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val fillModifier = SizeModifiers.fillWidth(baseModifier, 1.0f)
                    val spacing = 12f
                    val paddedModifier = PaddingModifiers.symmetric(spacing, spacing, fillModifier)
                    val measurePolicy = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), start, composer, 6)
                    val composerImpl = composer as ComposerImpl
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val constructor = UiNodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeSetters.set(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeNodeSetters.set(localMap, UiNodeSetters.setLocalMap, composer)
                    ComposeNodeSetters.setCompositeKeyHash(composer, hashCode, UiNodeSetters.setCompositeKeyHash)
                    ComposeNodeSetters.applyCallback(composer, UiNodeSetters.applyOnDeactivated)
                    ComposeNodeSetters.set(materialized, UiNodeSetters.setModifier, composer)
                    val group = capturedValue as GroupCard
                    val title = group.title
                    val rows = group.entries.map { EntryRow(it.name, it.detail, it.values) }
                    GroupComposables.group(title, group.subtitle, rows, null, composer, 0)
                    composerImpl.endGroup(true)
                }
            }

            // Shows a profile action button whose click handler is a ClickLambda bound to the
            // captured controller.
            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val actions = ProfileActions
                    val composerImpl = composer as ComposerImpl
                    // The remembered-value read and update happen inside this replace group, so
                    // the slot they use is the same one on every composition.
                    composerImpl.startReplaceGroup(5004770)
                    val controller = capturedValue as ItemController
                    // The handler is rebuilt only when the controller instance differs from the
                    // last one seen or nothing is remembered yet; otherwise the stored lambda is
                    // reused, so the button receives the same function object across
                    // recompositions.
                    val changed = composerImpl.changedInstance(controller)
                    var onClick = composerImpl.rememberedValue()
                    if (changed || onClick === empty) {
                        onClick = ClickLambda(controller, 18)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val function = onClick as Function0<Unit>
                    composerImpl.endGroup(false)
                    actions.button(0, null, null, function, composerImpl, false)
                }
            }

            // Lays out a suggestion row padded 12 and 8, arranged from the start and centered
            // vertically: an optional kind icon followed by a spacer, then a label chosen by the
            // kind.
            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val centerVertically = Alignments.centerVertically
                    val paddedModifier = PaddingModifiers.symmetric(12f, 8f, baseModifier)
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48)
                    val composerImpl = composer as ComposerImpl
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(paddedModifier, composer)
                    val constructor = UiNodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeSetters.set(measurePolicy, UiNodeSetters.setMeasurePolicy, composer)
                    ComposeNodeSetters.set(localMap, UiNodeSetters.setLocalMap, composer)
                    ComposeNodeSetters.setCompositeKeyHash(composer, hashCode, UiNodeSetters.setCompositeKeyHash)
                    ComposeNodeSetters.applyCallback(composer, UiNodeSetters.applyOnDeactivated)
                    ComposeNodeSetters.set(materialized, UiNodeSetters.setModifier, composer)
                    composerImpl.startReplaceGroup(1273233346)
                    val item = capturedValue as SuggestionItem
                    val kind = item.kind
                    // For any kind other than QUERY an icon slot is considered: ordinal 1 uses the
                    // alternate icon, ordinal 2 the extra icon, and any other ordinal opens an
                    // empty group with no icon, though the spacer is still emitted.
                    if (kind != SuggestionKind.QUERY) {
                        // Icon sized to the current text style's font size
                        val iconModifier = SizeModifiers.size(baseModifier,
                            TextUnits.toDp((composerImpl.consume(TextComposable.localTextStyle) as TextStyleSpec).spanStyle.fontSize))
                        val ordinal = kind.ordinal
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Empty group that keeps this branch's group structure parallel to
                                // the two icon branches.
                                composerImpl.startReplaceGroup(1273256042)
                                composerImpl.endGroup(false)
                            } else {
                                composerImpl.startReplaceGroup(1273249220)
                                n2_2.S(Icons.extraIcon, null, iconModifier, 0L, false, composer, 48, 24)
                                composerImpl.endGroup(false)
                            }
                        } else {
                            composerImpl.startReplaceGroup(1273240741)
                            n2_2.S(Icons.alternateIcon, null, iconModifier, 0L, false, composer, 48, 24)
                            composerImpl.endGroup(false)
                        }
                        LayoutUtils.spacer(composer, 0)
                    }
                    composerImpl.endGroup(false)
                    // The label follows the kind's ordinal: 0 takes the suggestion's own label
                    // when a suggestion exists, 1 and 2 each load a fixed string resource, and any
                    // other ordinal throws, so a new kind needs a branch here.
                    val kindOrdinal = kind.ordinal
                    if (kindOrdinal != 0) {
                        if (kindOrdinal != 1) {
                            if (kindOrdinal != 2) {
                                // Throws instead of rendering when a kind has no label branch.
                                throw ComposeSupport.invalidBranch(1273259182, composerImpl, false)
                            }
                            composerImpl.startReplaceGroup(1273269181)
                            label = StringResources.get(composer, 2131820874)
                            composerImpl.endGroup(false)
                        } else {
                            composerImpl.startReplaceGroup(1273266011)
                            label = StringResources.get(composer, 2131820875)
                            composerImpl.endGroup(false)
                        }
                    } else {
                        // This group is closed at once and the suggestion is read outside it; a
                        // null suggestion leaves label null.
                        composerImpl.startReplaceGroup(816488599)
                        composerImpl.endGroup(false)
                        val suggestion = item.suggestion
                        if (suggestion != null) {
                            label = suggestion.label
                        }
                    }
                    composerImpl.startReplaceGroup(1273272313)
                    // With label still null, for example ordinal 0 with no suggestion, the row
                    // ends after the icon and spacer.
                    if (label != null) {
                        LabelContainer.show(ComposableLambdas.remember(12913973, LabelLambda(label, 4), composer), composer, 6)
                    }
                    composerImpl.endGroup(false)
                    composerImpl.endGroup(true)
                }
            }

            // Shows the captured profile label's text with default text options.
            8 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextComposable.text((capturedValue as ProfileLabel).text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 262142)
                }
            }

            9 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    G1_2.a(capturedValue as PreviewModel, null, composer, 0)
                }
            }

            10 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Picks an icon and a string resource from the task state: pending, done or
                    // error, each in its own replace group with a distinct key; any other state
                    // type throws.
                    val status = capturedValue as TaskStatus
                    val state = status.state
                    if (state is PendingState) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1259572829)
                        n2_2.S(IconRegistry.progressIcon, StringResources.get(composerImpl, 2131821170), null, 0L, false, composerImpl, 0, 28)
                        composerImpl.endGroup(false)
                    } else if (state is DoneState) {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1259581324)
                        // A done task with a non-null detail uses the detail icon, otherwise the
                        // plain icon; both use the same string resource.
                        n2_2.S(if (status.detail != null) IconRegistry.detailIcon else IconRegistry.plainIcon,
                            StringResources.get(composerImpl, 2131821167), null, 0L, false, composerImpl, 0, 28)
                        composerImpl.endGroup(false)
                    } else {
                        if (state !is ErrorState) {
                            throw ComposeSupport.invalidBranch(1259570652, composer as ComposerImpl, false)
                        }
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(1259595097)
                        // The error branch alone passes a tint, the delete tint from
                        // ButtonHelpers.
                        n2_2.S(IconRegistry.errorIcon, StringResources.get(composerImpl, 2131821168), null, ButtonHelpers.deleteTint, false,
                            composerImpl, 3072, 20)
                        composerImpl.endGroup(false)
                    }
                }
            }

            11 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    n2_2.G((capturedValue as StatusBadge).image, PaddingModifiers.intrinsicWidth(baseModifier, IntrinsicSizing.Min), null, null,
                        AnimationDefaults.standard, composer, 24624, 12)
                }
            }

            // Shows the weekday's full standalone name in the default locale, read at each
            // composition of this body.
            12 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val day = capturedValue as Weekday
                    // DayOfWeek numbers days 1 to 7, so the ordinal is shifted by one: ordinal 0
                    // gives DayOfWeek.of(1), MONDAY, shown as Monday under an English locale; an
                    // ordinal above 6 makes DayOfWeek.of throw.
                    val week = DayOfWeek.of(day.ordinal + 1)
                    val displayName = week.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                    TextComposable.text(displayName, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 262142)
                }
            }

            // Formats the captured label source with LabelFormatter, which also receives the
            // composer, then shows the result as text.
            13 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    TextComposable.text(LabelFormatter.format(capturedValue as LabelSource, composer), null, 0L, null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                }
            }

            // Shows the captured sheet state with every optional argument left at its default.
            14 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    SheetComposables.sheet(capturedValue as SheetState, null, null, 0, composer, 0)
                }
            }

            // The only non-composable case: first is a feed section id, second a container id, and
            // no change flags or composer take part.
            15 -> {
                // Removes the container from the section's post ids and reports the removal
                val sectionId = (first as FeedSectionId).value
                val containerId = second as ContainerId
                val repo = capturedValue as FeedRepository
                val sectionsFlow = repo.sectionsFlow
                var current: Any?
                var list: List<FeedSection>
                // Optimistic update: read the current list, build a copy with the section's post
                // ids filtered, and retry from a fresh read whenever compareAndSet fails because
                // the value changed between the read and the write.
                do {
                    val value = sectionsFlow.value
                    current = value
                    list = value as List<FeedSection>
                    // Only the first section with a matching id is updated; later sections sharing
                    // that id keep their posts.
                    val index = list.indexOfFirst { it.sectionId == sectionId }
                    // With no matching section, list stays the value read, so compareAndSet writes
                    // it back unchanged and the event below is still emitted.
                    if (index >= 0) {
                        val section = list[index]
                        // Removes every post id equal to the container, duplicates included; for
                        // example ids [1, 2, 3, 2] minus 2 become [1, 3].
                        val remaining = section.postIds.filter { it != containerId }
                        val updated = section.copy(postIds = remaining)
                        val previous = list
                        // A new list is built instead of altering the one read, so the value read
                        // stays as it was for the compareAndSet comparison.
                        list = buildList {
                            addAll(previous)
                            set(index, updated)
                        }
                    }
                } while (!sectionsFlow.compareAndSet(current, list))
                // Emitted once, after the update has been stored; tryEmit does not suspend, and
                // its return value is not checked here.
                repo.events.tryEmit(containerId)
            }

            // Passes the overlay icon, a string resource and a modifier built from the fading
            // item's current fraction to n2_2.S.
            16 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The fraction state's value is read as a Number and converted to Float before
                    // building the modifier.
                    val modifier = Modifiers.fraction(baseModifier, ((capturedValue as FadingItem).fractionState.value as Number).toFloat())
                    n2_2.S(Icons.overlayIcon, StringResources.get(composer, 2131820958), modifier, 0L, false, composer, 0, 24)
                }
            }

            // Shows the loader for the captured loader state.
            17 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    LoaderComposables.loader(capturedValue as LoaderState, composer, 0)
                }
            }

            // Here the skip decision goes to shouldExecute, given the low flag bit and whether the
            // low two bits differ from 2; the body runs only when it returns true. For example
            // flags 2 give notSkipped false and forceFlag 0, while flags 3 give notSkipped true
            // and forceFlag 1.
            18 -> {
                val composer = first as Composer
                val changedFlags = (second as Number).toInt()
                val notSkipped = (changedFlags and 3) != 2
                val forceFlag = changedFlags and 1
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(forceFlag, notSkipped)) {
                    val description = O1.m0(composerImpl, 2131821784)
                    val lambda = capturedValue as SwitchableContentLambda
                    val minWidth = SheetDefaults.minWidth
                    val minHeight = SheetDefaults.minHeight
                    // Combines the caller-provided modifier with the sheet minimum width and
                    // minimum height from SheetDefaults.
                    val sizedModifier = SizeModifiers.sizeIn(lambda.modifier as UiModifier, minWidth, 0.0f, minHeight, 0.0f, 10)
                    // The semantics lambda captures the description, so it is recreated only when
                    // the description changes or nothing is remembered; otherwise the stored
                    // instance is reused.
                    val changed = composerImpl.changed(description)
                    var semantics = composerImpl.rememberedValue()
                    if (changed || semantics === empty) {
                        semantics = SemanticsLambda(description, 18)
                        composerImpl.updateRememberedValue(semantics)
                    }
                    // Semantics come after the size limits, so the final chain is the caller's
                    // modifier, the size limits, then the semantics.
                    val modifier = sizedModifier.then(SemanticsModifiers.semantics(baseModifier, false, semantics as Function1<Any?, Unit>))
                    // Box measure policy placing children at the top start.
                    val measurePolicy = BoxLayout.measurePolicy(Alignments.topStart, true)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composerImpl)
                    val constructor = UiNodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeSetters.set(measurePolicy, UiNodeSetters.setMeasurePolicy, composerImpl)
                    ComposeNodeSetters.set(localMap, UiNodeSetters.setLocalMap, composerImpl)
                    val setHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash, so reusing the node with an unchanged hash
                    // skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        ComposeSupport.updateCompositeKeyHash(hashCode, composerImpl, hashCode, setHash)
                    }
                    ComposeNodeSetters.set(materialized, UiNodeSetters.setModifier, composerImpl)
                    (lambda.content as ComposableLambda).invoke(composerImpl, 0)
                    // Closes the box node after the switchable content has been invoked inside it
                    // with flags 0.
                    composerImpl.endGroup(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            // Shows the text field content for the captured model.
            19 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    ImagineTextFieldDefaults.content(capturedValue as TextFieldModel, composer, 0)
                }
            }

            // Shows the video input for the captured state.
            20 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    VideoInputComposables.videoInput(capturedValue as VideoInputState, composer, 0)
                }
            }

            // Shows the caption as text when it is present; a null caption emits nothing.
            21 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val caption = (capturedValue as CaptionModel).caption
                    if (caption != null) {
                        TextComposable.text(caption, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer, 0, 0, 262142)
                    }
                }
            }

            // Shows a string resource as text in the label style of the theme typography, loading
            // the string inside its own group.
            22 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    val text = ComposeSupport.stringResourceInGroup(composerImpl, -425888969, 2131820932, composerImpl, false)
                    val typographyKey = ThemeLocals.localTypography
                    val themeComposer = composer as ComposerImpl
                    // A provided typography is used as is; only a null one leads to building one
                    // below.
                    var typography = themeComposer.consume(typographyKey) as ThemeTypography?
                    if (typography == null) {
                        // No typography provided: build one for the current theme mode
                        val factory = themeComposer.consume(ThemeLocals.localTypographyFactory) as TypographyFactory
                        // An explicit theme mode wins; without one, preview mode forces STANDARD,
                        // and outside preview a dark result selects LIGHTS_OUT and anything else
                        // STANDARD. Example: no mode, not previewing, dark true gives LIGHTS_OUT.
                        var mode = themeComposer.consume(ThemeModeLocals.localThemeMode) as ThemeMode?
                        if (mode == null) {
                            // The preview-mode read sits in its own replace group, and the dark
                            // check below opens its own group through isDarkInGroup.
                            themeComposer.startReplaceGroup(1295570122)
                            val previewMode = themeComposer.consume(PreviewLocals.localPreviewMode) as Boolean
                            themeComposer.endGroup(false)
                            mode = if (previewMode) {
                                ThemeMode.STANDARD
                            } else if (DarkThemeSupport.isDarkInGroup(themeComposer, 1295571704, themeComposer, false)) {
                                ThemeMode.LIGHTS_OUT
                            } else {
                                ThemeMode.STANDARD
                            }
                        }
                        // The built typography is kept only in this local and is not provided to
                        // any other content.
                        typography = factory.create(mode, themeComposer)
                    }
                    // typography is non-null here on both paths, since the fallback always assigns
                    // it before this call.
                    TextComposable.text(text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.labelStyle,
                        composer, 0, 0, 131070)
                }
            }

            else -> {
                // Reached for any caseIndex other than 0 to 22, including negative values: renders
                // the captured row model's items in a full-width row.
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    RowComposables.row((capturedValue as RowModel).items, SizeModifiers.fillWidth(baseModifier, 1.0f), composer, 48)
                }
            }
        }
        // Every case that completes, composable or not, returns Unit; the branches that throw
        // never reach this.
        return Unit
    }
}
