/*
 * Supplies two fixed pieces of lazy-list item content: ITEM draws a heading string between a 24dp
 * and a 12dp spacer, and FALLBACK draws only a 16dp spacer. The private constructor limits
 * instances to these two companion values, so kind is only ever 0 or 1.
 */
package app.post

import ai.x.grom.R
import C5.K0
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.O1

/**
 * Item content for the detail list: a titled header between two spacers, or a plain spacer.
 */
internal class DetailItemLambda private constructor(private val kind: Int) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Any kind other than 0 falls through to the plain spacer.
        when (kind) {
            0 -> {
                Spacer(Modifier.height(24.dp))
                // The 16dp horizontal padding applies to the heading text only, so the spacers
                // still span the full item width.
                Text(
                    text = stringResource(R.string.post_detail_heading),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = O1.c0().textColor,
                    fontWeight = FontWeight.K0,
                    style = O1.o0().titleStyle,
                )
                Spacer(Modifier.height(12.dp))
            }
            else -> {
                Spacer(Modifier.height(16.dp))
            }
        }
    }

    companion object {
        val ITEM = DetailItemLambda(0)
        val FALLBACK = DetailItemLambda(1)
    }
}
