/*
 * Holds a static CompositionLocal built once from PackedTable.INSTANCE at class initialization.
 */
package app.ui;

import androidx.compose.runtime.CompositionLocal;

public abstract class SharedStateHolder {
    public static final CompositionLocal instance;

    static {
        PackedTable tableFactory = PackedTable.INSTANCE;
        instance = new CompositionLocal(tableFactory);
    }
}
