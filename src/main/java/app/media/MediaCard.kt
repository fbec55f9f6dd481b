/*
 * Draws one media tile as layers in a Box: the thumbnail, or a placeholder filling the box when
 * there is none, always sits at the bottom. A centered icon on a translucent circle is drawn on
 * top when showSummary is set. A duration badge is added at the bottom-left when showDetails is
 * set. The badge text comes from the media's millisecond duration, and its style comes from
 * typography found through composition locals.
 */
package app.media

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.ui.Dimens
import app.chat.ui.LocalAppTypography
import app.chat.ui.LocalThemeVariant
import app.chat.ui.LocalTypographyProvider
import app.sharedtransition.ui.Palette
import app.media.placeholder.MediaPlaceholder
import app.media.thumbnail.ThumbnailImage
import app.theme2.ThemeShapes
import app.ui.badge.BadgeText
import app.ui.theme.systemThemeVariant
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@Composable
fun MediaCard(
    media: MediaData,
    modifier: Modifier,
    showSummary: Boolean,
    showDetails: Boolean
) {
    Box(modifier) {
        // Media thumbnail, or a placeholder when there is none
        media.thumbnail?.let { ThumbnailImage(it) }
            ?: MediaPlaceholder(null, Modifier.fillMaxSize())

        if (showSummary) {
            // Background comes after size and before padding, so the scrim circle covers the full
            // 48dp while the icon draws inside the padded area. The start padding is 10dp and the
            // end padding 6dp, so the icon sits slightly right of the circle's center.
            Image(
                painter = painterResource(2131231675),
                contentDescription = stringResource(2131823452),
                modifier = Modifier
                    .size(48.dp)
                    .aspectRatio(1f)
                    .background(Palette.Scrim.copy(alpha = 0.5f), CircleShape)
                    .padding(start = 10.dp, top = 8.dp, end = 6.dp, bottom = 8.dp)
                    .align(Alignment.Center),
                colorFilter = ColorFilter.tint(Palette.OnScrim)
            )
        }

        if (showDetails) {
            // toComponents splits the duration into whole hours, minutes and seconds, and the
            // sub-second part is dropped. Minutes are zero-padded only when hours are shown. For
            // example, 3,725,000 ms gives "1:02:05", and 65,000 ms gives "1:05".
            val durationString = media.durationMillis.toDuration(DurationUnit.MILLISECONDS)
                .toComponents { hours, minutes, seconds, _ ->
                    val minutesText = minutes.toString()
                    val secondsText = seconds.toString().padStart(2, '0')
                    if (hours > 0L) {
                        "$hours:${minutesText.padStart(2, '0')}:$secondsText"
                    } else {
                        "$minutesText:$secondsText"
                    }
                }

            // Uses the provided app typography if there is one. Otherwise it asks the typography
            // provider for the local theme variant, or the system variant when no local variant is
            // set.
            val typography = LocalAppTypography.current
                ?: LocalTypographyProvider.current.typography(LocalThemeVariant.current ?: systemThemeVariant())
            val style = typography.caption.copy(fontSize = 10.sp, fontWeight = FontWeight.Medium)
            val shape = ThemeShapes.badgeShape()

            BadgeText(
                durationString,
                Modifier.align(Alignment.BottomStart).padding(Dimens.small),
                style,
                0L,
                0L,
                0,
                shape,
                0,
                null
            )
        }
    }
}
