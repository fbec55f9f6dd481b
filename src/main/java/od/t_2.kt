package od

import md.f_2

/** Turns a chart value into its label text. */
fun interface t_2 {
    fun a(context: f_2, value: Double): String
}
