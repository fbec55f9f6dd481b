// Compose runtime helpers under this package's Java name: forwards to runtime.ComposerUtils
// (updateChangedFlags, mutableStateOf, the node setters Updater.set, setCompositeKeyHash and init).
package app.runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static forwarders for Java callers; the private constructor keeps it from being
 * instantiated.
 */
public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static int updateChangedFlags(int flags) {
        return runtime.ComposerUtils.updateChangedFlags(flags);
    }

    public static <T> MutableState<T> mutableStateOf(T value) {
        return runtime.ComposerUtils.mutableStateOf(value);
    }

    /**
     * The value comes before the setter here, and the composer comes last.
     */
    public static <T, V> void setProperty(V value, Function2<? super T, ? super V, kotlin.Unit> setter, Composer composer) {
        runtime.ComposerUtils.set(value, setter, composer);
    }

    /**
     * The composer comes first here, unlike setProperty; the hash is handed to setter unchanged.
     */
    public static <T> void setKeyHash(Composer composer, int hash, Function2<? super T, ? super Integer, kotlin.Unit> setter) {
        runtime.ComposerUtils.setCompositeKeyHash(composer, hash, setter);
    }

    /**
     * The block is handed to runtime.ComposerUtils.initNode together with the composer, which
     * decides when it runs.
     */
    public static <T> void applyInit(Composer composer, Function1<? super T, kotlin.Unit> block) {
        runtime.ComposerUtils.initNode(composer, block);
    }
}
