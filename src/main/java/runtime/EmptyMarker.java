// Compose runtime's Composer.Empty under the name the app's Java code uses.
package runtime;

import androidx.compose.runtime.Composer;

public final class EmptyMarker {
    private EmptyMarker() {
    }

    public static final Object INSTANCE = Composer.Companion.getEmpty();
    public static final Object DEFAULT = INSTANCE;
}
