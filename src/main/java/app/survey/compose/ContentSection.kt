/*
 * Acts as a four-argument composable lambda taking a scope, a string, the Composer and a
 * changed-bits int. It folds the two arguments' change results into a dirty mask, then either runs
 * composer.T() or hands the string, styles, colors and typography to a renderer from g_2. Both
 * branches share this mask logic; they differ only in the renderer (g_2.c or g_2.d), and the
 * author branch also requires k_2.U0(author) to be false.
 */
package app.survey.compose

import S3.A_2

import Vc.b_2
import Vc.f_2

import Yc.g_2

import androidx.compose.runtime.Composer
import mh.k_2

import app.ui6.q6_2

import z4.C
import z4.T
import z4.g

/** Composable item content merged into one class; [classId] selects between the author and the description. */
class ContentSection(
    @JvmField val showContent: Boolean,
    @JvmField val styles: f_2,
    @JvmField val colors: b_2,
    @JvmField val typography: q6_2,
    @JvmField val classId: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (classId) {
            0 -> {
                val scope = p1 as A_2
                val author = p2 as String
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // Bits 0x6 belong to the scope; when the caller left them zero, composer.g(scope)
                // picks 4 or 2, so changed 0 with g true gives dirty 4.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Composer).g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).g(author)) 32 else 16)
                }
                // With changed 0, g(scope) true and g(author) false, dirty is 20 and 20 and 0x93
                // is 16, not 146, so the renderer runs. Matching 146 needs scope marked 2, author
                // marked 16, bit 0x80 set from the caller and bit 0 clear.
                if ((dirty and 0x93) == 146 && (composer as Composer).C()) {
                    composer.T()
                } else if (showContent && !k_2.U0(author)) {
                    val content = g_2.c
                    // Keeps the dirty fields of the two forwarded arguments and adds the constant
                    // 0x30000; dirty 20 gives 0x30014.
                    val flags = (dirty and 0xe) or 0x30000 or (dirty and 0x70)
                    content.t(scope, author, styles, colors, typography, composer, flags)
                }
                Unit
            }
            else -> {
                val scope = p1 as A_2
                val description = p2 as String
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as Composer).g(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as Composer).g(description)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && (composer as Composer).C()) {
                    composer.T()
                } else if (showContent) {
                    val content = g_2.d
                    val flags = (dirty and 0xe) or 0x30000 or (dirty and 0x70)
                    content.t(scope, description, styles, colors, typography, composer, flags)
                }
                Unit
            }
        }
    }
}
