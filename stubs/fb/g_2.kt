// Stand-in for Play Core's task that sends a review-flow request to the service (minified). With no
// review service to answer, it fails the request as Play Core does when the service is gone.
package fb

class g_2(
    private val service: h_2,
    private val source: cb.k_2,
    private val unused: cb.k_2,
    private val request: eb.d_2,
) : Runnable {
    override fun run() {
        source.c(com.google.android.play.core.review.ReviewException(
            com.google.android.gms.common.api.Status(-100, gb.a_2.a[-100], null, null),
        ))
    }
}
