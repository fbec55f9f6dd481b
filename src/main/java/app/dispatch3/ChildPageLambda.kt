/*
 * Groups unrelated one-argument callbacks behind a single Function1 type, with the kind fixed at
 * construction. Each call casts its argument to the type its kind expects, so every instance must
 * only receive inputs of that type. Instances hold no state beyond kind, so one can be reused for
 * any number of calls.
 */
package app.dispatch3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.platform.LocalContext
import h5.E_2
import kotlin.reflect.KClass
import N6.IndexedLazyInit
import S3.LayoutParams
import Sh.j0_2
import W.ChatState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder

/**
 * Several small lambdas sharing one class; [kind] selects which one [invoke] runs.
 */
class ChildPageLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * A wrong argument type fails with ClassCastException at the cast, although the casts to
     * KClass and List do not check their type arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> Unit
        1 -> {
            val context = z4.k_2.r(p1 as CompositionLocalMap, LocalContext) as Context
            // TV devices (leanback) get a different value than phones and tablets
            if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                O3.b_2.c
            } else {
                O3.e_2.b
            }
        }
        2 -> {
            val value = p1 as E_2?
            !(value != null && E_2.a(value.a, 2))
        }
        3 -> {
            val kClass = p1 as KClass<Any>
            // Oh.b_2 is used only when qb.b_2.P returns null and j0_2.c accepts the class;
            // otherwise the result is null.
            qb.b_2.P(kClass) ?: if (j0_2.c(kClass)) Oh.b_2(kClass) else null
        }
        4 -> {
            val kClass = p1 as KClass<Any>
            val serializer = qb.b_2.P(kClass) ?: if (j0_2.c(kClass)) Oh.b_2(kClass) else null
            // The lookup result reaches Ph.a_2.c only when non-null, so null passes straight
            // through.
            if (serializer != null) Ph.a_2.c(serializer) else null
        }
        5 -> true
        6 -> p1 is O6.b_2
        7 -> p1 is O6.b_2
        8 -> false
        9 -> {
            (p1 as JsonBuilder).c = true
            Unit
        }
        10 -> Unit
        11 -> Unit
        12 -> {
            c.b_2.A(p1)
            throw NullPointerException()
        }
        13 -> {
            c.b_2.A(p1)
            throw NullPointerException()
        }
        14 -> {
            c.b_2.A(p1)
            throw NullPointerException()
        }
        15 -> {
            c.b_2.A(p1)
            throw NullPointerException()
        }
        16 -> {
            c.b_2.A(p1)
            throw NullPointerException()
        }
        17 -> Unit
        18 -> (p1 as LayoutParams).c
        19 -> (p1 as LayoutParams).e
        20 -> (p1 as LayoutParams).f
        21 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            // Registers five elements in this order, each with a lazily built descriptor keyed by
            // index 13 through 17.
            ClassSerialDescriptorBuilder.b(builder, "JsonPrimitive", Th.l(IndexedLazyInit(13)), false, 12)
            ClassSerialDescriptorBuilder.b(builder, "JsonNull", Th.l(IndexedLazyInit(14)), false, 12)
            ClassSerialDescriptorBuilder.b(builder, "JsonLiteral", Th.l(IndexedLazyInit(15)), false, 12)
            ClassSerialDescriptorBuilder.b(builder, "JsonObject", Th.l(IndexedLazyInit(16)), false, 12)
            ClassSerialDescriptorBuilder.b(builder, "JsonArray", Th.l(IndexedLazyInit(17)), false, 12)
            Unit
        }
        22 -> Unit
        23 -> {
            val list = p1 as List<*>
            // Index 0 is the first visible item and index 1 its scroll offset, so [3, 40] restores
            // item 3 scrolled by 40.
            LazyListState(list[0] as Int, list[1] as Int)
        }
        24 -> (p1 as StateFlow<*>).value as ChatState
        25 -> {
            val list = p1 as List<*>
            val page = list[0] as Int
            val offset = list[1] as Float
            // Index 0 must hold an Int and index 1 a Float, and the whole list goes to Oh.f_2
            // together with 2.
            PagerState(offset, page, Oh.f_2(2, list))
        }
        26 -> Unit
        // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
        27 -> (p1 as Int) / 2
        28 -> (p1 as Int) / 2
        else -> (p1 as Int) * 2
    }
}
