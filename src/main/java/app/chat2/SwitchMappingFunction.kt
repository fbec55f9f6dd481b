/*
 * Bundles unrelated one-argument mappings behind a single function type. The constructor's variant
 * chooses the body, and the input is cast to whatever that body expects, so a wrong input type
 * throws ClassCastException. The cases build a three-stop gradient brush, convert small records
 * and JSON, compute distances between a text offset and a break position, choose an orientation,
 * and filter PROCESS_TEXT handlers. Variants outside 0 to 28, and several listed ones, return
 * Unit.
 */
package app.chat2

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.view.View
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.media3.ui.compose.PlayerSurfaceKt
import app.about.entity.EntityDetails
import app.about.entity.Funding
import app.compose.lambdas.ComposeLambda
import app.dispatch5.TaskFormState
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

/** Several single-argument functions sharing one class; [variant] selects the body. */
class SwitchMappingFunction(private val variant: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (variant) {
            0 -> {
                val drawScope = o as CacheDrawScope
                val baseColor = Color.b
                // Stops sit at positions 0, 0.5 and 1, and each is derived from the base color
                // with the factors 0.5, 0.3 and 0.
                val gradientStops = arrayOf(
                    Pair(0.0f, U4.w_2(Color.b(baseColor, 0.5f))),
                    Pair(0.5f, U4.w_2(Color.b(baseColor, 0.3f))),
                    Pair(1.0f, U4.w_2(Color.b(baseColor, 0.0f)))
                )
                val brush = ic.b_2.p(gradientStops)
                drawScope.a(ComposeLambda(brush, 29))
            }
            1 -> {
                val source = o as W1.n_2
                // The flag is true when d is set or c_3 is non-null.
                val flag = source.d || source.c_3 != null
                W1.i_2(source.a, source.b, flag)
            }
            2 -> (o as V1.I_2).a
            3 -> (o as V1.g_2).a
            4 -> Unit
            5 -> {
                val list = o as List<*>
                // Expects a list of at least two elements whose first two are IntArrays.
                X3.A_2(list[0] as IntArray, list[1] as IntArray)
            }
            6 -> {
                v5.z_2.k(o as SemanticsPropertyReceiver, 0)
                Unit
            }
            7 -> {
                val details = o as EntityDetails
                // Newlines become HTML line breaks, and a null description yields an empty string.
                details.description?.replace("\n", "<br />") ?: ""
            }
            8 -> {
                (o as SemanticsPropertyReceiver).h(v5.x_2.e, Unit)
                Unit
            }
            9 -> {
                val json = o as JSONObject
                val platform = json.getString("platform")
                val url = json.getString("url")
                // getString throws JSONException when platform or url is missing.
                Funding(platform, url)
            }
            10 -> Unit
            11 -> PlayerSurfaceKt.c(o as View)
            12 -> (o as MutableStateFlow<*>).value as TaskFormState
            13 -> Unit
            14 -> {
                (o as d3.s0_2).c()
                Unit
            }
            15 -> Unit
            16 -> Unit
            17 -> o as Long
            18 -> Unit
            19 -> Unit
            20 -> {
                val state = o as q4.x0_2
                val text = state.g.Y
                // Masking with 0xffffffff keeps the low 32 bits of f. For example, f =
                // 0x0000000500000003 gives an end of 3.
                val end = (state.f and 0xffffffffL).toInt()
                // Falls back to stepping one code point back when no break finder is available
                val previousBreak = if (end > 0) {
                    val breakFinder = a.a_2.C()
                    if (breakFinder == null) {
                        // When no break finder exists, the code steps back one code point, which
                        // means two chars before a surrogate pair.
                        if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    } else {
                        val foundBreak = breakFinder.b(text, end - 1)
                        if (foundBreak < 0) {
                            if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                        } else {
                            foundBreak
                        }
                    }
                } else {
                    -1
                }
                if (previousBreak != -1) {
                    // The result puts the backward distance first. For example, end 3 with a break
                    // at 1 gives (2, 0), and end 0 gives null.
                    D5.f_2((state.f and 0xffffffffL).toInt() - previousBreak, 0)
                } else {
                    null
                }
            }
            21 -> {
                val state = o as q4.x0_2
                val text = state.g.Y
                val nextBreak = a.a_2.A((state.f and 0xffffffffL).toInt(), text)
                if (nextBreak != -1) {
                    // The forward distance goes second. For example, with the offset at 3 and the
                    // next break at 7 the result is (0, 4); -1 yields null.
                    D5.f_2(0, nextBreak - (state.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            22 -> {
                val state = o as q4.x0_2
                // In variants 22 to 25, even cases treat the returned position as lying behind the
                // offset and odd cases as lying ahead of it. A null position yields null.
                val target = state.e()
                if (target != null) {
                    D5.f_2((state.f and 0xffffffffL).toInt() - target.toInt(), 0)
                } else {
                    null
                }
            }
            23 -> {
                val state = o as q4.x0_2
                val target = state.d()
                if (target != null) {
                    D5.f_2(0, target.toInt() - (state.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            24 -> {
                val state = o as q4.x0_2
                val target = state.c()
                if (target != null) {
                    D5.f_2((state.f and 0xffffffffL).toInt() - target.toInt(), 0)
                } else {
                    null
                }
            }
            25 -> {
                val state = o as q4.x0_2
                val target = state.b()
                if (target != null) {
                    D5.f_2(0, target.toInt() - (state.f and 0xffffffffL).toInt())
                } else {
                    null
                }
            }
            26 -> {
                val list = o as List<*>
                // list[1] chooses the orientation and list[0] the Float offset, so the list must
                // hold at least two elements of those types.
                val orientation = if (list[1] as Boolean) O3.M0_2.Vertical else O3.M0_2.Horizontal
                val offset = list[0] as Float
                app.conversation2.Y0_2(orientation, offset)
            }
            27 -> {
                val context = o as Context
                val activities = context.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0
                )
                // The list is presized to the query result, since the filter below can only shrink
                // it.
                val result = ArrayList<ResolveInfo>(activities.size)
                for (resolveInfo in activities) {
                    // Activities of other apps must be exported and their permission granted
                    if (context.packageName != resolveInfo.activityInfo.packageName) {
                        val activityInfo = resolveInfo.activityInfo
                        if (!activityInfo.exported) {
                            continue
                        }
                        val permission = activityInfo.permission
                        // A result other than 0, which is PackageManager.PERMISSION_GRANTED, means
                        // the permission is not held, so the handler is skipped.
                        if (permission != null && context.checkSelfPermission(permission) != 0) {
                            continue
                        }
                    }
                    // Activities from this app's own package are kept without the export and
                    // permission checks.
                    result.add(resolveInfo)
                }
                result
            }
            28 -> true
            else -> Unit
        }
    }
}
