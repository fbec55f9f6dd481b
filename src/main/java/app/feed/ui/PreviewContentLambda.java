package app.feed.ui;

import app.util.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerImpl;

public final class PreviewContentLambda implements Function2 {
    /**
     * The lambda holds no state, so one shared instance serves every caller.
     */
    public static final PreviewContentLambda INSTANCE = new PreviewContentLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        ComposerImpl composerImpl;
        // When the low two bits equal 2 and the composer is skipping, nothing changed, so the
        // group is skipped and the text is not drawn again.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).isSkipping()) {
            composerImpl.skipCurrentGroup();
        } else {
            ComposeableHelpers.drawText(AppHelpers.stringResource(composer, 2131821191), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
