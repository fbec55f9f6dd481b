/*
 * Builds the customization settings UI out of Compose restart groups. CustomizeSection lays out a
 * scrolling column that holds a switch row, a header, the preset chips from PresetList, a second
 * header and the instruction field from PresetCard. Each of its edits is wired to
 * CustomizeCallbacks through function references that are remembered and keyed on the callbacks
 * object. DismissableDialog wraps a modal sheet around the view model's collected state and passes
 * its effects channel on together with a remembered collector. Each composable here follows the
 * same pattern. It builds dirty bits per parameter and skips when every parameter is unchanged and
 * the composer allows skipping. Otherwise it emits its content. In both cases it then registers a
 * restart callback that calls it again with the force bit set.
 */
package app.customize;

import app.snackbar.AnimationTokens;

import callbacks.ClickCallback;
import callbacks.ComposableFunctionHolder;
import callbacks.FlowCollector2;
import callbacks.ModelSheetHolder;
import callbacks.SettingsListInputSerializer;

import kotlinx.coroutines.channels.ReceiveChannel;

import com.google.android.gms.internal.measurement.O1;
import com.google.android.gms.internal.play_billing.t0_2;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import draw.BorderHelper;

import font.Weights;

import foundation.BackgroundModifiers;
import foundation.ClickModifiers;

import app.functions.WidgetLoader;

import headers.SectionHeaders;

import kotlin.Unit;

import java.util.List;

import keyboard.KeyboardConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import lambdas.DialogRestartLambda;
import app.dispatch.ScreenLambda;

import layout.Arrangement;
import layout.BoxKt;
import layout.FlowRow;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.layout.PaddingModifiers;
import layout.SizeModifiers;

import material.ModalSheet;
import app.ui6.TextComposable;

import app.ui.materialize.ModifierMaterializer;

import node.ComposeNodeSetters;

import options.OptionRestartLambda;

import app.grok.router.SettingsActionRef;

import androidx.compose.runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerUtils;
import runtime.EmptyMarker;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import settings.FromStore;

import androidx.compose.ui.graphics.Shape;

import text.TextStyle;

import tokens.ShapeTokens;

import topbar.SearchIconsHolder;

import deflate.AlignmentCompanion;
import androidx.compose.ui.Modifier;

// Composables of the customization settings.
public abstract class PresetComponents {

    /**
     * Four fixed preset entries with ids "1" to "4". Only the first one passes true as its third
     * argument.
     */
    public static final List presets = ComposeUtils.listOfElements((Object[]) new PresetEntry[]{
            new PresetEntry(new GrokCustomizationPresetId("1"), CustomPresetObject.INSTANCE, (boolean) true),
            new PresetEntry(new GrokCustomizationPresetId("2"), ConcisePreset.INSTANCE, (boolean) false),
            new PresetEntry(new GrokCustomizationPresetId("3"), FormalPresetObject.INSTANCE, (boolean) false),
            new PresetEntry(new GrokCustomizationPresetId("4"), SocraticPresetObject.INSTANCE, (boolean) false)});

    /**
     * Renders the instruction text field. It needs instruction to be non-null, because its text
     * and label are read directly.
     */
    public static final void PresetCard(SearchIcons instruction, Function1 onValueChange, Modifier modifier, Composer composer, int $changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-67830898);
        int $dirty = $changed;
        // Each parameter has a 3-bit slot: mask 6 for the first, 48 for the second and 384 for the
        // third. The comparison runs only when the caller left that slot empty. A changed value
        // sets the high bit of its slot (4, 32, 256), and an unchanged value sets the low bit (2,
        // 16, 128).
        if (($changed & 6) == 0) {
            $dirty |= impl.changed((Object) instruction) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= impl.changedInstance(onValueChange) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= impl.changed((Object) modifier) ? 256 : 128;
        }
        // The mask 147 checks the three unchanged bits plus bit 1, which is the force bit. For
        // example, with everything unchanged the value is 2|16|128 = 146, so the composable skips.
        // If only the modifier changed, the value is 2|16|256 = 274, and 274 & 147 = 18, so it
        // recomposes.
        if (($dirty & 147) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            String text = instruction.text;
            // Mask 13 marks the first, third and fourth bounds as defaulted, so only the 160 value
            // is applied.
            Modifier sized = SizeModifiers.sizeIn(modifier, 0.0f, 160, 0.0f, 0.0f, 13);
            KeyboardConfig keyboardConfig = new KeyboardConfig(3, null, 0, 0, 126);
            InputFields.InputTextField(text, onValueChange, sized, instruction.label, false, null, null, null, keyboardConfig, null, 9, 0, null, null, null, null, impl, ($dirty & 112) | 0x6000000, 6, 64240);
        }
        // endRestartGroup returns null when nothing read in the group can invalidate it. In that
        // case no restart callback is registered.
        final ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            // The callback captures the original $changed, not $dirty. Adding 1 forces the re-run.
            endRestartGroup.updateScope((c, f) -> { PresetCard(instruction, onValueChange, modifier, c, ComposerUtils.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows the view model's sheet. $changed1 bit 2 means the caller omitted the modifier.
     */
    public static final void DismissableDialog(PresetViewModel viewModel, Modifier modifier, Composer composer, int $changed, int $changed1) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-657407336);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            // Bit 8 in the slot selects a comparison by instance instead of the changed(Object)
            // comparison.
            $dirty |= (($changed & 8) == 0 ? impl.changed((Object) viewModel) : impl.changedInstance(viewModel)) ? 4 : 2;
        }
        // With the modifier defaulted, setting both bits (48) fills its slot. The skip test sees
        // bit 16 and so counts the modifier as unchanged.
        if (($changed1 & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= impl.changed((Object) modifier) ? 32 : 16;
        }
        // Mask 19 covers the force bit and the unchanged bits of both parameters. The value 18
        // means neither parameter changed and the run is not forced.
        if (($dirty & 19) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // The default has to be applied inside the executing branch, so that layout receives a
            // real modifier.
            if (($changed1 & 2) != 0) {
                modifier = Modifier.Companion;
            }
            // collectAsState recomposes this scope each time the view model's state flow emits,
            // and the sheet content reads the resulting state.
            State state = ComposerUtils.collectAsState(viewModel.getState(), null, impl, 0, 1);
            impl.startReplaceableGroup(5004770);
            boolean invalid = false;
            // ($dirty & 14) == 4 means the view model was seen to change. Either that case or an
            // instance change forces a new dismiss reference. Without this check the sheet would
            // keep calling onDismissRequest on an old view model.
            if ((($dirty & 14) == 4) || (($dirty & 8) != 0 && impl.changedInstance(viewModel))) {
                invalid = true;
            }
            Object it = impl.rememberedValue();
            // EMPTY marks the first composition, when nothing has been remembered yet.
            if (invalid || it == ComposerConstants.EMPTY) {
                SettingsActionRef settingsActionRef = new SettingsActionRef(0, viewModel, PresetViewModel.class, "onDismissRequest", "onDismissRequest()V", 0, 11);
                impl.updateRememberedValue(settingsActionRef);
                it = settingsActionRef;
            }
            KFunction onDismiss = (KFunction) it;
            impl.endReplaceableGroup();
            // The sheet's content lambda captures both the view model and the collected state. The
            // $dirty & 112 flags pass on the modifier's change bits.
            ModalSheet.Show((Function0) onDismiss, modifier, ModalSheet.rememberSheetState(6, 2, impl, true), 0.0f, false, null, AnimationTokens.sheetColor(impl), 0L, 0.0f, 0L, null, null, null, ComposableLambdas.ComposableLambda(-1601639306, new ScreenLambda(5, viewModel, state), impl), impl, $dirty & 112, 3072, 8120);
            ReceiveChannel sink = viewModel.observeEffects();
            impl.startReplaceableGroup(1849434622);
            // This collector has no key, so it is created once per position in the composition and
            // reused for every later view model.
            Object rememberedValue2 = impl.rememberedValue();
            if (rememberedValue2 == ComposerConstants.EMPTY) {
                rememberedValue2 = new SettingsListInputSerializer(4);
                impl.updateRememberedValue(rememberedValue2);
            }
            Function2 collector = (Function2) rememberedValue2;
            impl.endReplaceableGroup();
            // The effects channel and the remembered collector are handed on together on each
            // composition of this branch.
            t0_2.o(sink, collector, impl, 48);
        }
        final ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart callback receives the local modifier. After the default has been
            // applied, that value is Modifier.Companion.
            endRestartGroup.updateScope(new DialogRestartLambda(viewModel, modifier, $changed, $changed1, 3));
        }
    }

    /**
     * Lays out the whole customization column from config and routes the edits to callbacks.
     */
    public static final void CustomizeSection(final ConfigStore config, final CustomizeCallbacks callbacks, final Modifier modifier, Composer composer, final int $changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-438173761);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= impl.changed((Object) config) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            // The callbacks slot uses bit 64 to choose between comparing by instance and comparing
            // by equality, in the same way that bit 8 does in DismissableDialog.
            $dirty |= (($changed & 64) == 0 ? impl.changed((Object) callbacks) : impl.changedInstance(callbacks)) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= impl.changed((Object) modifier) ? 256 : 128;
        }
        // The same 147/146 test as in PresetCard applies here to config, callbacks and modifier.
        if (($dirty & 147) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            // The scroll state is remembered, so the scroll position survives recomposition.
            Modifier scrolled = BackgroundModifiers.verticalScroll(modifier, BackgroundModifiers.rememberScrollState(0, impl, 0, 1), false, 14);
            MeasurePolicy measurePolicy = BoxKt.measurePolicy(Arrangement.TOP, AlignmentCompanion.START, impl, 6);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(scrolled, impl);
            Function0 factory = ComposeNodeSetters.CONSTRUCTOR;
            // When the composer is inserting, a new layout node is created. When it is
            // recomposing, the existing node is reused. The setters that follow update only the
            // values that differ from the node's current ones.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            // These setters must run between startReusableNode and endNode. Everything emitted
            // before endNode becomes a child of this column.
            ComposerUtils.setNode(measurePolicy, ComposeNodeSetters.SET_MEASURE_POLICY, impl);
            ComposerUtils.setNode(localMap, ComposeNodeSetters.SET_LOCALS, impl);
            ComposerUtils.setCompositeKeyHash(impl, hashCode, ComposeNodeSetters.SET_KEY_HASH);
            ComposerUtils.setModifierSetter(impl, ComposeNodeSetters.MODIFIER_SETTER);
            ComposerUtils.setNode(materialized, ComposeNodeSetters.SET_MODIFIER, impl);
            Modifier.Companion companion = Modifier.Companion;
            Modifier fullWidth = SizeModifiers.fillMaxWidth(companion, 1.0f);
            boolean enabled = config.enabled;
            impl.startReplaceableGroup(5004770);
            int callbacksBits = $dirty & 112;
            boolean invalid = false;
            // callbacksBits == 32 means callbacks changed. Each of the three remember groups
            // rebuilds its function reference on that signal, so that edits are never sent to a
            // replaced callbacks object.
            if ((callbacksBits == 32) || (($dirty & 64) != 0 && impl.changedInstance(callbacks))) {
                invalid = true;
            }
            Object it = impl.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (invalid || it == empty) {
                FlowCollector2 flowCollector2 = new FlowCollector2(1, callbacks, CustomizeCallbacks.class, "onEnabledSwitchChanged", "onEnabledSwitchChanged(Z)V", 0, 3);
                impl.updateRememberedValue(flowCollector2);
                it = flowCollector2;
            }
            KFunction onEnabledChanged = (KFunction) it;
            impl.endReplaceableGroup();
            // Binds the switch to config.enabled. Toggling it calls onEnabledSwitchChanged, and
            // the UI changes only once a new config arrives.
            FromStore.SwitchRow(FeedbackEvent.switchTitle, fullWidth, 0.0f, null, null, null, null, null, FeedbackEvent.switchSubtitle, enabled, false, null, null, (Function1) onEnabledChanged, impl, 100663350, 0, 7420);
            ComposableLambda presetsTitle = FeedbackEvent.presetsTitle;
            float spacing = 16;
            SectionHeaders.Header(presetsTitle, PaddingModifiers.padding(companion, spacing), null, null, null, null, false, null, null, impl, 54, 508);
            // Every remember block sits in its own replaceable group, so each one keeps its own
            // slot in the composition.
            impl.startReplaceableGroup(5004770);
            boolean it2 = false;
            if ((callbacksBits == 32) || (($dirty & 64) != 0 && impl.changedInstance(callbacks))) {
                it2 = true;
            }
            Object it3 = impl.rememberedValue();
            if (it2 || it3 == empty) {
                FlowCollector2 flowCollector2 = new FlowCollector2(1, callbacks, CustomizeCallbacks.class, "onPresetClicked", "onPresetClicked(Lai/x/grom/history/settings/customize/GrokCustomizationPresetId;)V", 0, 4);
                impl.updateRememberedValue(flowCollector2);
                it3 = flowCollector2;
            }
            KFunction presetRef = (KFunction) it3;
            impl.endReplaceableGroup();
            Function1 onPresetClicked = (Function1) presetRef;
            // Passing 0 for the flags leaves both slots empty, so PresetList compares the list and
            // the click handler itself.
            PresetList(0, null, config.presets, onPresetClicked, impl);
            SectionHeaders.Header(FeedbackEvent.instructionTitle, PaddingModifiers.padding(companion, spacing), null, null, null, null, false, null, null, impl, 54, 508);
            impl.startReplaceableGroup(5004770);
            it2 = false;
            if ((callbacksBits == 32) || (($dirty & 64) != 0 && impl.changedInstance(callbacks))) {
                it2 = true;
            }
            it3 = impl.rememberedValue();
            if (it2 || it3 == empty) {
                FlowCollector2 flowCollector2 = new FlowCollector2(1, callbacks, CustomizeCallbacks.class, "onInstructionChanged", "onInstructionChanged(Ljava/lang/String;)V", 0, 5);
                impl.updateRememberedValue(flowCollector2);
                it3 = flowCollector2;
            }
            KFunction instructionRef = (KFunction) it3;
            impl.endReplaceableGroup();
            final Function1 function1 = (Function1) instructionRef;
            Modifier modifier4 = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(companion, 1.0f), spacing, 0.0f, 2);
            // The flag 384 fills the modifier's slot. PresetCard therefore does not compare
            // modifier4, and its low bit 128 counts the modifier as unchanged for skipping.
            PresetCard(config.instruction, function1, modifier4, impl, 384);
            ComposeUtils.BottomSpacer(impl, 0);
            // Closes the column node opened above. Without it, later siblings would nest inside
            // the column.
            impl.endNode();
        }
        final ScopeUpdateScope updateScope = impl.endRestartGroup();
        if (updateScope != null) {
            // The callback re-runs the section with the captured arguments and the force bit set.
            updateScope.updateScope((c, f) -> { CustomizeSection(config, callbacks, modifier, c, ComposerUtils.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * A card showing a title and a subtitle. It is highlighted when selected and invokes onClick
     * when tapped.
     */
    public static final void InfoRow(String title, String subtitle, boolean selected, Function0 onClick, Modifier modifier, Composer composer, int $changed) {
        Composer impl = (Composer) composer;
        impl.startRestartGroup(-584748768);
        int $dirty = $changed;
        if (($changed & 6) == 0) {
            $dirty |= impl.changed((Object) title) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= impl.changed((Object) subtitle) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= impl.changed(selected) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= impl.changedInstance(onClick) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty |= impl.changed((Object) modifier) ? 16384 : 8192;
        }
        // 9362 is 2+16+128+1024+8192, the unchanged bit of all five parameters. Mask 9363 also
        // requires the force bit to be clear.
        if (($dirty & 9363) == 9362 && impl.getSkipping()) {
            impl.skipToGroupEnd();
        } else {
            Shape shape = ShapeTokens.cardShape(impl);
            Modifier clipped = BorderHelper.clip(modifier, shape);
            impl.startReplaceableGroup(5004770);
            boolean invalid = false;
            // The remembered click wrapper is rebuilt only when the onClick slot reports a change
            // (2048 within mask 7168).
            if (($dirty & 7168) == 2048) {
                invalid = true;
            }
            Object it = impl.rememberedValue();
            if (invalid || it == ComposerConstants.EMPTY) {
                it = new ClickCallback(3, onClick);
                impl.updateRememberedValue(it);
            }
            Function0 clickCallback = (Function0) it;
            impl.endReplaceableGroup();
            Modifier clickable = ClickModifiers.clickable(clipped, false, null, null, clickCallback, 15);
            float borderWidth = 1;
            long borderColor;
            // Each branch opens a replaceable group with a different key, so switching between
            // selected and unselected does not reuse the other branch's slots.
            if (selected) {
                impl.startReplaceableGroup(697163019);
                borderColor = O1.c0(impl).selectedBorder;
            } else {
                impl.startReplaceableGroup(697164198);
                borderColor = O1.c0(impl).border;
            }
            impl.endReplaceableGroup();
            Modifier bordered = BackgroundModifiers.border(clickable, borderWidth, borderColor, shape);
            long backgroundColor;
            if (selected) {
                impl.startReplaceableGroup(137370995);
                backgroundColor = O1.c0(impl).selectedBackground;
                impl.endReplaceableGroup();
            } else {
                impl.startReplaceableGroup(137455129);
                backgroundColor = O1.c0(impl).background;
                impl.endReplaceableGroup();
            }
            // The background and the 16 padding are applied inside the border. Unselected cards
            // are drawn at 0.8 alpha and selected cards at full alpha.
            Modifier content = BorderHelper.alpha(PaddingModifiers.padding(BackgroundModifiers.background(bordered, backgroundColor, shape), 16), selected ? 1.0f : 0.8f);
            // Children stack with 8 of spacing, so the subtitle sits below the title.
            MeasurePolicy measurePolicy = BoxKt.measurePolicy(Arrangement.spacedBy(8), AlignmentCompanion.START, impl, 6);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(content, impl);
            Function0 factory = ComposeNodeSetters.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposerUtils.setNode(measurePolicy, ComposeNodeSetters.SET_MEASURE_POLICY, impl);
            ComposerUtils.setNode(localMap, ComposeNodeSetters.SET_LOCALS, impl);
            ComposerUtils.setCompositeKeyHash(impl, hashCode, ComposeNodeSetters.SET_KEY_HASH);
            ComposerUtils.setModifierSetter(impl, ComposeNodeSetters.MODIFIER_SETTER);
            ComposerUtils.setNode(materialized, ComposeNodeSetters.SET_MODIFIER, impl);
            TextComposable.TextLabel(title, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(O1.o0(impl).titleStyle, 0L, 0L, Weights.TITLE, null, 0L, null, null, 0, 0L, null, null, 0, 16777211), impl,
                    $dirty & 14, 0, 131070);
            // Shifting right by 3 moves the subtitle's slot into the first slot. For example, a
            // changed subtitle's 32 becomes 4, which is then masked by 14.
            TextComposable.TextLabel(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    $dirty >> 3 & 14, 0, 262142);
            impl.endNode();
        }
        final ScopeUpdateScope updateScope = impl.endRestartGroup();
        if (updateScope != null) {
            // Restarts are routed through OptionRestartLambda with the original $changed and the
            // kind 2.
            updateScope.updateScope(new OptionRestartLambda(title, subtitle, selected, onClick, modifier, $changed, 2));
        }
    }

    /**
     * Lays out the preset list as wrapped chips. The parameter order here matches the calls made
     * by PresetListLambda.
     */
    public static final void PresetList(int $changed, Modifier modifier, List list, Function1 onPresetClicked, Composer composer) {
        int $dirty = $changed;
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1008484212);
        if (($changed & 6) == 0) {
            $dirty |= impl.changed((Object) list) ? 4 : 2;
        }
        if (($changed & 48) == 0) {
            $dirty |= impl.changedInstance(onPresetClicked) ? 32 : 16;
        }
        Modifier actualModifier;
        // The modifier is never compared. OR-ing in 384 marks it as unchanged, so skipping depends
        // only on the list and the click handler.
        if ((($dirty | 384) & 147) == 146 && impl.getSkipping()) {
            impl.skipToGroupEnd();
            // When skipping, the caller's modifier is handed to the restart callback unchanged.
            actualModifier = modifier;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            Modifier rowModifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(companion, 1.0f), 16, 0.0f, 2);
            float spacing = 8;
            // Horizontal and vertical gaps are both 8. ChipRow receives the list and the click
            // handler and renders one chip per entry inside the flow.
            FlowRow.Content(rowModifier, Arrangement.spacedBy(spacing), Arrangement.spacedBy(spacing), null, 2, 0, ComposableLambdas.ComposableLambda(1163547417, new ChipRow(list, 0, onPresetClicked), impl), impl, 1597872, 40);
            // After the branch runs, the restart callback receives Modifier.Companion rather than
            // the modifier that was passed in.
            actualModifier = companion;
        }
        final ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier restartModifier = actualModifier;
            // restartModifier copies actualModifier into a final local, because a lambda can
            // capture only effectively final variables.
            endRestartGroup.updateScope((c, f) -> { PresetList(ComposerUtils.updateChangedFlags($changed | 1), restartModifier, list, onPresetClicked, c); return Unit.INSTANCE; });
        }
    }

    /**
     * Renders the top bar with a title and actions, and wraps onHelp in a composable lambda that
     * is passed to the bar.
     */
    public static final void HelpButton(int $changed, Modifier modifier, Function0 onHelp, Composer composer) {
        int $dirty = $changed;
        Composer impl = (Composer) composer;
        impl.startRestartGroup(1497134298);
        if (($changed & 6) == 0) {
            $dirty |= impl.changedInstance(onHelp) ? 4 : 2;
        }
        Modifier actualModifier;
        // Only onHelp is compared. OR-ing in 48 counts the modifier's slot as unchanged.
        if ((($dirty | 48) & 19) == 18 && impl.getSkipping()) {
            impl.skipToGroupEnd();
            actualModifier = modifier;
        } else {
            Modifier.Companion companion = Modifier.Companion;
            long barColor = WidgetLoader.BAR_COLOR;
            Modifier padded = PaddingModifiers.paddingSymmetric(companion, 12, 0.0f, 2);
            // The composable lambda is keyed by a fixed group id, so it keeps its identity across
            // recompositions.
            SearchIconsHolder.TopBar(FeedbackEvent.topBarTitle, padded, FeedbackEvent.topBarActions, null, ComposableLambdas.ComposableLambda(366808240, new ComposableFunctionHolder(1, onHelp), impl), barColor, 0L, 0L, true, false, null, impl, 906191238, 0, 3272);
            actualModifier = companion;
        }
        final ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
        if (endRestartGroup != null) {
            // ModelSheetHolder with kind 4 re-runs this composable on restart using the captured
            // onHelp and modifier.
            endRestartGroup.updateScope(new ModelSheetHolder(onHelp, actualModifier, $changed, 4));
        }
    }
}
