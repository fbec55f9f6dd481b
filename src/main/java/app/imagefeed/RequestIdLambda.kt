package app.imagefeed

import app.feed.RequestId

/** Whether the requests an answer has arrived for include [requestId] (the check [ContainsIdLambda] makes). */
class RequestIdLambda(private val requestId: String) : suspend (Set<RequestId>) -> Boolean {
    override suspend fun invoke(answered: Set<RequestId>): Boolean = ContainsIdLambda(requestId)(answered)
}
