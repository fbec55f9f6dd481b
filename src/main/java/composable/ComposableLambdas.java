// Compose runtime's rememberComposableLambda under the names the app's code calls it by: the
// lambda for [key] is kept in the composition and given the new block on each pass.
package composable;

import androidx.compose.runtime.Composer;

/**
 * Has only static methods, and each of the five public names ends in rememberComposableLambda.
 */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        // The group keyed by key scopes the slot read next, so a different key at this point gets
        // its own slot.
        composer.startReplaceGroup(key);
        Object remembered = composer.rememberedValue();
        ComposableLambda lambda;
        // Empty marks a slot with nothing stored yet. The first pass stores a new lambda; later
        // passes cast the stored one back and update it, so callers keep one instance.
        if (remembered == Composer.Companion.getEmpty()) {
            lambda = new ComposableLambda(key, block, true);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableLambda) remembered;
            lambda.update(block);
        }
        // Closes the group opened above; leaving it out would leave the composer's groups
        // unbalanced.
        composer.endReplaceGroup();
        return lambda;
    }

    /**
     * Forwards its arguments unchanged, as do the four names below.
     */
    public static ComposableLambda ComposableLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }

    public static ComposableLambda create(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, block, composer);
    }
}
