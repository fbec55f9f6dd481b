// Compose runtime's rememberComposableLambda (through composable.ComposableLambdas) under the
// names the app's code calls it by.
package app.ui.compose2

import androidx.compose.runtime.Composer
import composable.ComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun ComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composable.ComposableLambdas.rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composable.ComposableLambdas.rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        composable.ComposableLambdas.rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        composable.ComposableLambdas.rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composable.ComposableLambdas.rememberComposableLambda(key, block, composer)

    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composable.ComposableLambdas.rememberComposableLambda(key, block, composer)
}
