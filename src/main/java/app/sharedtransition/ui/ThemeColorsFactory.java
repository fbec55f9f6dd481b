package app.sharedtransition.ui;

import runtime.Composer;

public interface ThemeColorsFactory {
    /**
     * Builds the SearchIcons colors for a context key during composition.
     */
    SearchIcons create(LocalContextKey localContextKey, Composer composer);
}
