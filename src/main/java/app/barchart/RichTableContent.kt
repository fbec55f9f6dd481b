/*
 * Renders a row as a three-argument composable lambda. Unless the skip check holds, it passes
 * rowIndex + 1 to RichTextLocals.LocalRowIndex.a and renders a DorvoTraResponse built from
 * content, the column scope in p1, rows and changedFlags.
 */
package app.barchart
import androidx.compose.runtime.Composer
import z4.C
import z4.T
import z4.g

class RichTableContent(
    private val rowIndex: Int,
    private val content: H4.j,
    private val rows: List<*>,
    private val changedFlags: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        val columnScope = p1 as ChatApi
        val composer = p2 as Composer
        val dirty1 = (p3 as Number).toInt()

        // 4 or 2 from composer.g(columnScope) is merged in only when both bits under mask 6 are
        // clear.
        val dirty = if (dirty1 and 6 == 0) dirty1 or (if ((composer as Composer).g(columnScope)) 4 else 2) else dirty1
        // For example, dirty 18 masks to 18, so T() runs only if C() is also true.
        if (dirty and 0x13 == 18 && (composer as Composer).C()) {
            (composer as Composer).T()
        } else {
            val poppinsPerson = RichTextLocals.LocalRowIndex.a(rowIndex + 1)

            z4.k_2.a(
                poppinsPerson,
                H4.k_2.c(-972870945, DorvoTraResponse(content, columnScope, rows, changedFlags), composer),
                composer,
                56
            )
        }
    }
}
