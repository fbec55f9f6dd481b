/*
 * Builds themed Compose rows and a small overlapping image stack, plus a factory for a
 * size-bounded on-disk video cache. TextWithIcons and ColoredLabel take their text style from the
 * local typography, and build one from the theme config when that local is null. StaggeredTextList
 * resolves its palette the same way for image placeholders. TextWithIcons passes its URL list to
 * StaggeredTextList, which draws at most three images, each shifted so it overlaps the one before.
 * The cache directory is named from the config's directory name and sits under the app cache
 * directory.
 */
package app.anim

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import config.ConfigHolder
import app.runtime.tasks.ActivityContextHelper.contextKeyHolder as defaultAppThemeConfig
import app.theme2.ThemeLocals.localColors as LocalAppPalette
import app.theme2.ThemeLocals.localFactory as LocalAppPaletteFactory
import design.roundShape
import ui.icons.Icon
import java.io.File
import modifiers.clickableItem
import app.sharedtransition.ui.ContextKeyHolder.localKey as LocalAppThemeConfig
import app.sharedtransition.ui.LocalHorizonTypography as LocalAppTypography
import app.sharedtransition.ui.LocalShapeFactory as LocalAppTypographyFactory
import app.sharedtransition.ui.create
import app.imagine.ui2.TitledImage

/**
 * Renders a clickable pill with optional stacked images ahead of a single-line label.
 */
@Composable
fun TextWithIcons(
    text: String,
    iconUrls: List<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    // Falls back to a typography built from the theme config when none is provided.
    style: TextStyle = (LocalAppTypography.current
        ?: LocalAppTypographyFactory.current.create(LocalAppThemeConfig.current ?: defaultAppThemeConfig())).chipText,
    stackSize: Float = 24f,
) {
    // Background, border and clip share one round shape, and clickable follows clip, so the ripple
    // stays inside the outline; padding comes after clickable, so the padded area also takes
    // touches.
    Row(
        modifier = modifier
            .background(O1.c0().surface, roundShape())
            .border(1.dp, O1.c0().outline, roundShape())
            .clip(roundShape())
            .clickable { onClick() }
            .padding(start = 10.dp, end = 16.dp)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The images and the 8 dp spacer appear only when the list has entries, so an empty list
        // leaves the text at the 10 dp start padding.
        if (iconUrls.isNotEmpty()) {
            // toSet drops duplicate URLs and keeps first-seen order. With the default stackSize of
            // 24 and overlap 8, one, two or three images give a stack 24, 40 or 56 dp wide.
            StaggeredTextList(iconUrls.toSet(), stackSize, 8f)
            Spacer(modifier = Modifier.width(8.dp))
        }
        // maxLines = 1 keeps the pill on one line whatever the text length.
        Text(
            text = text,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = style,
        )
    }
}

@Composable
fun ColoredLabel(
    icon: Icon,
    iconUrl: String?,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    selected: Boolean = false
) {
    // When not selected, this uses the same onSurface colour as the text, so the icon and the
    // label differ in colour only when selected.
    val backgroundColor =
        if (selected) O1.g0().accent
        else O1.c0().onSurface

    val foregroundColor =
        if (selected) O1.g0().onAccent
        else O1.c0().onSurface

    // mergeDescendants = false gives the row a Button role while the icon and text keep their own
    // semantics nodes.
    Row(
        modifier = modifier
            .semantics(mergeDescendants = false) { role = Role.Button }
            .clickableItem(onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // backgroundColor is passed as the icon's tint; the row itself gets no background from it.
        n2_2.S(icon, iconUrl, tint = backgroundColor)
        // Uses the same fallback as TextWithIcons' default style, but reads itemText instead of
        // chipText.
        val typography = (LocalAppTypography.current
            ?: LocalAppTypographyFactory.current.create(LocalAppThemeConfig.current ?: defaultAppThemeConfig())).itemText
        // weight(1f) lets the label take the row width left after the icon and the 8 dp gap.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = foregroundColor,
            style = typography,
        )
    }
}

@Composable
fun StaggeredTextList(
    messages: Set<String>,
    iconSize: Float,
    overlapSize: Float,
    modifier: Modifier = Modifier,
) {
    // Only the first three entries in the set's iteration order are drawn; the rest are ignored.
    val dirs = messages.take(3)
    // Empty input emits nothing, not even the Box.
    if (dirs.isEmpty()) return

    // Each image after the first adds iconSize - overlapSize to the width: 3 images of 24 with
    // overlap 8 give 24 + 2 × 16 = 56.
    val totalWidth = iconSize + (dirs.size - 1) * (iconSize - overlapSize)

    Box(
        modifier = modifier.width(totalWidth.dp)
    ) {
        // Image i starts at i × (iconSize - overlapSize), so 0, 16 and 32 for the values above,
        // and later images draw over earlier ones.
        dirs.forEachIndexed { index, message ->
            val offset = index * (iconSize - overlapSize)
            val palette = LocalAppPalette.current
                ?: LocalAppPaletteFactory.current.create(LocalAppThemeConfig.current ?: defaultAppThemeConfig())
            // The white rounded background sits under each image. The palette placeholder colour
            // is passed as a solid painter, and Crop fills the square.
            TitledImage(
                asset = message,
                contentDescription = null,
                modifier = Modifier
                    .offset(x = offset.dp)
                    .size(iconSize.dp)
                    .background(Color.White, roundShape())
                    .clip(roundShape()),
                placeholder = ColorPainter(palette.placeholder),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/**
 * Creates a SimpleCache instance for caching video streams with a maximum size of 50MB.
 *
 * The cache lives under the context's cache directory and uses a
 * `LeastRecentlyUsedCacheEvictor` to remove the least recently used items
 * when the cache limit is reached.
 *
 * @param context The [Context] used to access the cache directory.
 * @param config The [ConfigHolder] providing the base directory name for the cache.
 * @return A [SimpleCache] instance configured for video caching.
 */
fun createVideoCache(context: Context, config: ConfigHolder) = SimpleCache(
    File(context.cacheDir, "${config.directoryName}/video-cache"),
    LeastRecentlyUsedCacheEvictor((50 * 1024 * 1024).toLong()), // 50 MB
    StandaloneDatabaseProvider(context)
)
