/*
 * Shows one Imagine template as a full-width tappable column, with the preview image above a
 * one-line title. A tap passes the card's index to onSelect rather than the template itself. The
 * composable body runs through callComposable with the caller's composer, and changed is not read.
 */
package templates

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.feed.ImagineTemplate
import app.ui.util.asyncImage
import runtime.callComposable

/**
 * An Imagine template in the template list: its preview image over its title; tapping it selects
 * the template ([onSelect] gets the template's [index]).
 */
internal fun TemplateCard(
    template: ImagineTemplate,
    index: Int,
    onSelect: (Any?) -> Any?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    callComposable(composer) {
        // The whole column is the click target, so a tap on the image or on the title selects the
        // card. The value onSelect returns is ignored.
        Column(Modifier.fillMaxWidth().clickable { onSelect(index) }) {
            // The image preview is used when present, and the video preview URL only when
            // imagePreviewUrl is null. A width-to-height ratio of 0.75 makes the image taller than
            // wide: 300 px wide gives 400 px high.
            asyncImage(
                template.imagePreviewUrl ?: template.videoPreviewUrl,
                template.title,
                Modifier.fillMaxWidth().aspectRatio(0.75f).clip(RoundedCornerShape(12.dp)),
            )
            Text(template.title, Modifier.padding(top = 6.dp), style = MaterialTheme.typography.labelLarge, maxLines = 1)
        }
    }
}
