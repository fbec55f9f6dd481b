/*
 * Renders a button as a two-argument composable lambda whose behavior is chosen by a variant
 * number. Variant 0 builds the inner content from padding, state, content color, style, icon
 * color, action context and the caller's content. It then hands that content, with the click
 * handler, modifier, enabled flag, colors, container color and interaction source, to
 * ButtonContent.create. Any other variant provides a size-limit value from ShapeTokens.DEFAULT
 * and, inside that scope, runs a variant 0 copy of itself built from the same fields. Both
 * branches skip work when the composer says the group can be skipped.
 */
package app.ui.buttonsize;

import app.action.ActionContext;
import app.border.OutlineFactory;
import androidx.compose.runtime.Composer;
import app.compose.ComposableFunction;
import app.compose.ComposerUtils;
import app.compose.lambda.ComposableLambda;
import app.compose.lambda.ComposableLambdas;
import app.font.FontFamilyDefaults;
import app.image.ImageSizeLimit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.painter.PainterHelper;
import app.ui6.ButtonContent;
import app.ui6.ShapeTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContentLambda implements Function2 {
    /**
     * 0 draws the button directly; any other value wraps a variant 0 copy in the size-limit
     * provider.
     */
    public final int variant;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final OutlineFactory colors;
    /**
     * Passed only to ButtonContent.create, whereas contentColor goes to both the inner content and
     * the button.
     */
    public final long containerColor;
    public final long contentColor;
    public final PainterHelper interactionSource;
    public final PaddingValues padding;
    public final ErrorState contentState;
    public final FontFamilyDefaults contentStyle;
    public final long iconColor;
    public final ActionContext actionContext;
    public final Function2 content;

    public ButtonContentLambda(Function0 function0, Modifier modifier, boolean z, OutlineFactory outlineFactory,
                               long j, long j2, PainterHelper painterHelper, PaddingValues paddingValues,
                               ErrorState errorState, FontFamilyDefaults fontFamilyDefaults, long j3,
                               ActionContext actionContext, Function2 function2, int i) {
        // Variant comes last in the argument list but is stored first. Callers must keep the three
        // long colors in the order container, content, icon.
        this.variant = i;
        this.onClick = function0;
        this.modifier = modifier;
        this.enabled = z;
        this.colors = outlineFactory;
        this.containerColor = j;
        this.contentColor = j2;
        this.interactionSource = painterHelper;
        this.padding = paddingValues;
        this.contentState = errorState;
        this.contentStyle = fontFamilyDefaults;
        this.iconColor = j3;
        this.actionContext = actionContext;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Draws the button with its content
                Composer composer = (Composer) obj;
                // When the low two bits of the change flags equal 2 and the composer is skipping,
                // the group is skipped and Unit is returned without drawing. Values 0, 1 or 3 in
                // those bits always redraw, as does 2 when the composer is not skipping.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                PaddingValues paddingValues = this.padding;
                ErrorState errorState = this.contentState;
                long j = this.contentColor;
                FontFamilyDefaults fontFamilyDefaults = this.contentStyle;
                long j2 = this.iconColor;
                ActionContext actionContext = this.actionContext;
                Function2 function2 = this.content;
                // SuggestionMapper carries everything the inner content needs. It is wrapped below
                // as a composable lambda under a fixed key so recomposition can match it to the
                // same slot.
                SuggestionMapper suggestionMapper = new SuggestionMapper(paddingValues, errorState, j, fontFamilyDefaults, j2, actionContext, function2);
                ComposableLambda composableLambda = ComposableLambdas.ComposableLambda(980842944, suggestionMapper, composer);
                Function0 function0 = this.onClick;
                Modifier modifier = this.modifier;
                boolean z = this.enabled;
                OutlineFactory outlineFactory = this.colors;
                long j3 = this.containerColor;
                long j4 = this.contentColor;
                PainterHelper painterHelper = this.interactionSource;
                // The two 0.0f values, the null and the trailing integers are fixed arguments;
                // only the stored fields and the wrapped content vary between calls.
                ButtonContent.create(function0, modifier, z, outlineFactory, j3, j4, 0.0f, 0.0f, painterHelper, null, composableLambda, composer, 0, 704);
                return Unit.INSTANCE;
            default:
                // Provides an unspecified size limit around the button
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2) {
                    Composer composerImpl2 = (Composer) composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Float.NaN is passed as the limit rather than a number; the created value is what
                // Provide makes available to the nested content.
                ComposableFunction create = ShapeTokens.DEFAULT.create(new ImageSizeLimit(Float.NaN));
                PaddingValues paddingValues2 = this.padding;
                ErrorState errorState2 = this.contentState;
                long j5 = this.contentColor;
                FontFamilyDefaults fontFamilyDefaults2 = this.contentStyle;
                long j6 = this.iconColor;
                ActionContext actionContext2 = this.actionContext;
                Function2 function22 = this.content;
                // The nested lambda is a fresh variant 0 instance with the same fields, so the
                // drawing branch runs inside the provided scope. Building it with any other
                // variant would re-enter this branch and nest providers without end.
                ComposerUtils.Provide(create, ComposableLambdas.ComposableLambda(-1142859275, new ButtonContentLambda(this.onClick, this.modifier, this.enabled, this.colors, this.containerColor, j5, this.interactionSource, paddingValues2, errorState2, fontFamilyDefaults2, j6, actionContext2, function22, 0), composer2), composer2, 56);
                return Unit.INSTANCE;
        }
    }
}
