/*
 * Small composable building blocks for a horizontal feed section: a labelled column, a keyed lazy
 * row, fixed-size rounded cards with edge padding, and headline text styled from theme typography.
 * drawLabelRow and drawIndexedBox share DefaultSpacing, so a label's horizontal inset equals the
 * outer padding of the first and last cards. Each function stands alone, and callers nest them. No
 * state is shared beyond what Compose remembers.
 */
package app.feed.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.TypographyLocals.LocalTypography as LocalAppTypography
import design.TypographyLocals.LocalTypographyFactory as LocalAppTypographyProvider
import app.sharedtransition.ui.ContextKeyHolder.localKey as LocalThemeVariant
import app.theme.TextPrimary
import app.sharedtransition.ui.LocalContextKey as ThemeVariant
import C5.I0

object ComposableHelpers {

    /**
     * Edge inset in dp, used for labels and for the first and last cards.
     */
    val DefaultSpacing = 12f

    /**
     * Lays items out 8 dp apart in a horizontally scrolling row, keyed by getKey so Compose keeps
     * per-item state across reorders. Each key must be distinct, since LazyRow rejects duplicate
     * keys.
     */
    @Composable
    fun drawKeyedList(
        items: List<Any?>,
        getKey: (Any?) -> Any,
        content: @Composable (Any?) -> Unit,
        key: Any? = null,
    ) {
        // A new key gives the row a fresh scroll position
        val listState = remember(key) { LazyListState(0, 0) }
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(items, key = getKey) { item -> content(item) }
        }
    }

    @Composable
    fun drawIndexedBox(index: Int, count: Int, content: @Composable () -> Unit) {
        // Only the first and last items get outer spacing
        val spacingModifier = when (index) {
            // With count 1 the single item matches index 0 first, so it gets start padding and
            // never end padding.
            0 -> Modifier.padding(PaddingValues(start = DefaultSpacing.dp))
            count - 1 -> Modifier.padding(PaddingValues(end = DefaultSpacing.dp))
            else -> Modifier.padding(PaddingValues())
        }
        // Padding is applied before width, so an edge card takes 212 dp with a 200 dp card inside.
        // The 2:3 aspect ratio then makes it 300 dp tall.
        Box(
            modifier = spacingModifier
                .width(200.dp)
                .clip(RoundedCornerShape(16.dp))
                .aspectRatio(0.6666667f),
        ) {
            content()
        }
    }

    @Composable
    fun drawLabelRow(label: @Composable () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Column(
            modifier = modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Box(modifier = Modifier.padding(horizontal = DefaultSpacing.dp)) { label() }
            content()
        }
    }

    @Composable
    fun drawText(text: String) {
        // Without provided typography, build it for the current theme
        val typography = LocalAppTypography.current ?: run {
            val provider = LocalAppTypographyProvider.current
            // Previews always use STANDARD; otherwise a dark system theme selects LIGHTS_OUT.
            val variant = LocalThemeVariant.current
                ?: if (LocalInspectionMode.current) {
                    ThemeVariant.STANDARD
                } else if (isSystemInDarkTheme()) {
                    ThemeVariant.LIGHTS_OUT
                } else {
                    ThemeVariant.STANDARD
                }
            provider.typography(variant)
        }
        // Headline style overridden with 70% opaque primary text colour at 18 sp.
        Text(
            text = text,
            style = typography.headline.copy(
                color = TextPrimary.copy(alpha = 0.7f),
                fontSize = 18.sp,
                fontWeight = FontWeight.I0,
            ),
        )
    }
}
