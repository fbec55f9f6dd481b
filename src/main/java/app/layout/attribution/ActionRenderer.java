/*
 * Draws a sized, clipped remote image that can be clicked, long-clicked and bordered, following
 * Compose's changed/defaults bitmask convention. render first folds the changed and defaults masks
 * into dirty flags and skips its body when every argument reads unchanged. Otherwise it fills in
 * defaults for omitted arguments and emits either a bundled drawable in previews or a remote image
 * request. Once the group ends, render hands an ActionsContent to the restart scope, which can
 * repeat the same call with the same arguments.
 */
package app.layout.attribution;

import androidx.compose.runtime.MutableState;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.border.AlphaColors;
import app.border.GraphicsDefaults;
import app.border.OutlineFactory;
import app.border.TintFilter;
import app.callbacks.CallbackAction;
import app.dispatch.StateUpdateAction;
import app.draw.DrawModifiers;
import app.handlers.StateCallback;
import app.imagine.ui2.ComponentsKt;
import app.modifiers.BackgroundModifiers;
import app.modifiers.ClickModifiers;
import app.modifiers.IndicationModifiers;
import app.modifiers.IndicationSpec;
import app.painter.FillPainter;
import app.painter.PainterResult;
import app.palette.AppPalette;
import app.preview.PreviewLocals;
import app.scaling.ImageContentScales;
import app.scaling.LayoutTracking;
import app.scaling.ScaleMode;
import app.size.SizeModifiers;
import app.style.AlignmentHelper;
import app.style.DarkThemeColors;
import app.style.StorageItemColors;
import app.text.StringPrefixUtils;
import app.ui.util2.ComposeUtilKt;

import com.google.android.gms.internal.measurement.G1_2;
import com.google.android.gms.internal.measurement.O1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import z4.E0_2;
import z4.j0_2;
import z4.k_2;
import z4.o_2;

public abstract class ActionRenderer {

    /**
     * Outline used when the caller omits shape, which is defaults bit 0x80.
     */
    public static final StorageItemColors DEFAULT_SHAPE = AlignmentHelper.DEFAULT;

    /**
     * Built in the static block below; render never reads it.
     */
    public static final StorageItemColors UNIFORM_SHAPE;

    static {
        // One instance fills all four constructor slots, so the four slots refer to the same
        // object.
        DarkThemeColors corner = new DarkThemeColors();
        UNIFORM_SHAPE = new StorageItemColors(corner, corner, corner, corner);
    }

    /**
     * changed holds a 3-bit slot for each argument from imageUrl through showBorder, and changed1
     * holds the slot for enabled. Bit i of defaults marks argument i as omitted, so 0x80 marks
     * shape (index 7) and 0x400 marks enabled (index 10). Bits 0x40 and 0x100 are never tested, so
     * size and alpha always come from the caller.
     */
    public static final void render(String imageUrl, String contentDescription, Modifier modifier, Q3.l interactionSource, Function0 onClick, Function1 onLongClick, SizeDp size, OutlineFactory shape, float alpha, boolean showBorder, boolean enabled, Composer composer, int changed, int changed1, int defaults) {
        Composer composerImpl = (Composer) composer;
        // The matching endRestartGroup runs at the end whether or not the body is skipped, so the
        // group key must stay fixed.
        composerImpl.startRestartGroup(1187799055);
        int dirty;
        // A zero slot means the caller does not know whether imageUrl changed, so the composer is
        // asked: 4 marks changed and 2 marks unchanged. A nonzero slot is copied as given.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(imageUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 32 : 16;
        }
        // An omitted argument gets its whole slot set (0x180 here). That reads as unchanged in the
        // skip test, and later the same bit selects the default value.
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        int interactionDefault = defaults & 8;
        Q3.l interaction;
        if (interactionDefault != 0) {
            dirty |= 0xc00;
            interaction = interactionSource;
        } else if ((changed & 0xc00) == 0) {
            interaction = interactionSource;
            dirty |= composerImpl.changed(interactionSource) ? 2048 : 1024;
        } else {
            interaction = interactionSource;
        }
        int clickDefault = defaults & 0x10;
        Function0 click;
        if (clickDefault != 0) {
            dirty |= 0x6000;
            click = onClick;
        } else if ((changed & 0x6000) == 0) {
            click = onClick;
            dirty |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        } else {
            click = onClick;
        }
        int longClickDefault = defaults & 0x20;
        if (longClickDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changedInstance(onLongClick) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(size) ? 1048576 : 524288;
        }
        int shapeDefault = defaults & 0x80;
        if (shapeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(shape) ? 8388608 : 4194304;
        }
        // The alpha slot is always marked unchanged because alpha never reaches drawing: both
        // branches pass 1.0F to DrawModifiers.alpha.
        int dirtyAll = dirty | 0x6000000;
        int borderDefault = defaults & 0x200;
        if (borderDefault != 0) {
            // An omitted showBorder marks both its own slot and the alpha slot in one step.
            dirtyAll = dirty | 0x36000000;
        } else if ((0x30000000 & changed) == 0) {
            dirtyAll |= composerImpl.changed(showBorder) ? 536870912 : 268435456;
        }
        int enabledDefault = defaults & 0x400;
        // enabled uses the lowest slot of changed1, with the same 6/4/2 scheme as the first mask.
        int dirty1 = enabledDefault != 0 ? changed1 | 6 : (changed1 & 6) == 0 ? changed1 | (composerImpl.changed(enabled) ? 4 : 2) : changed1;
        Modifier currentModifier;
        Function1 longClick;
        OutlineFactory currentShape;
        // The mask picks the lower state bit of each slot, and the test passes only when every
        // slot reads unchanged or omitted and the composer allows skipping. Example: if
        // contentDescription changed, its slot holds 32, bit 0x10 is clear, the masked value no
        // longer equals 306783378 and the body runs. Bit 0 of changed is also in the mask, so a
        // call with that bit set always runs the body.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composerImpl.getSkipping()) {
            // When skipped, the raw arguments are kept so that the restart lambda receives what
            // the caller passed.
            composerImpl.skipToGroupEnd();
            currentModifier = modifier;
            longClick = onLongClick;
            currentShape = shape;
        } else {
            // base is the default modifier and also the starting point for the indication and
            // click modifiers built below.
            Modifier base = N4.p_2.x;
            if (modifierDefault != 0) {
                currentModifier = base;
            } else {
                currentModifier = modifier;
            }
            if (interactionDefault != 0) {
                interaction = null;
            }
            if (clickDefault != 0) {
                click = null;
            }
            if (longClickDefault != 0) {
                longClick = null;
            } else {
                longClick = onLongClick;
            }
            if (shapeDefault != 0) {
                currentShape = ActionRenderer.DEFAULT_SHAPE;
            } else {
                currentShape = shape;
            }
            if (borderDefault != 0) {
                showBorder = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            composerImpl.startReplaceGroup(1849434622);
            // The value is created only when the composer holds the sentinel o_2.a at this
            // position, then reused on later runs. The MutableState it yields is shared by the
            // layout tracker and the long-click callback below.
            Object rememberedState = composerImpl.rememberedValue();
            j0_2 empty = o_2.a;
            if (rememberedState == empty) {
                rememberedState = k_2.n(null);
                composerImpl.updateRememberedValue(rememberedState);
            }
            MutableState state = (MutableState) rememberedState;
            composerImpl.endReplaceGroup();
            // Read on every run, but used only when showBorder is true.
            long borderColor = O1.c0(composerImpl).n;
            composerImpl.startReplaceGroup(-986389445);
            Modifier indicationModifier;
            // Without an interaction source no indication is added, and indicationModifier stays
            // equal to base.
            if (interaction != null) {
                indicationModifier = IndicationModifiers.indication(base, interaction, (IndicationSpec) composerImpl.consume(IndicationModifiers.LOCAL_INDICATION));
            } else {
                indicationModifier = base;
            }
            composerImpl.endReplaceGroup();
            // In previews a bundled drawable is shown instead of loading the remote image.
            if ((Boolean) composerImpl.consume(PreviewLocals.IN_PREVIEW)) {
                composerImpl.startReplaceGroup(-513105026);
                PainterResult painter = ComposeUtilKt.loadPainter(2131231645, composerImpl, 0);
                // The preview drawable gets a color at 10% alpha (0.1F) through TintFilter.
                long tint = AlphaColors.withAlpha(O1.c0(composerImpl).c_3, 0.1F);
                TintFilter tintFilter = new TintFilter(tint, 5);
                // Sizing comes first and clipping second, so the background and optional border
                // added afterwards sit inside the clipped shape.
                Modifier clipped = DrawModifiers.clip(SizeModifiers.size(currentModifier, size.dp), currentShape);
                composerImpl.startReplaceGroup(-593179351);
                long background = G1_2.s(AppPalette.BACKGROUND, GraphicsDefaults.color(4280035640L), GraphicsDefaults.color(4281283382L), composerImpl);
                composerImpl.endReplaceGroup();
                Modifier withBackground = BackgroundModifiers.background(clipped, background, GraphicsDefaults.RECTANGLE_SHAPE);
                // The preview path chains only the indication modifier and attaches no click
                // handling. contentDescription's flag bits are forwarded from the 0x70 slot of
                // dirtyAll.
                BackgroundModifiers.image(painter, contentDescription, DrawModifiers.alpha(showBorder ? BackgroundModifiers.border(withBackground, 4, borderColor, currentShape) : withBackground, 1.0F).x0(indicationModifier), null, null, 1.0F, tintFilter, composerImpl,
                        dirtyAll & 0x70 | 8 | dirtyAll >> 9 & 0x70000, 24);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(-512286099);
                Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
                // A new request builder is made from the composition's Context on every run of
                // this branch, so the URL rewrite below is redone each time.
                O8.d_2 requestBuilder = new O8.d_2(context);
                // Swaps the "_normal" size suffix of the image URL for "_reasonably_small".
                requestBuilder.c = imageUrl != null ? StringPrefixUtils.replace(imageUrl, "_normal", "_reasonably_small") : null;
                O8.g_2 request = requestBuilder.a();
                composerImpl.startReplaceGroup(-986351864);
                // Click handling is attached only when click or longClick is set. Otherwise base
                // stays the default modifier and the image cannot be clicked.
                if (click != null || longClick != null) {
                    composerImpl.startReplaceGroup(5004770);
                    Object rememberedUpdate = composerImpl.rememberedValue();
                    if (rememberedUpdate == empty) {
                        // Remembered once with the shared state and 17, then handed to
                        // LayoutTracking.track together with 100L and 100L.
                        rememberedUpdate = new StateUpdateAction(state, 17);
                        composerImpl.updateRememberedValue(rememberedUpdate);
                    }
                    Function1 updateState = (Function1) rememberedUpdate;
                    composerImpl.endReplaceGroup();
                    Modifier tracked = LayoutTracking.track(base, 100L, 100L, updateState);
                    composerImpl.startReplaceGroup(-986335258);
                    Function0 clickAction;
                    // combinedClickable needs a click action even when only a long click was
                    // given, so a remembered CallbackAction(9) is passed in its place.
                    if (click == null) {
                        composerImpl.startReplaceGroup(1849434622);
                        Object rememberedNoOp = composerImpl.rememberedValue();
                        if (rememberedNoOp == empty) {
                            rememberedNoOp = new CallbackAction(9);
                            composerImpl.updateRememberedValue(rememberedNoOp);
                        }
                        clickAction = (Function0) rememberedNoOp;
                        composerImpl.endReplaceGroup();
                    } else {
                        clickAction = click;
                    }
                    composerImpl.endReplaceGroup();
                    Function0 longClickAction;
                    if (longClick == null) {
                        longClickAction = null;
                    } else {
                        composerImpl.startReplaceGroup(-1633490746);
                        // The long-click callback is rebuilt when the onLongClick slot reads
                        // changed (4 in that slot, 131072 in dirtyAll) or nothing is remembered
                        // yet. Otherwise the earlier StateCallback, holding the shared state and
                        // the earlier onLongClick, is reused.
                        int longClickChanged = (dirtyAll & 0x70000) == 131072 ? 1 : 0;
                        Object rememberedLongClick = composerImpl.rememberedValue();
                        if (longClickChanged != 0 || rememberedLongClick == empty) {
                            rememberedLongClick = new StateCallback(state, longClick);
                            composerImpl.updateRememberedValue(rememberedLongClick);
                        }
                        longClickAction = (Function0) rememberedLongClick;
                        composerImpl.endReplaceGroup();
                    }
                    // base is replaced only after indicationModifier was built from the original
                    // base, so both are chained separately below; the accessibility label is "View
                    // user actions".
                    base = ClickModifiers.combinedClickable(tracked, enabled, null, "View user actions", longClickAction, clickAction, 230);
                }
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-593179351);
                long paletteBackground = AppPalette.BACKGROUND;
                // Placeholder and fallback get the same color as the preview background, each
                // computed in its own replace group with the same key.
                long placeholderColor = G1_2.s(paletteBackground, GraphicsDefaults.color(4280035640L), GraphicsDefaults.color(4281283382L), composerImpl);
                composerImpl.endReplaceGroup();
                FillPainter placeholderPainter = new FillPainter(placeholderColor);
                composerImpl.startReplaceGroup(-593179351);
                long fallbackColor = G1_2.s(paletteBackground, GraphicsDefaults.color(4280035640L), GraphicsDefaults.color(4281283382L), composerImpl);
                composerImpl.endReplaceGroup();
                FillPainter fallbackPainter = new FillPainter(fallbackColor);
                ScaleMode scaleMode = ImageContentScales.CROP;
                Modifier clipped = DrawModifiers.clip(SizeModifiers.size(currentModifier, size.dp), currentShape);
                // The chain is size, clip, optional border and alpha 1.0F, followed through x0 by
                // the click modifier and then the indication. The placeholder and fallback
                // painters are plain fills of the same color.
                ComponentsKt.remoteImage(request, contentDescription, DrawModifiers.alpha(showBorder ? BackgroundModifiers.border(clipped, 4, borderColor, currentShape) : clipped, 1.0F).x0(base).x0(indicationModifier), placeholderPainter, fallbackPainter, null, scaleMode,
                        null, composerImpl, dirtyAll & 0x70 | 0x9000, 6, 31712);
                composerImpl.endReplaceGroup();
            }
            // Resetting alpha here makes the ActionsContent below capture 1.0F instead of the
            // caller's value.
            alpha = 1.0F;
        }
        // When endRestartGroup returns null, no restart callback is stored.
        E0_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // This captures the resolved values when the body ran and the raw ones when it was
            // skipped. defaults is passed unchanged, so the repeated call applies the same
            // defaults again.
            scope.d = new ActionsContent(imageUrl, contentDescription, currentModifier, interaction, click, longClick, size, currentShape, alpha, showBorder, enabled, changed, changed1, defaults);
        }
    }
}
