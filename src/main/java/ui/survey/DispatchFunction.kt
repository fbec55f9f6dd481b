/*
 * Packs many single-argument lambdas into one class, and kind picks which body runs. Each branch
 * first casts p to the type it expects, so a wrong pairing of kind and argument throws
 * ClassCastException. Some branches compute a value: the x-spacing across chart series, the
 * rewritten text of a regex match, or a Context one wrapper level down. Other branches pass p to
 * SDK helpers or build objects, and a few only cast and return Unit.
 */
package ui.survey

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.JsonElement
import io.intercom.android.sdk.api.ErrorStringExtractorKt
import io.intercom.android.sdk.api.KotlinXConvertorFactory
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.block.BlockViewKt
import io.intercom.android.sdk.survey.block.CodeBlockKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonBuilder
import od.A_2
import od.a_2
import od.x_2
import app.permission.StartupPermissionRationale
import viewmodel.ScreenViewModel

class DispatchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kinds 0, 7 and 9 only check the argument type and return Unit.
        0 -> {
            val it = p as TextLayoutResult
        }
        1 -> {
            val it = p as ud.d_2
            // Returns the result of qd.c_2 called with four zero values.
            qd.c_2(0f, 0f, 0f, 0f)
        }
        2 -> {
            // GCD of the x-deltas across all series
            var spacing: Double? = null
            // For each series, the nonzero differences between neighbouring x-values are folded
            // with sd.e_2.a. Repeated x-values are skipped, and a series without any nonzero
            // difference counts as 1.0.
            for (series in (p as a_2).a as Iterable<*>) {
                var distance = 1.0
                val entries = (series as A_2).a
                if (entries.isNotEmpty()) {
                    var prevX = (entries[0] as x_2).a
                    var seriesGcd: Double? = null
                    for (index in 1 until entries.size) {
                        val currentX = (entries[index] as x_2).a
                        val diff = abs(currentX - prevX)
                        if (diff != 0.0) {
                            if (seriesGcd != null) {
                                // For x-values 0, 2 and 6, the first difference of 2.0 seeds
                                // seriesGcd, and the next step passes 2.0 and 4.0 to sd.e_2.a.
                                val gcd = sd.e_2.a(seriesGcd, diff)
                                seriesGcd = gcd
                                // A folded value of 0.0 throws IllegalArgumentException with this
                                // message.
                                require(gcd != 0.0) { "The x-values are too precise. The maximum precision is four decimal places." }
                            } else {
                                seriesGcd = diff
                            }
                        }
                        prevX = currentX
                    }
                    if (seriesGcd != null) {
                        distance = seriesGcd
                    }
                }
                // The per-series results are folded the same way, and with no series at all the
                // result is 1.0.
                spacing = spacing?.let { sd.e_2.a(it, distance) } ?: distance
            }
            spacing ?: 1.0
        }
        3 -> {
            val mr = p as MatchResult
            // A missing first group becomes an empty string, giving "\[  \]" with two spaces.
            val inner = mr.groupValues.getOrNull(1)?.trim() ?: ""
            "\\[ $inner \\]"
        }
        4 -> {
            val mr = p as MatchResult
            val inner = mr.groupValues.getOrNull(1)?.trim() ?: ""
            "\\( $inner \\)"
        }
        5 -> {
            val it = p as MatchResult
            // Newlines are removed before whitespace runs collapse, so "a\n  b" becomes "a b".
            it.value.replace("\n", "").replace(Regex("\\s+"), " ").trim()
        }
        6 -> {
            val it = p as Boolean
            StartupPermissionRationale(it)
        }
        7 -> {
            val it = p as PlacementScope
        }
        // Returns the argument itself after the cast.
        8 -> p as i8.i_2
        9 -> {
            val it = p as PlacementScope
        }
        10 -> ErrorStringExtractorKt.a(p as JsonElement)
        11 -> KotlinXConvertorFactory.a(p as JsonBuilder)
        12 -> TextFieldSaver.a(p as List<*>)
        13 -> BlockViewKt.d(p as List<*>)
        14 -> BlockViewKt.e(p as TextLayoutResult)
        15 -> CodeBlockKt.a(p as TextLayoutResult)
        16 -> TextBlockKt.b(p as TextLayoutResult)
        17 -> TextBlockKt.n(p as List<*>)
        18 -> QuestionComponentKt.d(p as AnswerClickData)
        19 -> SurveyComponentKt.j(p as String)
        20 -> SurveyComponentKt.e(p as SurveyState.Content.SecondaryCta)
        21 -> SurveyComponentKt.d(p as CoroutineScope)
        22 -> SurveyComponentKt.i(p as String)
        23 -> SurveyComponentKt.k(p as CoroutineScope)
        24 -> SurveyComponentKt.g(p as String)
        25 -> SurveyCtaButtonComponentKt.g(p as SurveyState.Content.SecondaryCta)
        26 -> SurveyTopBarComponentKt.e(p as DrawScope)
        // Kinds 27 and 28 unwrap one ContextWrapper level and return null for any other Context.
        27 -> ((p as Context) as? ContextWrapper)?.baseContext
        28 -> ((p as Context) as? ContextWrapper)?.baseContext
        else -> {
            // The extras are only type-checked, and a new ScreenViewModel is built without them.
            val it = p as CreationExtras
            ScreenViewModel()
        }
    }
}
