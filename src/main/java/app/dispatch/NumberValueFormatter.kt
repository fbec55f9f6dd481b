/*
 * Implements t_2 by formatting each Double with the wrapped NumberFormat, ignoring the f_2
 * context.
 */
package app.dispatch

import java.text.NumberFormat

import md.f_2
import od.t_2

class NumberValueFormatter(
    val numberFormat: NumberFormat
) : t_2 {

    override fun a(context: f_2, value: Double): String {
        return numberFormat.format(value)
    }
}
