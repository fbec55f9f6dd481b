/*
 * Returns one of four values held by module, chosen by which. 0 gives x as SearchIcons, 1 gives Y
 * as DarkThemeColors, 2 gives Z and any other index gives E0, both of the last two as
 * FeedbackEvent.
 */
package app.provider;

import app.event.FeedbackEvent;
import app.shared.SearchIcons;
import app.theme.DarkThemeColors;
import app.ui.util2.ComposeUtilKt;

import com.google.firebase.messaging.s_2;

import nf.c_2;

public final class SingletonProvider implements c_2 {

    public final int which;

    public final s_2 module;

    public SingletonProvider(s_2 module, int which) {
        this.which = which;
        this.module = module;
    }

    /**
     * Each value is cast and passed to ComposeUtilKt.checkProvidesNotNull before it is returned. A
     * field of the wrong type fails with ClassCastException.
     */
    @Override
    public final Object get() {
        switch (this.which) {
            case 0:
                SearchIcons snackbarVisuals = (SearchIcons) this.module.x;
                ComposeUtilKt.checkProvidesNotNull(snackbarVisuals);
                return snackbarVisuals;
            case 1:
                DarkThemeColors colors = (DarkThemeColors) this.module.Y;
                ComposeUtilKt.checkProvidesNotNull(colors);
                return colors;
            case 2:
                FeedbackEvent repository = (FeedbackEvent) this.module.Z;
                ComposeUtilKt.checkProvidesNotNull(repository);
                return repository;
            default:
                FeedbackEvent repository2 = (FeedbackEvent) this.module.E0;
                ComposeUtilKt.checkProvidesNotNull(repository2);
                return repository2;
        }
    }
}
