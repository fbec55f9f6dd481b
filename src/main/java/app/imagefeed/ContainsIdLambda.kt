/*
 * Checks whether a request-id set contains targetId as a RequestId.
 */
package app.imagefeed

import app.feed.RequestId

class ContainsIdLambda(val targetId: String) {
    operator fun invoke(activeIds: Set<RequestId>): Boolean {
        return activeIds.contains(RequestId(targetId))
    }
}
