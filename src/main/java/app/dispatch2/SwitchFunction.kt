/*
 * Packs many small two-argument operations into one function object. The id fixed at construction
 * picks the branch on every call, and there is no other state. Each branch casts p1 and p2 to the
 * types it expects, so an argument of the wrong type throws ClassCastException. Some branches
 * build and return a new value from their inputs. Others assign one field of p1 and return Unit.
 */
package app.dispatch2

import Bh.B_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import bindings.BindingMode
import bindings.BindingOptions
import bindings.BindingValue
import bindings.WebSocketNativeBindings
import items.ItemWrapper
import items.TopicsSelectorInputSerializer
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import options.ModeSpec
import options.OptionStyle
import options.OptionValue
import options.OptionsSpec
import settings.SettingsState
import wh.K0_2
import y5.P
import y5.Z_2

/** Two-argument function that runs one of several operations chosen by [id]. */
public class SwitchFunction(@JvmField val id: Int) : (Any?, Any?) -> Any? {
    /**
     * Any id outside 0 to 28, negative ones included, reaches the else branch and is handled as a
     * ModeSpec setter.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            // This branch only checks the argument types. A non-null p1 that is not a LoadingState
            // throws, while a null p2 is accepted.
            0 -> {
                p1 as LoadingState
                p2 as LoadingState?
                Unit
            }
            1 -> {
                // The element is ignored and the count goes up by one, for example 4 becomes 5.
                val count = p1 as Int
                p2 as CoroutineContext.Element?
                count + 1
            }
            2 -> {
                val state = p1 as B9.m_2
                val children = p2 as List<Any?>
                B9.a_2(state.a.b, children)
            }
            3 -> {
                var result = p1
                val element = p2 as CoroutineContext.Element?
                if (element is K0_2) {
                    // When p1 is not an Int it counts as 1 and yields 2. An accumulator of 0 is
                    // replaced by the element itself, and 3 becomes 4. Elements that are not K0_2
                    // pass p1 through unchanged.
                    val count = p1 as? Int ?: 1
                    result = if (count == 0) element else count + 1
                }
                result
            }
            4 -> {
                var found = p1 as K0_2?
                val element = p2 as CoroutineContext.Element?
                if (found == null) {
                    // Only the first matching element is kept. Once found is non-null, later
                    // elements are ignored, and an element that does not match leaves null.
                    found = element as? K0_2
                }
                found
            }
            5 -> {
                val threadState = p1 as B_2?
                val element = p2 as CoroutineContext.Element?
                if (element is K0_2) {
                    val context = threadState!!.a
                    c.b_2.A(element)
                    throw NullPointerException()
                }
                threadState
            }
            6 -> {
                val state = p1 as C9.e_2
                val event = p2 as C9.f_2
                // The function returned by event.b() is applied to state.a, and the result is
                // wrapped in a new C9.e_2.
                C9.e_2(event.b().invoke(state.a))
            }
            7 -> {
                p1 as C9.e_2
                val children = p2 as List<Any?>
                // The as? cast turns a result of R0 that is not an o9.a_2 into null instead of
                // throwing. Case 10 uses a hard cast here.
                C9.a_2(ig.g_2.R0(children) as? o9.a_2)
            }
            8 -> {
                val scope = p1 as K4.m_2
                val value = p2 as D5.A_2
                o9.o_2.x(
                    *arrayOf<Any?>(
                        P.a(value.a, P.a, scope),
                        P.a(Z_2(value.b), P.p, scope)
                    )
                )
            }
            9 -> {
                val state = p1 as D9.d_2
                val event = p2 as D9.e_2
                D9.d_2(event.a.invoke(state.a) as List<Any?>)
            }
            10 -> {
                p1 as D9.d_2
                val children = p2 as List<Any?>
                D9.a_2(ig.g_2.Y0(children) as o9.a_2, ig.g_2.M0(1, children))
            }
            11 -> {
                p1 as K4.m_2?
                (p2 as K3.d1_2).a.f()
            }
            12 -> {
                p1 as K4.m_2?
                val holder = p2 as K4.d_2
                val entries = holder.Y
                val keys = entries.b
                val values = entries.c
                val metadata = entries.a
                // With fewer than two metadata words, lastGroup is negative and the scan is
                // skipped.
                val lastGroup = metadata.size - 2
                val saved = holder.x
                // Each metadata word covers 8 slots; a slot byte below 0x80 marks an occupied slot.
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // When the mask test equals the constant, the whole group is skipped
                        // without visiting its slots.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // This gives 8 for every group before the last and 7 for the last.
                            // With lastGroup 2, group 0 gives (-2).inv() = 1, and ushr 31 gives 0,
                            // so 8. Group 2 gives (0).inv() = -1, and ushr 31 gives 1, so 7.
                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    // Slot s of group g maps to entry index g*8+s, so group 1,
                                    // slot 3 is index 11.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val map = (values[index] as K4.f_2).b()
                                    // An empty map removes the key from saved rather than storing
                                    // an empty entry.
                                    if (map.isEmpty()) {
                                        saved.remove(key)
                                    } else {
                                        saved.put(key, map)
                                    }
                                }
                                // The shift brings the next slot's byte into the low 8 bits tested
                                // above.
                                word = word shr 8
                            }
                            // Only the last group yields fewer than 8 slots, so this ends the scan
                            // after that group is visited.
                            if (slots != 8) {
                                break
                            }
                        }
                        // This ends the loop when the last group was skipped by the mask test,
                        // because the break above runs only for visited groups.
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // An empty result is returned as null instead of an empty map.
                if (saved.isEmpty()) null else saved
            }
            13 -> {
                p1 as K4.m_2?
                p2
            }
            14 -> {
                val state = p1 as SettingsState
                val enabled = p2 as Boolean
                // The negated flag goes in the tenth argument, and 15871 is passed last.
                SettingsState.a(
                    state, null, null, null, false, false, false, false, false, !enabled, false,
                    false, false, false, 15871
                )
            }
            15 -> {
                val state = p1 as SettingsState
                val enabled = p2 as Boolean
                // This differs from case 14 only in placing !enabled one argument later and
                // passing 15359 last.
                SettingsState.a(
                    state, null, null, null, false, false, false, false, false, false, !enabled,
                    false, false, false, 15359
                )
            }
            16 -> {
                (p1 as WebSocketNativeBindings).b = p2 as BindingOptions?
                Unit
            }
            17 -> {
                (p1 as WebSocketNativeBindings).a = p2 as BindingMode?
                Unit
            }
            18 -> {
                (p1 as WebSocketNativeBindings).e = (p2 as OptionValue).a
                Unit
            }
            19 -> {
                (p1 as WebSocketNativeBindings).c = (p2 as BindingValue?)?.a
                Unit
            }
            20 -> {
                (p1 as WebSocketNativeBindings).d = p2 as Float?
                Unit
            }
            21 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<Any?>
                // The !! throws NullPointerException when Q returns null for these types.
                val serializers = qb.b_2.Q(Vh.a_2.a, types, true)!!
                qb.b_2.J(clazz, serializers, Oh.f_2(0, types))
            }
            22 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<Any?>
                val serializers = qb.b_2.Q(Vh.a_2.a, types, true)!!
                val serializer: KSerializer<*>? = qb.b_2.J(clazz, serializers, Oh.f_2(1, types))
                // A null result from J is returned as null and is not passed to Ph.a_2.c.
                if (serializer != null) Ph.a_2.c(serializer) else null
            }
            23 -> {
                (p1 as ItemWrapper).d = (p2 as DpSize).a
                Unit
            }
            24 -> {
                (p1 as ItemWrapper).e = p2 as TopicsSelectorInputSerializer?
                Unit
            }
            25 -> {
                // Offset of a start-biased position within the given space for the layout direction.
                val space = p1 as Int
                // A direction other than Ltr, null included, gives (1+1)*(space/2) = space, and
                // Ltr gives (1-1)*(space/2) = 0. For example, space 101 gives 101 or 0.
                Math.round(
                    (1 + (if ((p2 as LayoutDirection?) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (space / 2.0f)
                )
            }
            26 -> {
                p1 as K4.m_2?
                val state = p2 as LazyListState
                // Both MutableIntState values are read through f() and passed to c0 in the order
                // e.b, then e.c.
                o9.o_2.c0(
                    *arrayOf(
                        (state.e.b as MutableIntState).f(),
                        (state.e.c as MutableIntState).f()
                    )
                )
            }
            27 -> {
                (p1 as OptionsSpec).d = p2 as BindingMode?
                Unit
            }
            // Like cases 27 and the else branch, this assigns one field of p1, and a null p2 is
            // stored as null.
            28 -> {
                (p1 as OptionsSpec).e = p2 as OptionStyle?
                Unit
            }
            else -> {
                (p1 as ModeSpec).d = p2 as BindingMode?
                Unit
            }
        }
    }
}
