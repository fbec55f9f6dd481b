/*
 * Casts the owner's repository to FeedRepositoryImpl and calls warmUp. Any other repository type
 * throws ClassCastException.
 */
package app.connection

import app.imagefeed.FeedRepositoryImpl
import kotlinx.coroutines.CoroutineScope

internal class WarmupLambdaE(private val owner: ChatRepositoryPlaceholder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner.repository as FeedRepositoryImpl).warmUp()
    }
}
