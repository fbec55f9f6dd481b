/*
 * Holds a static CompositionLocal, created once at class initialization with
 * ActionRequirementUiState.DEFAULT and EmptyMarker.INSTANCE as its arguments.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocal;
import runtime.EmptyMarker;

public abstract class ConfigHolder {
    public static final CompositionLocal instance;

    static {
        ActionRequirementUiState defaultFactory = ActionRequirementUiState.DEFAULT;
        EmptyMarker impliedPolicy = EmptyMarker.INSTANCE;
        instance = new CompositionLocal(defaultFactory, impliedPolicy);
    }
}
