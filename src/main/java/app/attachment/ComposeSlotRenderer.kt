/*
 * Draws one of three slots for the same string, chosen by caseIndex: 0 gives a full-width label, 1
 * wraps a MessageContentLambda over the text in a padded container, and any other value draws a
 * widget row holding a tinted icon of size 20, a spacer of 8 and the text at size 15. Each case
 * casts its first argument to a different scope type, so the caller must pair caseIndex with the
 * matching scope. Every path returns Unit.
 */
package app.attachment

import alignment.AlignmentHelper
import animation.VisibilityScope
import com.google.android.gms.internal.measurement.O1
import com.google.android.gms.internal.measurement.n2_2
import app.compose.ui2.ComposeUiHelpers
import graphics.BorderHelper
import lambdas.ComposableLambdas
import layout.PaddingModifiers
import layout.SizeModifiers
import app.ui6.TextComposable
import app.compose.lambdas.MessageContentLambda
import modifier.ModifierCompanion
import runtime.ComposeContext
import runtime.ComposeContextImpl
import app.compose.util.ComposeUtilsKt
import unit.SolidBrush
import units.ListUtils
import widget.ColorTint
import widget.ImageResource
import widget.TintFilter
import widget.WidgetLocals
import widget.WidgetModifier
import widgetlayout.WidgetRowScope
import widgettext.FontSpec
import widgettext.TextStyleSpec
import app.widget.TypefaceCompatBase
import widgettheme.WidgetColorScheme
import widgetui.ComposeUtils

// Shared content lambda; caseIndex selects which of the three slots is rendered.
class ComposeSlotRenderer(
    private val text: String,
    private val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * In every case p2 must be the composer; a wrong type fails the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Any index other than 0 or 1, such as 2 or -1, falls through to the widget branch.
        when (caseIndex) {
            0 -> {
                p1 as VisibilityScope
                val composer = p2 as ComposeContext
                (p3 as Number).toInt()
                val modifier = SizeModifiers.fillWidth(ModifierCompanion.instance, 1.0f)
                // The text color is the contrast color with alpha 0.5.
                val color = BorderHelper.withAlpha(O1.c0(composer).contrast, 0.5f)
                val style = O1.o0(composer).label
                TextComposable.text(
                    text, modifier, color, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    style, composer, 48, 24960, 110584
                )
                return Unit
            }
            1 -> {
                p1 as VisibilityScope
                val composer = p2 as ComposeContext
                (p3 as Number).toInt()
                val themeColors = ComposeUtilsKt.rememberThemeColors(composer)
                val alignment = AlignmentHelper.standard
                val modifier = PaddingModifiers.paddingDefaults(ModifierCompanion.instance, 0.0f, 0.0f, 4f, 0.0f, 11)
                ComposeUiHelpers.container(
                    modifier, themeColors, alignment,
                    ComposableLambdas.create(1045350409, MessageContentLambda(text, 8), composer),
                    composer, 3078
                )
                return Unit
            }
            else -> {
                p1 as WidgetRowScope
                val composer = p2 as ComposeContext
                (p3 as Number).toInt()
                val image = ImageResource(2131231409)
                val root = WidgetModifier.root
                val iconSize = 20f
                val iconModifier = n2_2.D0(n2_2.R0(root, iconSize), iconSize)
                val themeLocal = WidgetLocals.theme
                // The widget theme is read through ComposeContextImpl, so a composer of another
                // implementation fails this cast.
                val impl = composer as ComposeContextImpl
                val iconColor = (impl.consume(themeLocal) as WidgetColorScheme).content
                val tint = ColorTint(iconColor)
                ComposeUtils.image(image, null, iconModifier, 1, TintFilter(tint), composer, 32816)
                ComposeUtils.spacer(n2_2.R0(root, 8f), composer, 0)
                // The text reuses the theme's content color, so the icon tint and the text share
                // one color.
                val textColor = (impl.consume(themeLocal) as WidgetColorScheme).content
                // Font size 15 is wrapped in SolidBrush and passed into the style together with a
                // default FontSpec.
                val fontSize = ListUtils.textUnit(15)
                val size = SolidBrush(fontSize)
                val font = FontSpec()
                val style = TextStyleSpec(textColor, size, font, 120)
                TypefaceCompatBase.text(text, null, style, 0, composer, 0)
                return Unit
            }
        }
    }
}
