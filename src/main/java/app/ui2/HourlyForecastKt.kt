/*
 * Builds the hourly forecast section. HourlyContent keeps an expanded flag and a day index in
 * composer-cached state. It filters dayInfo.hours down to the chosen day and lays out two cards
 * that share dayInfo, the zone, the index state and the expanded state. Both cards use cardShape,
 * cardModifier and cardColors, which read their colours from O1.c0(composer) each time they are
 * called. When the call ends, a RecomposeLambda holding the same arguments is stored on the object
 * returned by s().
 */
package app.ui2

import androidx.compose.material3.CardColors
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat4.DayForecast
import app.chat4.DayInfo
import app.chat4.HourItem
import app.recompose.RecomposeLambda
import app.scope.ScopeLambda
import com.google.android.gms.internal.measurement.O1
import java.time.Instant
import java.time.ZoneId
import K3.A_2
import K4.l
import N4.Modifier
import S3.F_2
import S3.e1_2
import S3.w0_2
import app.ui6.P
import z4.Composer
import z4.ComposerImpl
import z4.k_2
import z4.o_2
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.c0
import z4.s
import z4.q
import z4.g
import z4.e
import z4.d
import z4.f
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m

/**
 * Shape used by both card calls and by cardModifier for clipping, background and border.
 */
val cardShape = b4.g_2.c(24.0f, 24.0f, 8.0f, 24.0f)

fun HourlyContent(dayInfo: DayInfo, modifier: Modifier, composer: Composer, i: Int) {
    var modifier2: Modifier
    val composer2 = composer
    composer2.c0(-18972672)
    // When bits 2 and 4 of i are clear, g(dayInfo) adds 4 or 2, and 48 is always added. For
    // example, i 0 with g false gives 50; 50 and 19 = 18, so the body can be skipped if C() is
    // true. With g true it gives 52, which runs the body.
    if ((((if ((i and 6) == 0) ((if (composer2.g(dayInfo)) 4 else 2) or i) else i) or 48) and 19) == 18 && composer2.C()) {
        composer2.T()
        // The skip path keeps the caller's modifier for the RecomposeLambda, while the body path
        // stores companion instead.
        modifier2 = modifier
    } else {
        val companion = N4.p_2.x
        composer2.a0(1849434622)
        var changed = composer2.N()
        val empty = o_2.a
        if (changed === empty) {
            // The Boolean state starts as true. It is stored on the first pass and read back
            // afterwards.
            changed = k_2.n(true)
            composer2.l0(changed)
        }
        val expanded = changed as MutableState<Boolean>
        composer2.q(false)
        // ZoneId.of throws DateTimeException when dayInfo.timezone is not a valid zone id.
        val id = ZoneId.of(dayInfo.timezone)
        val arrayOfNulls = arrayOfNulls<Any>(0)
        composer2.a0(1849434622)
        var changed2 = composer2.N()
        if (changed2 === empty) {
            changed2 = ScopeLambda(29)
            composer2.l0(changed2)
        }
        val o2 = changed2 as Function0<Any?>
        composer2.q(false)
        val selectedState = l.e(arrayOfNulls, o2, composer2, 48) as MutableIntState
        val selectedDay = selectedState
        // getOrNull turns an index past the end of days into a null pick, which leads to an empty
        // hour list.
        val pick = dayInfo.days.getOrNull(selectedDay.f())
        val f = selectedDay.f()
        composer2.a0(-1746271574)
        val hours = dayInfo.hours
        val changeInstance = composer2.g(hours) or composer2.g(pick)
        // The filtered list is recomputed only when hours, pick or the index change. Instant.now()
        // is read only here, so the from-now window stays put between those changes.
        val changeInstance3 = composer2.e(f) or changeInstance
        var changed3 = composer2.N()
        if (changeInstance3 || changed3 === empty) {
            // The from-now rule needs both index 0 and the picked day's date equal to today in the
            // zone. An index 0 day that isn't today uses the per-day filter.
            val isFirstDay = selectedDay.f() == 0
            val mapped: List<*>
            if (hours.isEmpty()) {
                mapped = emptyList<Any?>()
            } else {
                // Hours are sorted with HourlyItemMapper before either filter, so take(24) keeps
                // the earliest entries in that order.
                val transformed = hours.sortedWith(HourlyItemMapper())
                if (pick == null) {
                    mapped = emptyList<Any?>()
                } else {
                    val pickMillis2 = Instant.ofEpochMilli(pick.epochMillis)
                    val localDate = pickMillis2.atZone(id).toLocalDate()
                    val pickedMillis = Instant.now()
                    val localDate2 = pickedMillis.atZone(id).toLocalDate()
                    // Today's tab shows up to 24 hours from now; other days show that day's hours.
                    if (isFirstDay && localDate2 == localDate) {
                        val list = ArrayList<Any?>()
                        for (next in transformed) {
                            // Keeps hours at or after now, since an equal instant is not before
                            // it. For example, 30 qualifying hours are cut to the first 24.
                            if (!Instant.ofEpochMilli(next.epochMillis).isBefore(pickedMillis)) {
                                list.add(next)
                            }
                        }
                        mapped = list.take(24)
                    } else {
                        val list2 = ArrayList<Any?>()
                        mapped = list2
                        for (hour in transformed) {
                            // Compares dates in the forecast zone, not in the device zone, so an
                            // hour belongs to the day shown by its local date there.
                            if (Instant.ofEpochMilli(hour.epochMillis).atZone(id).toLocalDate() == localDate) {
                                list2.add(hour)
                            }
                        }
                    }
                }
            }
            changed3 = mapped
            composer2.l0(changed3)
        }
        val filtered = changed3 as List<*>
        composer2.q(false)
        val size1d = e1_2.d(companion, 1.0f)
        val modifier3 = w0_2.x(size1d, 0.0f, 16.0f, 0.0f, 0.0f, 13)
        val spaced = S3.p_2.g(8.0f)
        val alignment = N4.c_2.m
        val boxMeasure = F_2.a(spaced, alignment, composer2, 6)
        val componentLayout = java.lang.Long.hashCode(composer2.T)
        val midLayout = composer2.m()
        val helpers3dOutput = K8.g_2.C(modifier3, composer2)
        val anchorFactory = n5.h_2.b
        composer2.e0()
        if (composer2.S) {
            composer2.l(anchorFactory)
        } else {
            composer2.o0()
        }
        k_2.v(boxMeasure, n5.h_2.f, composer2)
        k_2.v(midLayout, n5.h_2.e, composer2)
        k_2.l(composer2, componentLayout, n5.h_2.g)
        k_2.s(composer2, n5.h_2.h)
        k_2.v(helpers3dOutput, n5.h_2.d, composer2)
        val color2 = cardModifier(composer2)
        val contentPadding6 = cardColors(composer2)
        val lBlock12 = H4.k_2.c(-649376792, HourlyContentBlock(0, dayInfo, pick, id, filtered, selectedState, expanded), composer2)
        // The first card gets HourlyContentBlock with dayInfo, the pick, the zone, the filtered
        // hours, the index state and the expanded state.
        a6.e_2.e(color2, cardShape, contentPadding6, null, null, lBlock12, composer2, 196656, 24)
        // The second card hosts the day tabs (DayTabsContent). It shares dayInfo, the
        // zone, the selected index and the expanded state with the first card.
        a6.e_2.e(H3.P.b(cardModifier(composer2), null, 3), cardShape, cardColors(composer2), null, null, H4.k_2.c(-1580494817, DayTabsContent(dayInfo, id, selectedState, expanded), composer2), composer2, 196656, 24)
        composer2.q(true)
        modifier2 = companion
    }
    val update6 = composer2.s()
    // When s() returns non-null, its d receives a RecomposeLambda with dayInfo, the chosen
    // modifier and i.
    if (update6 != null) {
        update6.d = RecomposeLambda(dayInfo, modifier2, i, 2)
    }
}

/**
 * Builds P from the fields k, c_3, k and k of O1.c0(composer), so three of the four arguments
 * share field k. Each call reads O1.c0 again.
 */
fun cardColors(
    composer: Composer
): CardColors {
    var newColors: CardColors
    val composer2 = composer
    composer2.a0(1074150803)
    val flag = O1.c0(composer2).k
    val flag4 = O1.c0(composer2).c_3
    val flag6 = O1.c0(composer2).k
    val flag8 = O1.c0(composer2).k
    newColors = P(flag, flag4, flag8, flag6)
    composer2.q(false)
    return newColors
}

/**
 * Chains e1_2.d with 1.0f, clipping to cardShape, a background from field k and a border of 1.0f
 * in field o. The second card wraps this result in H3.P.b, and the first card uses it unchanged.
 */
fun cardModifier(
    composer: Composer
): Modifier {
    var baseModifier: Modifier
    val element = N4.p_2.x
    val composer2 = composer
    composer2.a0(-1521301076)
    val fullWidth = e1_2.d(element, 1.0f)
    val clipped = R4.h_2.b(fullWidth, cardShape)
    val backgroundColor = O1.c0(composer2).k
    val background = A_2.d(clipped, backgroundColor, cardShape)
    val borderColor = O1.c0(composer2).o
    baseModifier = A_2.e(background, 1.0f, borderColor, cardShape)
    composer2.q(false)
    return baseModifier
}
