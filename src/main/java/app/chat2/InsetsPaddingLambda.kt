/*
 * Composable content that merges the insets given at construction with those passed in at call
 * time by taking the larger value on each edge. It then passes the merged padding through
 * AppHelpers.fastSelectCompressedPaddingValues, together with a padding that has only a 12 dp
 * bottom, and stores the result in remembered state. That state is handed to
 * Analytics.PaddedContent.
 */
package app.chat2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import app.util.AppHelpers
import app.sharedtransition.ui.LayoutResolver
import app.core2.AppScope
import analytics.ComposeHelpers as Analytics

internal class InsetsPaddingLambda(
    private val insets: PaddingValues,
    private val layoutResolver: LayoutResolver,
    private val appScope: AppScope,
    private val navigator: Navigator,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(newInsets: PaddingValues) {

        // Remembered so the same state object reaches PaddedContent on every recomposition; only
        // its value is replaced.
        val insetsState = remember { mutableStateOf(PaddingValues()) }
        // Start and end are resolved against the layout direction, so in right-to-left layouts
        // start means the right edge.
        val layoutDirection = LocalLayoutDirection.current

        val currentStart = insets.calculateStartPadding(layoutDirection)

        val parentStart = newInsets.calculateStartPadding(layoutDirection)

        // For example, a start of 8 dp in insets and 16 dp in newInsets resolves to 16 dp; top,
        // end and bottom follow the same rule.
        val resolvedStart = max(currentStart, parentStart)

        val currentTop = insets.calculateTopPadding()

        val parentTop = newInsets.calculateTopPadding()

        val resolvedTop = max(currentTop, parentTop)

        val currentEnd = insets.calculateEndPadding(layoutDirection)

        val parentEnd = newInsets.calculateEndPadding(layoutDirection)

        val resolvedEnd = max(currentEnd, parentEnd)

        val currentBottom = insets.calculateBottomPadding()

        val parentBottom = newInsets.calculateBottomPadding()

        val resolvedBottom = max(currentBottom, parentBottom)

        val resolvedPaddingValues =
            PaddingValues(start = resolvedStart, top = resolvedTop, end = resolvedEnd, bottom = resolvedBottom)

        val computedPaddingValues =
            AppHelpers.fastSelectCompressedPaddingValues(resolvedPaddingValues, PaddingValues(bottom = 12.dp))

        insetsState.value = computedPaddingValues

        Analytics.PaddedContent(
            layoutResolver = layoutResolver,
            appScope = appScope,
            paddingState = insetsState,
            navigator = navigator,
            dismissActionHandler = null,
        )
    }
}
