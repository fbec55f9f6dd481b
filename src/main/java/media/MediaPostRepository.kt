/*
 * Holds two dependency providers: one as the network data source, one as the post data store.
 */
package media

import di.DependencyProvider

class MediaPostRepository(
    val networkDataSource: DependencyProvider,
    val postDataStore: DependencyProvider,
)
