// Compose runtime's rememberComposableLambda under its minified name.
package H4;

import androidx.compose.runtime.Composer;

public final class k_2 {
    private k_2() {
    }

    /** The lambda kept in the composition for [key], given [block] on each pass. */
    public static j c(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        j lambda;
        if (remembered == Composer.Companion.getEmpty()) {
            lambda = new j(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (j) remembered;
            lambda.update(block);
        }
        composer.endReplaceGroup();
        return lambda;
    }
}
