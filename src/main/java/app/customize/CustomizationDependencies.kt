/*
 * Holds a main coroutine context and a feature-config repository; both have the same underlying
 * type, so only argument order keeps them apart.
 */
package app.customize

import gg.a_2 as DependencyProvider
import gg.a_2 as MainCoroutineContext

internal class CustomizationDependencies(
    val mainContext: MainCoroutineContext,
    val featureConfigRepository: DependencyProvider,
) {
    // Every variant stores the same two fields.
    constructor(
        repository: DependencyProvider,
        mainContext: MainCoroutineContext,
        variant: Int,
    ) : this(mainContext, repository)
}
