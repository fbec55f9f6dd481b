/*
 * Checks that RetryLaunchLambda moves a five-page HorizontalPager back one page when it starts
 * past its limit. pageAfter composes the pager at a start page and launches the lambda once with
 * the current page and the limit. It then draws frames for 1.5 seconds of real time and reports
 * the page reached. Start 3 with limit 1 ends on 2, while start 1 with limit 1 and start 0 with no
 * limit stay.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.testScene

/** A pager past its limit page goes back one page half a second later; at the limit it stays. */
@RunWith(RobolectricTestRunner::class)
class PageBackTest {
    private fun pageAfter(startPage: Int, limit: Int?): Int = runBlocking {
        lateinit var pager: PagerState
        val scene = testScene(200, 200) {
            pager = rememberPagerState(startPage) { 5 }
            val scope = rememberCoroutineScope()
            HorizontalPager(pager, Modifier.fillMaxSize()) { Box(Modifier.fillMaxSize()) }
            // LaunchedEffect(Unit) runs once, on first composition; the remembered scope is passed
            // in so the lambda can move the pager.
            LaunchedEffect(Unit) { RetryLaunchLambda(pager.currentPage, limit, scope, pager).run() }
        }
        val start = System.nanoTime()
        // Each frame is stamped with the real elapsed nanoseconds, so page animations advance with
        // the clock; 1.5 seconds leaves room after the half-second wait.
        while (System.nanoTime() - start < 1_500_000_000L) {
            scene.render(System.nanoTime() - start)
            delay(16)
        }
        scene.close()
        pager.currentPage
    }

    @Test
    fun aPagePastTheLimitGoesBackOne() {
        assertEquals(2, pageAfter(startPage = 3, limit = 1))
    }

    @Test
    fun theLimitPageAndANullLimitAtTheFirstPageStay() {
        assertEquals(1, pageAfter(startPage = 1, limit = 1))
        assertEquals(0, pageAfter(startPage = 0, limit = null))
    }
}
