/*
 * Draws the pieces of a track control, both in composition and on a canvas: rounded segments, an
 * indicator box, and the full track. drawDivider adds one rounded rectangle to the shared
 * sharedPaint path, draws it and rewinds it, so the path is empty between calls. createAvatarStyle
 * resolves color tokens against a Colors instance once and caches the result on that instance.
 * drawAvatarOverlay fills in default lambdas, gap and stop size, remaps its change flags and
 * forwards to drawAvatarBorder. drawAvatarBorder remembers a placement lambda and a TrackDrawer
 * and hands the drawer to a canvas. drawAvatarBadge keeps interactions in a remembered list and
 * halves its box width while that list is non-empty.
 */
package app.ui6;

import app.drawing.ArcDrawer;
import app.flow.collect.InteractionTracker;
import app.foundation.BackgroundModifiers;
import app.foundation.PlacementLambda;
import app.foundation.ScaleHelper;
import app.geometry.CornerRect;
import app.gestures.Orientation;
import app.graphics.BorderHelper;
import app.graphics.BorderShape;
import app.graphics.PathBuilder;
import app.graphics.PathFactory;
import app.graphics.PathOps;
import app.lambdas.IndexedLambda;
import app.layout.AlignmentSpec;
import app.layout.PaddingModifiers;
import app.layout.SizeModifiers;
import app.layoutmod.OnPlacedModifier;
import app.rects.RectHelpers;
import androidx.compose.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.Effects;
import app.runtime.EmptyValue;
import app.runtime.RestartScope;
import app.shapes.RectFactory;
import androidx.compose.ui.Modifier;
import app.snapshots.ObservableList;
import app.tokens.TrackTokens;
import app.units.DpSizeUtils;
import io.intercom.android.sdk.m5.components.avatar.b_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AvatarComponents {

    public static final AvatarComponents INSTANCE = new AvatarComponents();
    /**
     * Single path reused by every drawDivider call; it holds one divider's shape only between
     * addRoundRect and rewind, so two calls must not interleave.
     */
    public static final PathBuilder sharedPaint = PathFactory.create();
    public static final float DefaultIndicatorHeight = TrackTokens.indicatorSize;
    /**
     * Gap and height share one token value, TrackTokens.indicatorSize.
     */
    public static final float DefaultIndicatorGap = AvatarComponents.DefaultIndicatorHeight;

    /**
     * j is the top-left offset and j2 the packed size, with width in the high 32 bits and height
     * in the low 32 bits; j3 is forwarded to drawPathDefault, and f and f2 are the two corner
     * radii.
     */
    public static void drawDivider(ArcDrawer drawer, Orientation orientation, long j, long j2, long j3, float f, float f2) {
        // Corner radii are packed as (x, y) float pairs; the corner order depends on the orientation
        long jN = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(f) & 0xffffffffL;
        // Each radius fills both halves, so a radius of 4 becomes the raw bits of 4.0f in both the
        // high and the low word; corners are therefore circular.
        long jN2 = (long) Float.floatToRawIntBits(f2) << 32 | Float.floatToRawIntBits(f2) & 0xffffffffL;
        CornerRect e;
        // The vertical branch gives f to the first two corner arguments of roundRect and f2 to the
        // last two. The horizontal branch gives f to the first and last corners and f2 to the
        // middle two.
        if (orientation == Orientation.Vertical) {
            float width = Float.intBitsToFloat((int) (j2 >> 32));
            float height = Float.intBitsToFloat((int) (j2 & 0xffffffffL));
            long widthBits = Float.floatToRawIntBits(width);
            // The size is unpacked and repacked in the same width-high, height-low layout, so
            // fromOffsetAndSize gets the same dimensions that j2 carries.
            e = RectFactory.roundRect(RectHelpers.fromOffsetAndSize(j, Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32), jN, jN, jN2,
                    jN2);
        } else {
            float width = Float.intBitsToFloat((int) (j2 >> 32));
            float height = Float.intBitsToFloat((int) (j2 & 0xffffffffL));
            long widthBits = Float.floatToRawIntBits(width);
            e = RectFactory.roundRect(RectHelpers.fromOffsetAndSize(j, Float.floatToRawIntBits(height) & 0xffffffffL | widthBits << 32), jN, jN2, jN2,
                    jN);
        }
        PathBuilder pathBuilder = sharedPaint;
        // Adds the rounded rectangle to whatever the path holds, which is nothing, because the
        // previous call rewound it.
        PathOps.addRoundRect(pathBuilder, e);
        ArcDrawer.drawPathDefault(drawer, pathBuilder, j3, 0.0f, null, null, 60);
        // Rewinding empties the shared path; without it each later call would add its rectangle to
        // the earlier ones and draw every previous divider again.
        pathBuilder.nativePath.rewind();
    }

    /**
     * The style is built on the first call for a given Colors and stored in its cachedAvatarStyle
     * field; later calls return that instance without resolving the tokens again.
     */
    public static AvatarStyle createAvatarStyle(Colors colors) {
        AvatarStyle style = colors.cachedAvatarStyle;
        if (style == null) {
            // The constructor takes ten colors in a fixed order. activeColor and inactiveColor are
            // each used twice, the sixth color is the alpha-applied disabledColor blended with
            // colors.baseColor, and the last four are alpha-applied disabled variants in mirrored
            // pairs.
            style = new AvatarStyle(
                TypographyFactory.resolve(colors, TrackTokens.primaryColor),
                TypographyFactory.resolve(colors, TrackTokens.activeColor),
                TypographyFactory.resolve(colors, TrackTokens.inactiveColor),
                TypographyFactory.resolve(colors, TrackTokens.inactiveColor),
                TypographyFactory.resolve(colors, TrackTokens.activeColor),
                BorderShape.blend(BorderHelper.withAlpha(TypographyFactory.resolve(colors, TrackTokens.disabledColor), TrackTokens.disabledAlpha), colors.baseColor),
                BorderHelper.withAlpha(TypographyFactory.resolve(colors, TrackTokens.disabledActiveColor), TrackTokens.disabledActiveAlpha),
                BorderHelper.withAlpha(TypographyFactory.resolve(colors, TrackTokens.disabledInactiveColor), TrackTokens.disabledInactiveAlpha),
                BorderHelper.withAlpha(TypographyFactory.resolve(colors, TrackTokens.disabledInactiveColor), TrackTokens.disabledInactiveAlpha),
                BorderHelper.withAlpha(TypographyFactory.resolve(colors, TrackTokens.disabledActiveColor), TrackTokens.disabledActiveAlpha)
            );
            colors.cachedAvatarStyle = style;
        }
        return style;
    }

    /**
     * i carries per-parameter change state in 3-bit slots, and i2 carries default bits. When
     * defaults are applied, modifier becomes Modifier.Companion and jF becomes
     * TrackDefaults.thumbSize whatever was passed, while z becomes true only if bit 8 of i2 is
     * set.
     */
    public final void drawAvatarBadge(InteractionTracker tracker, Modifier modifier, AvatarStyle avatarStyle, boolean z, long jF, Composer composer, int i, int i2) {
        int one = 1;
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-290277409);
        // Each slot is filled only when the caller left it zero: 4 means changed and 2 means the
        // same. The second slot is set directly to 0x30 without a comparison.
        int i3 = ((i & 6) == 0 ? (composerImpl.changed(tracker) ? 4 : 2) | i : i) | 0x30;
        if ((i & 0x180) == 0) {
            i3 |= composerImpl.changed(avatarStyle) ? 256 : 128;
        }
        int i4 = i2 & 8;
        if (i4 != 0) {
            i3 |= 0xc00;
        } else if ((i & 0xc00) == 0) {
            i3 |= composerImpl.changed(z) ? 2048 : 1024;
        }
        int i5 = i3 | 0x6000;
        if ((0x30000 & i) == 0) {
            i5 |= composerImpl.changed(this) ? 131072 : 65536;
        }
        Modifier modifier2;
        // 74898 is 0x12492, the pattern in which every tracked slot reads 2 (same) and bit 0 is
        // clear. Only then can the body be skipped.
        if (composerImpl.shouldExecute(i5 & 1, (0x12493 & i5) != 74898)) {
            composerImpl.startDefaults();
            // With bit 0 set and defaults still valid, the incoming parameter values are kept
            // rather than replaced by defaults.
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                modifier2 = modifier;
            } else {
                modifier2 = Modifier.Companion;
                if (i4 != 0) {
                    z = true;
                }
                jF = TrackDefaults.thumbSize;
            }
            composerImpl.endDefaults();
            Object objN = composerImpl.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            // The list is created on first composition only and then returned from the slot on
            // each recomposition, so interaction state survives recomposition.
            if (objN == empty) {
                objN = new ObservableList();
                composerImpl.updateRememberedValue(objN);
            }
            ObservableList interactions = (ObservableList) objN;
            // trackerChanged is 1 only when tracker's slot reads 4, so the collector is rebuilt
            // for a new tracker and reused otherwise.
            int trackerChanged = (i5 & 0xe) != 4 ? 0 : one;
            Object objN2 = composerImpl.rememberedValue();
            if (trackerChanged != 0 || objN2 == empty) {
                objN2 = new InteractionCollector(tracker, interactions, null);
                composerImpl.updateRememberedValue(objN2);
            }
            // The collector was constructed with both tracker and the interactions list, and the
            // isEmpty check below reads that same list.
            Effects.launchedEffect(tracker, (Function2) objN2, composerImpl);
            long jF2;
            // Halve the width while an interaction is in progress
            if (!interactions.isEmpty()) {
                // Only the width is halved and the height is kept. For example, a 4 x 44 size
                // becomes 2 x 44, repacked with width in the high bits.
                float f = DpSizeUtils.width(jF) / 2;
                float height = DpSizeUtils.height(jF);
                jF2 = (long) Float.floatToRawIntBits(f) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            } else {
                jF2 = jF;
            }
            AlignmentSpec alignment = SizeModifiers.defaultAlignment;
            // Modifiers are applied in order: size from jF2, indication bound to tracker, then a
            // background in enabledColor or disabledColor by z, clipped to the resolved indicator
            // shape.
            PaddingModifiers.layoutBox(BackgroundModifiers.background(BackgroundModifiers.indication(SizeModifiers.size(DpSizeUtils.width(jF2), DpSizeUtils.height(jF2), modifier2), tracker), z ? avatarStyle.enabledColor : avatarStyle.disabledColor,
                    ShapeResolver.resolve(TrackTokens.indicatorShape, composerImpl)), composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block captures modifier2 and this call's i and i2, so a recomposition
            // re-enters with the same arguments.
            scope.block = new b_2(this, tracker, modifier2, avatarStyle, z, jF, i, i2);
        }
    }

    /**
     * This wrapper supplies defaults and then delegates all drawing to drawAvatarBorder.
     */
    public final void drawAvatarOverlay(SliderTrackState trackState, Modifier modifier, boolean z, AvatarStyle avatarStyle, Function2 function, Function3 function1, float f, float f1, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(49984771);
        int i1 = ((i & 6) == 0 ? (composerImpl.changedInstance(trackState) ? 4 : 2) | i : i) | 0x30;
        if ((i & 0x180) == 0) {
            i1 |= composerImpl.changed(z) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i1 |= composerImpl.changed(avatarStyle) ? 2048 : 1024;
        }
        // The function slot gets 0x2000 (same) and the function1, f and f1 slots are set through
        // 0xdb0000 without calling changed(), so those values are never compared here.
        int i2 = ((i & 0x6000) == 0 ? i1 | 0x2000 : i1) | 0xdb0000;
        if ((0x6000000 & i) == 0) {
            i2 |= composerImpl.changed(this) ? 67108864 : 33554432;
        }
        int i3 = 1;
        Modifier modifier2;
        Function2 function2;
        Function3 function3;
        // 38347922 is 0x2492492, meaning every one of the nine slots reads same and bit 0 is
        // clear.
        if (composerImpl.shouldExecute(i2 & 1, (0x2492493 & i2) != 38347922)) {
            composerImpl.startDefaults();
            int i4;
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // Clearing the function slot (bits 13 to 15) marks it unknown, because function2
                // may now be a remembered lambda. After the shift it lands in drawAvatarBorder's
                // 0x30000 slot, which then calls changedInstance on it.
                i4 = i2 & ~0xe000;
                modifier2 = modifier;
                function2 = function;
                function3 = function1;
            } else {
                Modifier.Companion companion = Modifier.Companion;
                // This is non-zero when avatarStyle's slot says changed, or is undetermined and
                // changed() reports true, or when z's slot reads 256 (changed). In either case the
                // IndexedLambda is rebuilt.
                int i5 = ((i2 & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(avatarStyle) || (i2 & 0xc00) == 2048 ? 1 : 0)
                        | ((i2 & 0x380) != 256 ? 0 : i3);
                Object o = composerImpl.rememberedValue();
                EmptyValue empty = ComposerConstants.EMPTY;
                if (i5 != 0 || o == empty) {
                    o = new IndexedLambda(avatarStyle, z, 2);
                    composerImpl.updateRememberedValue(o);
                }
                function2 = (Function2) o;
                i4 = i2 & ~0xe000;
                Object o1 = composerImpl.rememberedValue();
                // The no-op draw lambda is stored once and never replaced.
                if (o1 == empty) {
                    o1 = LambdaConstants.NO_OP_DRAW;
                    composerImpl.updateRememberedValue(o1);
                }
                function3 = (Function3) o1;
                f = TrackDefaults.defaultGap;
                f1 = TrackDefaults.defaultStopSize;
                modifier2 = companion;
            }
            composerImpl.endDefaults();
            // Shifting by 3 moves every slot up one position, because drawAvatarBorder has an
            // extra slot after trackState. trackState keeps its unshifted bits through i4 & 0xe.
            int i5 = i4 << 3;
            // 0x30000030 fills the NaN slot and the constant-false slot so drawAvatarBorder skips
            // changed() for them. i4 >> 21 & 0x70 moves the slot for this into the second flags
            // word, and 6 fills that word's first slot.
            drawAvatarBorder(trackState, modifier2, z, avatarStyle, function2, function3, f, f1, composerImpl,
                    i4 & 0xe | 0x30000030 | i5 & 0x380 | i5 & 0x1c00 | 0xe000 & i5 | 0x380000 & i5 | 0x1c00000 & i5
                    | i5 & 0xe000000, i4 >> 21 & 0x70 | 6);
        } else {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
            function2 = function;
            function3 = function1;
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new OverlayRestarter(this, trackState, modifier2, z, avatarStyle, function2, function3, f, f1, i);
        }
    }

    /**
     * Parameters map to 3-bit slots of i in order, with a constant Float.NaN in slot 1 and a
     * constant false in the last slot; i1 holds a second constant false and the slot for this.
     */
    public final void drawAvatarBorder(SliderTrackState trackState, Modifier modifier, boolean z, AvatarStyle avatarStyle, Function2 function, Function3 function1, float f, float f1, Composer composer, int i, int i1) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(133396521);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composerImpl.changedInstance(trackState) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= composerImpl.changed(Float.NaN) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            i2 |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            i2 |= composerImpl.changed(z) ? 2048 : 1024;
        }
        if ((i & 0x6000) == 0) {
            i2 |= composerImpl.changed(avatarStyle) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            i2 |= composerImpl.changedInstance(function) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            i2 |= composerImpl.changedInstance(function1) ? 1048576 : 524288;
        }
        if ((0xc00000 & i) == 0) {
            i2 |= composerImpl.changed(f) ? 8388608 : 4194304;
        }
        if ((i & 0x6000000) == 0) {
            i2 |= composerImpl.changed(f1) ? 67108864 : 33554432;
        }
        if ((i & 0x30000000) == 0) {
            i2 |= composerImpl.changed(false) ? 536870912 : 268435456;
        }
        int i3;
        if ((i1 & 6) == 0) {
            i3 = i1 | (composerImpl.changed(false) ? 4 : 2);
        } else {
            i3 = i1;
        }
        // 306783378 is 0x12492492, all ten slots same. The second word must also read same,
        // through (i3 & 3) == 2, before the body can be skipped.
        if (composerImpl.shouldExecute(i2 & 1, (i2 & 0x12492493) != 306783378 || (i3 & 3) != 2)) {
            long jA = avatarStyle.trackColor(z, false);
            long jA2 = avatarStyle.trackColor(z, true);
            // Stop and indicator colors are chosen between the enabled and disabled fields by z;
            // the two track colors come from trackColor with the second argument false and then
            // true.
            long j = z ? avatarStyle.enabledStopColor : avatarStyle.disabledStopColor;
            long j2 = z ? avatarStyle.enabledIndicatorColor : avatarStyle.disabledIndicatorColor;
            // Vertical tracks fill the height and use trackHeight as their width. Otherwise the
            // track gets a fixed height of trackHeight and fills the width.
            Modifier modifierX0 = trackState.orientation == Orientation.Vertical ? SizeModifiers.width(SizeModifiers.fillHeight(modifier, 1.0f), TrackDefaults.trackHeight)
                    : SizeModifiers.height(modifier, TrackDefaults.trackHeight).then(SizeModifiers.FILL_WIDTH);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            int i4 = i2 & 0x70;
            // The placement lambda is rebuilt when slot 1 reads 32 (changed) or trackState is a
            // different instance.
            boolean zI = i4 == 32 | composerImpl.changedInstance(trackState);
            Object objN = composerImpl.rememberedValue();
            EmptyValue empty = ComposerConstants.EMPTY;
            if (zI || objN == empty) {
                objN = new PlacementLambda(trackState, 6);
                composerImpl.updateRememberedValue(objN);
            }
            // The onPlaced modifier is appended after the size modifiers, so it sees the final
            // track bounds.
            Modifier modifier3 = modifierX0.then(OnPlacedModifier.apply(modifierCompanion, (Function3) objN));
            // The drawer captures trackState, four colors, f, f1, function and function1, so any
            // of them reporting changed (slot values 131072, 1048576, 8388608 or 67108864, or
            // changed() true) forces a new TrackDrawer.
            boolean z2 = (i2 & 0x70000000) == 536870912 | (i4 == 32 | composerImpl.changedInstance(trackState) | composerImpl.changed(jA)
                    | composerImpl.changed(jA2) | composerImpl.changed(j) | composerImpl.changed(j2)
                    | (0x1c00000 & i2) == 8388608 | (0xe000000 & i2) == 67108864 | (0x70000 & i2) == 131072
                    | (0x380000 & i2) == 1048576) | (i3 & 0xe) == 4;
            Object objN2 = composerImpl.rememberedValue();
            if (z2 || objN2 == empty) {
                TrackDrawer trackDrawer = new TrackDrawer(trackState, jA, jA2, j, j2, f, f1, function, function1);
                composerImpl.updateRememberedValue(trackDrawer);
                objN2 = trackDrawer;
            }
            // The canvas draws through the remembered TrackDrawer, so a rebuild is needed only
            // when one of its captured inputs changes.
            ScaleHelper.canvas(0, modifier3, (Function1) objN2, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Unlike the other two restarts, this one passes the original i and i1 unchanged.
            scope.block = new BorderRestarter(this, trackState, modifier, z, avatarStyle, function, function1, f, f1, i, i1);
        }
    }
}
