/*
 * Builds the app's HorizonTypography for the current smallest screen width and font scale, and
 * caches it per pair. The Composer-taking create hands off to the composable create through
 * callComposable. That method reads both values from composition locals and looks them up in
 * cache. Only on a miss does it derive sizes and line heights from the width and assemble ten text
 * styles.
 */
package app.sharedtransition.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import runtime.callComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.em

internal object TypographyCache : ShapeFactory {
	/**
	 * Typography built once for each combination of smallest screen width and font scale.
	 */
	private val cache = HashMap<ChatViewModel, HorizonTypography>()

	override fun create(localContextKey: LocalContextKey, composer: Composer): HorizonTypography =
		callComposable(composer) { create(localContextKey) }

	@Composable
	fun create(themeVariant: LocalContextKey): HorizonTypography {
		// smallestScreenWidthDp is the smaller of the screen's width and height, so rotating the
		// device does not change the key.
		val minScreenWidthDp = LocalConfiguration.current.smallestScreenWidthDp
		val fontScale = LocalTypographyScale.current
		// A hit depends on ChatViewModel comparing equal for equal width and scale. For example, a
		// second call at width 360 with scale 1.0 returns the stored object, while a move to scale
		// 1.3 builds and stores a new one.
		val key = ChatViewModel(minScreenWidthDp, fontScale)
		var createdEntry = cache[key]
		if (createdEntry == null) {
			// Sizes and line heights depend only on the width; the font scale enters only through
			// TypographyDefaults.scaled below.
			val sizes = FontSizeSet.forScreenWidth(minScreenWidthDp)
			val lineHeights = LineHeightSet.forScreenWidth(minScreenWidthDp)
			// The same font family goes into both leading arguments and every style. All ten
			// styles use content-based text direction, with bold weight for the four larger ones
			// and normal weight for the rest.
			val fontFamily = TypographyDefaults.fontFamily
			// Display styles keep fixed sizes; the remaining styles follow the font scale.
			createdEntry = HorizonTypography(
				fontFamily,
				fontFamily,
				TextStyle(
					fontSize = sizes.displayLarge,
					fontWeight = FontWeight.Bold,
					fontFamily = fontFamily,
					letterSpacing = (-0.004).em,
					textDirection = TextDirection.Content,
					lineHeight = lineHeights.displayLarge,
				),
				TextStyle(
					fontSize = sizes.displayMedium,
					fontWeight = FontWeight.Bold,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = lineHeights.displayMedium,
				),
				TextStyle(
					fontSize = sizes.displaySmall,
					fontWeight = FontWeight.Bold,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = lineHeights.displaySmall,
				),
				TextStyle(
					fontSize = sizes.headline,
					fontWeight = FontWeight.Bold,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = lineHeights.headline,
				),
				TextStyle(
					fontSize = TypographyDefaults.scaled(sizes.titleLarge, fontScale),
					fontWeight = FontWeight.Normal,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = TypographyDefaults.scaled(lineHeights.titleLarge, fontScale),
				),
				TextStyle(
					fontSize = TypographyDefaults.scaled(sizes.titleMedium, fontScale),
					fontWeight = FontWeight.Normal,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = TypographyDefaults.scaled(lineHeights.titleMedium, fontScale),
				),
				TextStyle(
					fontSize = TypographyDefaults.scaled(sizes.titleSmall, fontScale),
					fontWeight = FontWeight.Normal,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = TypographyDefaults.scaled(lineHeights.titleSmall, fontScale),
				),
				TextStyle(
					fontSize = TypographyDefaults.scaled(sizes.bodyLarge, fontScale),
					fontWeight = FontWeight.Normal,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = TypographyDefaults.scaled(lineHeights.bodyLarge, fontScale),
				),
				TextStyle(
					fontSize = TypographyDefaults.scaled(sizes.bodyMedium, fontScale),
					fontWeight = FontWeight.Normal,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = TypographyDefaults.scaled(lineHeights.bodyMedium, fontScale),
				),
				TextStyle(
					fontSize = TypographyDefaults.scaled(sizes.bodySmall, fontScale),
					fontWeight = FontWeight.Normal,
					fontFamily = fontFamily,
					letterSpacing = 0.em,
					textDirection = TextDirection.Content,
					lineHeight = TypographyDefaults.scaled(lineHeights.bodySmall, fontScale),
				),
			)
			// Entries are never removed, so the map holds one typography per distinct width and
			// scale pair seen while the process runs.
			cache[key] = createdEntry
		}
		return createdEntry
	}
}
