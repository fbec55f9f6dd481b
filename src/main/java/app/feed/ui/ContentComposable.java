/*
 * Renders a text field inside a box given weight 1 in its parent. The field shows the screen
 * context's current value and holds a toggle row built from the other captured fields in one of
 * its lambda slots. render follows the restartable composition protocol. It derives dirty flags
 * from the caller's flags, skips when nothing changed, and otherwise emits the box node and the
 * text field. It then registers a restart block that calls render again with the same content and
 * the original flags.
 */
package app.feed.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import text.TextStyle2;
import text.TextStyles;

import layout.BoxDefaults;
import layout.PaddingValues2;
import layout.SizeModifiers;

import com.google.android.gms.internal.measurement.O1;

import measure.BoxMeasurePolicy;

import app.theme.ThemeColors;
import app.ui6.TextDefaults;
import app.ui6.TextFieldStyle;
import app.ui.compose3.ConnectionBinding;
import scope.AppScope;
import screen.ContentRenderer;
import screen.ScreenContext;
import support.ComposeErrors;
import interaction.InteractionSource;
import modifiers.ModifierMaterializer;

import composable.ComposableLambda;
import composable.ComposableLambdas;
import deflate.Alignment;
import deflate.Modifier;
import deflate.ModifierCompanion;
import state.ChoiceQuestionState;

import node.ComposeLocals;
import node.ComposeNodeConstructor;
import node.ComposeNodeSetters;

import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.ComposerUtils;
import runtime.Composer;
import runtime.ScopeUpdate;
import runtime.SlotTable;

public final class ContentComposable implements ContentRenderer {
    public final AppScope modifier;
    public final ScreenContext state;
    public final boolean enabled;
    public final Function1 onChange;
    public final String text;
    public final ChoiceQuestionState colors;
    public final Function0 onClick;

    public ContentComposable(AppScope appScope, ScreenContext state, boolean z, Function1 function1, String str, ChoiceQuestionState shape, Function0 function0) {
        this.modifier = appScope;
        this.state = state;
        this.enabled = z;
        this.onChange = function1;
        this.text = str;
        this.colors = shape;
        this.onClick = function0;
    }

    @Override
    public final void render(ComposableLambda content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1838788686);
        int dirty;
        // The bits under mask 6 describe content. If the caller left them unset, they become 4
        // when changedInstance reports a new lambda and 2 when not. The bits under mask 48 do the
        // same for this renderer, with 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(this) ? 32 : 16;
        }
        // Mask 19 keeps bit 0 and the low bit pair of both parameter fields, and 18 means both
        // reported unchanged with bit 0 clear. For example, an unchanged content and renderer give
        // 2|16 = 18, so the group is skipped while the composer is skipping. A new content gives
        // 4|16 = 20, which masks to 16 and recomposes.
        if ((dirty & 19) == 18 && composerImpl.isSkipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            composerImpl.startGroup(-1844362935);
            // The app scope is applied to the weighted, height-filled modifier only when one was
            // supplied; null leaves that modifier unchanged.
            Modifier modifierWeight = SizeModifiers.fillHeight(SizeModifiers.weight(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 300, 1);
            AppScope appScope = this.modifier;
            if (appScope != null) {
                modifierWeight = O1.r0(modifierWeight, appScope, composerImpl);
            }
            composerImpl.endGroup(false);
            BoxMeasurePolicy measurePolicy = BoxDefaults.boxMeasurePolicy(Alignment.defaultAlignment, true);
            int compositeKeyHash = Long.hashCode(composerImpl.key);
            SlotTable slotTable = composerImpl.getSlotTable();
            Modifier materializedModifier = ModifierMaterializer.materialize(modifierWeight, composerImpl);
            ComposeLocals.Companion.getClass();
            ComposeNodeConstructor constructor = ComposeNodeSetters.CONSTRUCTOR;
            // A new layout node is created only while the composer is inserting. On later passes
            // the existing node is reused, and the setters below update its measure policy,
            // locals, key hash and modifier.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            ComposerUtils.setValue(measurePolicy, ComposeNodeSetters.SetMeasurePolicy, composerImpl);
            ComposerUtils.setValue(slotTable, ComposeNodeSetters.SetResolvedCompositionLocals, composerImpl);
            ComposerUtils.setCompositeKey(composerImpl, compositeKeyHash, ComposeNodeSetters.SetCompositeKeyHash);
            ComposerUtils.setLocals(composerImpl, ComposeNodeSetters.SetCompositionState);
            ComposerUtils.setValue(materializedModifier, ComposeNodeSetters.SetModifier, composerImpl);
            TextDefaults textDefaults = TextDefaults.INSTANCE;
            // The displayed text is the string form of the context's current value, read again on
            // each composition.
            String value = this.state.current().value.toString();
            TextStyle2 textStyle = TextStyles.DEFAULT;
            composerImpl.startGroup(1849434622);
            Object remembered = composerImpl.rememberedValue();
            // The interaction source comes from the remembered slot. A new one is produced by
            // createRemembered only when that slot holds EMPTY.
            InteractionSource interactionSource = (InteractionSource) (remembered == ComposerConstants.EMPTY ? ComposeErrors.createRemembered(composerImpl) : remembered);
            composerImpl.endGroup(false);
            TextFieldStyle fieldStyle = ThemeColors.textFieldStyle(composerImpl);
            // Shifting dirty left by 3 and masking with 0x70 moves the content bits into the field
            // for ContentText's second argument, which is content, so dirty 4 becomes 32. The
            // lambda slot gets a kind 0 ComposableContent built from the enabled flag, the change
            // callback, the text, the question state and the click callback.
            textDefaults.ContentText(value, content, true, false, textStyle, interactionSource, false, null, null, null, ComposableLambdas.ComposableLambda(-813277231, new ComposableContent(this.enabled, this.onChange, this.text, this.colors, this.onClick), composerImpl), null, null, null, null, fieldStyle, new PaddingValues2(16, 16, 16, 16), null, composerImpl, dirty << 3 & 0x70 | 0x36d80, 102236166, 162752);
            composerImpl.endGroup(true);
        }
        // When endRestartGroup yields a scope, its block re-enters render through
        // ConnectionBinding with this renderer, the same content and the original changed flags
        // rather than dirty.
        ScopeUpdate updateScope = composerImpl.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ConnectionBinding(this, content, changed, 6);
        }
    }
}
