package app.compose.ui

import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import org.jetbrains.skia.Data
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.Paint
import org.jetbrains.skia.PaintMode
import org.jetbrains.skia.PaintStrokeCap
import org.jetbrains.skia.PaintStrokeJoin
import org.jetbrains.skia.RRect
import org.jetbrains.skia.Rect
import org.jetbrains.skia.Typeface
import org.scilab.forge.jlatexmath.FontInfo
import ru.noties.jlatexmath.JLatexMathAndroid
import ru.noties.jlatexmath.awt.BasicStroke
import ru.noties.jlatexmath.awt.Color
import ru.noties.jlatexmath.awt.Font
import ru.noties.jlatexmath.awt.Graphics2D
import ru.noties.jlatexmath.awt.RenderingHints
import ru.noties.jlatexmath.awt.Stroke
import ru.noties.jlatexmath.awt.font.FontRenderContext
import ru.noties.jlatexmath.awt.geom.AffineTransform
import ru.noties.jlatexmath.awt.geom.Line2D
import ru.noties.jlatexmath.awt.geom.Rectangle2D
import ru.noties.jlatexmath.awt.geom.RoundRectangle2D

/**
 * jlatexmath's drawing calls made on the Skia canvas that Compose draws with here, the way the
 * library's AndroidGraphics2D makes them on an Android canvas: filled and stroked shapes in the
 * current colour and stroke width, glyphs in the formula font the library set (its TrueType file,
 * read from the library's assets), and transforms kept as canvas saves: a transform handed out by
 * [getTransform] puts the canvas back to that state when it is set again.
 */
class LatexSkiaGraphics(private val canvas: org.jetbrains.skia.Canvas) : Graphics2D {
    private val paint = Paint().apply {
        isAntiAlias = true
        strokeCap = PaintStrokeCap.BUTT
        strokeJoin = PaintStrokeJoin.MITER
    }
    private var color: Color = Color.black.also { paint.color = it.colorInt }
    private var stroke: Stroke = BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER)
    private var font: Font? = null

    // The library's transforms are bound to an Android canvas; here they only stand for a save.
    private val transformCanvas = android.graphics.Canvas()
    private val saves = IdentityHashMap<AffineTransform, Int>()

    override fun getColor(): Color = color

    override fun setColor(color: Color) {
        this.color = color
        paint.color = color.colorInt
    }

    override fun getStroke(): Stroke = stroke

    override fun setStroke(stroke: Stroke) {
        this.stroke = stroke
        paint.strokeWidth = stroke.width()
    }

    override fun fill(rect: Rectangle2D.Float) = drawRect(rect.x, rect.y, rect.w, rect.h, PaintMode.FILL)

    override fun draw(rect: Rectangle2D.Float) = drawRect(rect.x, rect.y, rect.w, rect.h, PaintMode.STROKE)

    override fun fillRect(x: Int, y: Int, w: Int, h: Int) =
        drawRect(x.toFloat(), y.toFloat(), w.toFloat(), h.toFloat(), PaintMode.FILL)

    private fun drawRect(x: Float, y: Float, w: Float, h: Float, mode: PaintMode) {
        paint.mode = mode
        canvas.drawRect(Rect.makeXYWH(x, y, w, h), paint)
    }

    override fun draw(line: Line2D.Float) {
        paint.mode = PaintMode.STROKE
        canvas.drawLine(line.x1.toFloat(), line.y1.toFloat(), line.x2.toFloat(), line.y2.toFloat(), paint)
    }

    override fun draw(rect: RoundRectangle2D.Float) {
        paint.mode = PaintMode.STROKE
        canvas.drawRRect(
            RRect.makeXYWH(rect.x, rect.y, rect.width, rect.height, rect.arcwidth, rect.archeight), paint,
        )
    }

    override fun drawArc(x: Int, y: Int, w: Int, h: Int, start: Int, extent: Int) = arc(x, y, w, h, start, extent, PaintMode.STROKE)

    override fun fillArc(x: Int, y: Int, w: Int, h: Int, start: Int, extent: Int) = arc(x, y, w, h, start, extent, PaintMode.FILL)

    private fun arc(x: Int, y: Int, w: Int, h: Int, start: Int, extent: Int, mode: PaintMode) {
        paint.mode = mode
        canvas.drawArc(
            x.toFloat(), y.toFloat(), (x + w).toFloat(), (y + h).toFloat(), start.toFloat(), extent.toFloat(), false, paint,
        )
    }

    override fun getTransform(): AffineTransform {
        val transform = AffineTransform.create(transformCanvas)
        saves[transform] = canvas.save()
        return transform
    }

    override fun setTransform(transform: AffineTransform) {
        val count = saves.remove(transform) ?: throw IllegalStateException("Supplied transform was not taken from this canvas")
        canvas.restoreToCount(count)
    }

    override fun translate(x: Double, y: Double) {
        canvas.translate(x.toFloat(), y.toFloat())
    }

    override fun scale(x: Double, y: Double) {
        canvas.scale(x.toFloat(), y.toFloat())
    }

    override fun rotate(theta: Double) {
        canvas.rotate(Math.toDegrees(theta).toFloat())
    }

    override fun rotate(theta: Double, x: Double, y: Double) {
        canvas.rotate(Math.toDegrees(theta).toFloat(), x.toFloat(), y.toFloat())
    }

    override fun getFont(): Font? = font

    override fun setFont(font: Font?) {
        this.font = font
    }

    override fun drawChars(chars: CharArray, offset: Int, length: Int, x: Int, y: Int) {
        val current = font ?: return
        val typeface = typefaceOf(current) ?: return
        paint.mode = PaintMode.FILL
        canvas.drawString(
            String(chars, offset, length), x.toFloat(), y.toFloat(), org.jetbrains.skia.Font(typeface, current.size()), paint,
        )
    }

    override fun getFontRenderContext(): FontRenderContext? = null

    override fun getRenderingHints(): RenderingHints? = null

    override fun setRenderingHint(key: RenderingHints.Key?, value: Any?) {}

    override fun setRenderingHints(hints: RenderingHints?) {}

    private companion object {
        /** The Skia face of each formula font file, by its path under the library's assets. */
        val typefaces = ConcurrentHashMap<String, Typeface>()

        /**
         * The face of [font]: the library keeps each font's file path beside the font it made from
         * it (FontInfo, one a font id), so the file is found by the font and read once.
         */
        fun typefaceOf(font: Font): Typeface? {
            val path = pathOf(font) ?: return null
            return typefaces.getOrPut(path) {
                val bytes = JLatexMathAndroid.getResourceAsStream(path).use { it.readBytes() }
                FontMgr.default.makeFromData(Data.makeFromBytes(bytes)) ?: return null
            }
        }

        private fun pathOf(font: Font): String? {
            val fonts = FontInfo::class.java.getDeclaredField("fonts").apply { isAccessible = true }.get(null) as Map<*, *>
            val fontField = FontInfo::class.java.getDeclaredField("font").apply { isAccessible = true }
            val pathField = FontInfo::class.java.getDeclaredField("path").apply { isAccessible = true }
            val info = fonts.values.firstOrNull { fontField.get(it) === font } ?: return null
            return pathField.get(info) as String?
        }
    }
}
