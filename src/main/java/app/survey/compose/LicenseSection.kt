/*
 * When showLicense is true, passes the scope, the license and the stored style values to the
 * renderer g_2.e; otherwise nothing is drawn. Unlike ContentSection, it builds no dirty mask and
 * has no skip check.
 */
package app.survey.compose

import S3.j0_2

import Uc.m_2

import Vc.b_2
import Vc.c_2
import Vc.d_2
import Vc.e_2
import Vc.f_2

import Yc.g_2

import androidx.compose.runtime.Composer
import z4.l

class LicenseSection(
    @JvmField val showLicense: Boolean,
    @JvmField val styles: f_2,
    @JvmField val colors: b_2,
    @JvmField val padding: d_2,
    @JvmField val dimensions: c_2,
    @JvmField val shapes: e_2,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as j0_2
        val license = p2 as m_2
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        if (showLicense) {
            val content = g_2.e
            // Forwards the caller's bits for the first two arguments unchanged and adds the
            // constant 0xc00000.
            val flags = (changed and 0x70) or ((changed and 0xe) or 0xc00000)
            content.l(scope, license, styles, colors, padding, dimensions, shapes, composer, flags)
        }
        return Unit
    }
}
