package app.compose.lambdas

import ai.x.grom.chat.ChatMarkdown
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.markdown.MessageTextParser
import asttools.childNodes
import markdown.LatexInlineNode
import mdmodel.MdCustomNode
import mdmodel.MdText
import org.jetbrains.skia.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import styledtext.RichTextRenderOptions

/** An answer's formula read from its markdown, laid out by jlatexmath-android and drawn in the answer. */
@RunWith(RobolectricTestRunner::class)
class LatexAnswerTest {
    @Test
    fun anAnswersFormulaIsDrawnAtItsOwnSize() {
        val answer = "The area is \$x^2\$ square metres; it costs \$5 and \$10."
        val paragraph = MessageTextParser.parse(answer)!!.links.firstChild!!
        val parts = childNodes(paragraph, true).map { it.type }
        assertEquals(listOf("x^2"), parts.mapNotNull { ((it as? MdCustomNode)?.node as? LatexInlineNode)?.latex })
        // Prices are not formulas.
        assertTrue(parts.filterIsInstance<MdText>().joinToString("") { it.literal.orEmpty() }.endsWith("costs \$5 and \$10."))

        val icon = LatexIcon("x^2", Color.Black)
        assertNotNull(icon.drawable)
        assertTrue(icon.width > 0 && icon.height > 0)
        // The formula is drawn: its glyphs ink the canvas.
        val formula = ImageComposeScene(icon.width, icon.height) { LatexIconImage(icon, Modifier) }
        val pixels = Bitmap.makeFromImage(formula.render())
        formula.close()
        assertTrue((0 until icon.width).any { x -> (0 until icon.height).any { y -> pixels.getColor(x, y) ushr 24 != 0 } })

        // A formula that does not parse is logged and takes no room; it does not break the answer.
        assertEquals(0, LatexIcon("\\notacommand", Color.Black).width)

        val scene = ImageComposeScene(600, 300) { ChatMarkdown(answer, RichTextRenderOptions()) }
        scene.render()
        scene.close()
    }
}
