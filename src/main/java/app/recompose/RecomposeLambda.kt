package app.recompose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat4.DayInfo
import app.ui2.HourlyContent
import runtime.ComposerUtils

/**
 * A composable's restart block: run again with the arguments it was first called with. [caseId]
 * names the composable (2: the weather card's forecast, HourlyContent(first, second)).
 */
class RecomposeLambda(
    val first: Any?,
    val second: Any?,
    val changed: Int,
    val caseId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        when (caseId) {
            2 -> HourlyContent(first as DayInfo, second as Modifier, composer, ComposerUtils.updateChangedFlags(changed or 1))
            else -> throw IllegalStateException("RecomposeLambda: no composable for case $caseId")
        }
        return Unit
    }
}
