/*
 * Renders the inside of a button surface. When invoked with a Composer and a changed word, it
 * either skips or emits one layout node carrying a padded modifier and a box measure policy. It
 * then composes the stored content inside that node through AppHelpers.ContentContainer. The
 * container receives the font size reported by the stored ErrorState preset's getContainerColor
 * and the font family of the resolved HorizonTypography, along with the stored colours and
 * TextStyle. The node setters run between startNode and endNode, before the content is composed.
 */
package app.ui.buttonsize;

import font.FontFamilyDefaults;

import deflate.Alignment;
import androidx.compose.ui.Modifier;

import layout.BoxDefaults;
import layout.PaddingModifiers;
import androidx.compose.foundation.layout.PaddingValues;

import app.sharedtransition.ui.ContextKeyHolder;
import app.sharedtransition.ui.HorizonTypography;
import app.sharedtransition.ui.LocalContextKey;
import app.sharedtransition.ui.ShapeFactory;
import app.sharedtransition.ui.TransitionDefaults;

import app.runtime.tasks.ActivityContextHelper;

import app.util.AppHelpers;

import app.widget.TypefaceCompatBase;

import androidx.compose.ui.text.TextStyle;

import node.ComposeNodeSetters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import measure.BoxMeasurePolicy;

import runtime.ComposeUnit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import runtime.SlotTable;

public final class SurfaceComposable implements Function2 {
    /**
     * This is forwarded to ContentContainer as the argument after borderColor.
     */
    public final TextStyle shape;
    public final Function2 content;
    public final long contentColor;
    public final FontFamilyDefaults fontDefaults;
    /**
     * This is the preset whose getContainerColor supplies the font size value. Any ErrorState
     * subclass can be used here.
     */
    public final ErrorState buttonSize;
    public final long borderColor;
    public final PaddingValues padding;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits equal 2 and the composer allows skipping. For example,
        // changed 2 can skip, while 0, 1 or 3 always compose, since 3 & 3 is 3.
        if ((changed & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            Modifier paddedModifier = PaddingModifiers.padding(Modifier.Companion, this.padding);
            BoxMeasurePolicy measurePolicy = BoxDefaults.measurePolicy(Alignment.defaultAlignment, false);
            // The key hash and the composition local map read here are written onto the node by
            // the setters below.
            int keyHash = Long.hashCode(((Composer) composer).compoundKeyHash);
            SlotTable locals = ((Composer) composer).getCurrentCompositionLocalMap();
            Modifier wrappedModifier = TypefaceCompatBase.wrapModifierState(paddedModifier, composer);
            ((Composer) composer).startNode();
            // While inserting, a new node is created from nodeFactory; on recomposition the
            // existing node is reused instead.
            if (((Composer) composer).inserting) {
                ((Composer) composer).createNode(ComposeNodeSetters.nodeFactory);
            } else {
                ((Composer) composer).useNode();
            }

            // These setters need an open node, so they must stay after createNode or useNode and
            // before the content is composed.
            ComposeUnit.set(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composer);
            ComposeUnit.set(locals, ComposeNodeSetters.setLocals, composer);
            ComposeUnit.updateKeyHash(composer, keyHash, ComposeNodeSetters.setKeyHash);
            ComposeUnit.runUpdate(composer, ComposeNodeSetters.updateCallback);
            ComposeUnit.set(wrappedModifier, ComposeNodeSetters.setModifier, composer);
            // Each preset returns the font size of one typography style here, for example body for
            // Large and headline1 for XXLarge.
            long containerColor = this.buttonSize.getContainerColor(composer);
            CompositionLocal typographyLocal = TransitionDefaults.defaultEnterSpec;
            HorizonTypography typography = (HorizonTypography) ((Composer) composer).consume(typographyLocal);
            // This uses the same fallback as the presets. A ShapeFactory builds the typography
            // when none is provided, using the activity default key when no context key is
            // provided either.
            if (typography == null) {
                CompositionLocal local = TransitionDefaults.defaultExitSpec;
                ShapeFactory shapeFactory = (ShapeFactory) ((Composer) composer).consume(local);
                local = ContextKeyHolder.contextKeyLocal;
                LocalContextKey contextKey = (LocalContextKey) ((Composer) composer).consume(local);
                if (contextKey == null) {
                    contextKey = ActivityContextHelper.defaultContextKey((Composer) composer);
                }

                typography = shapeFactory.create(contextKey, (Composer) composer);
            }

            // Composed inside the open node, so the container's content becomes the node's child.
            // Only fontFamily is taken from the resolved typography, and endNode then closes the
            // node.
            AppHelpers.ContentContainer(null, this.contentColor, containerColor, null, this.fontDefaults, typography.fontFamily, this.borderColor, this.shape, null, 0L, this.content, composer, 0, 0, 777);
            ((Composer) composer).endNode();
        }

        return Unit.INSTANCE;
    }

    public SurfaceComposable(final PaddingValues padding, final ErrorState buttonSize, final long contentColor, final FontFamilyDefaults fontDefaults, final long borderColor, final TextStyle shape, final Function2 content) {
        this.padding = padding;
        this.buttonSize = buttonSize;
        this.contentColor = contentColor;
        this.fontDefaults = fontDefaults;
        this.borderColor = borderColor;
        this.shape = shape;
        this.content = content;
    }
}
