// Stand-in for Play Core's ReviewException: a failed review request with its status.
package com.google.android.play.core.review

class ReviewException(val status: com.google.android.gms.common.api.Status) :
    Exception("${status.statusCode}: ${status.statusMessage}") {
    val errorCode: Int get() = status.statusCode
}
