/*
 * Draws a localized preview string as a composable body and is shared as a single instance.
 */
package app.feed.ui;

import ai.x.grom.R;
import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class PreviewContentLambda implements Function2 {
    public static final PreviewContentLambda INSTANCE = new PreviewContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        Composer composerImpl;
        // It skips only when the low two bits of the flags equal 2 and the composer reports
        // skipping. Otherwise the string resource is resolved and drawn on each call.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            ComposableHelpers.INSTANCE.drawText(AppHelpers.stringResource(composer, R.string.feed_preview_text), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
