// Compose runtime's helpers under the name z4's files use: the same as runtime.ComposerUtils.
package z4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * Every method is static and passes its arguments, in the same order, to runtime.ComposerUtils,
 * returning that call's result where there is one.
 */
public final class ComposerUtils {
    /**
     * The constructor is private, so nothing creates an instance.
     */
    private ComposerUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return runtime.ComposerUtils.updateChangedFlags(flags);
    }

    /**
     * content is typed Object here, so callers pass their composable lambda without a cast.
     */
    public static void provide(ProvidedValue<?> value, Object content, Composer composer, int changed) {
        runtime.ComposerUtils.provide(value, content, composer, changed);
    }

    public static void provideAll(ProvidedValue<?>[] values, Object content, Composer composer, int changed) {
        runtime.ComposerUtils.provideAll(values, content, composer, changed);
    }

    public static <T> Flow<T> snapshotFlow(Function0<? extends T> block) {
        return runtime.ComposerUtils.snapshotFlow(block);
    }
}
