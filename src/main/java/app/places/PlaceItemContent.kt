/*
 * Draws one entry of a lazy list, serving several element types from one class by the integer
 * given at construction. Each call merges change bits for the scope and index into a local flag
 * word. It then either takes the skip path or reads items[index], casts it to the type for that
 * kind, and passes it to a matching composable. Every branch builds a click callback that sends
 * the fetched element to onItemClick. That callback is kept from the composer unless onItemClick
 * or the element changed.
 */
package app.places

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.grok.util.GrokUtilKt
import app.ui.util.ComposeUtils
import app.grok.recentlydeleted.Item
import conversation.HistoryComposables
import app.highlights.HighlightsFollowUpSuggestion
import icons.IconSpec
import grok.memories.ui.MemoriesScreens
import grok.memories.ui.MemoryItem
import app.compose.chat.PersonalityScreens
import app.voice2.Personality
import app.voice2.Voice
import app.chat4.PlaceInfo
import app.suggestions.SearchSuggestion
import stringres.ComposeErrors
import app.layout.UiComponents
import voiceui.ActionCards
import z4.C
import z4.T
import z4.S
import z4.a0
import z4.s
import z4.q
import z4.g
import z4.e
import z4.d
import z4.i
import z4.N
import z4.l0
import z4.e0
import z4.l
import z4.o0
import z4.m
import z4.Q

// Renders one lazy-list item; [kind] selects the item type and the composable that draws it.
class PlaceItemContent(
    @JvmField val items: List<*>,
    @JvmField val kind: Int,
    @JvmField val onItemClick: (Any?) -> Unit
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Arguments arrive untyped: p1 must be a LazyItemScope scope, p2 a Number index, p3 a Composer and p4 a
     * Number of flags. A mismatched type throws ClassCastException in every branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Values 0 to 6 each pick a fixed element type, and any other value, including negatives,
        // takes the else branch. Each branch repeats the same preamble up to the skip check.
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val c = p3 as Composer
                var dirty = (p4 as Number).toInt()
                // Bits 1 and 2 hold the scope state. When the caller left them at zero, c.g(scope)
                // decides: true records 4, false records 2. A value the caller supplied is never
                // overwritten.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (c.g(scope)) 4 else 2)
                }
                // Bits 4 and 5 do the same for the index: c.e(index) true sets 0x20, false sets
                // 0x10.
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (c.e(index)) 0x20 else 0x10)
                }
                // Mask 0x93 keeps bit 0, bit 7 and the low bit of each slot. Example: p4 = 0x80
                // with both checks false gives dirty 0x92, so the second argument is false. p4 = 0
                // with both checks false gives 0x12, so the argument is true. When Q returns
                // false, the else branch calls app.init.T() instead of drawing.
                if (app.init.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
                    // A bad index throws IndexOutOfBoundsException, and a different element type
                    // throws ClassCastException. items is read on each call, so the list given at
                    // construction must match the indices the lazy list passes in.
                    val item = items[index] as PlaceInfo
                    c.a0(914721927)
                    val padding = PlaceList.padding
                    // The lambda captures the element, not the index, so a click reports the
                    // element that was drawn.
                    val onClick = PlaceItemContent@{
                        val place = item
                        onItemClick.invoke(place)
                    }
                    c.a0(-1633490746)
                    // Reuses the remembered click callback unless the callback or the item changed.
                    val changedKey = c.g(onItemClick) or c.g(item)
                    val next = app.init.N()
                    // The fresh lambda is passed to c.l0 and used when the key check found a
                    // change or N() returned the sentinel z4.o_2.a. Otherwise the value from N()
                    // is cast and reused. A stored value that is not a Function0 would throw
                    // ClassCastException here.
                    val onClickWrapper = if (changedKey || next === z4.o_2.a) {
                        val wrapper: Function0<Unit> = onClick
                        c.l0(wrapper)
                        wrapper
                    } else {
                        next as Function0<Unit>
                    }
                    // This q(false) follows the a0(-1633490746) above. The final q(false) follows
                    // the a0 at the start of the branch, and every branch keeps that pairing.
                    c.q(false)
                    // Only the element and the callback vary; the flag argument is the constant
                    // 48, not derived from dirty.
                    PlaceComposables.placeItem(item, onClickWrapper, c, 48)
                    c.q(false)
                } else {
                    // No element is read on this path, so an index past the end of items does not
                    // throw here.
                    app.init.T()
                }
            }
            // Memory rows use the same preamble as kind 0 and expect a MemoryItem at the index.
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val c = p3 as Composer
                var dirty = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (c.g(scope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (c.e(index)) 0x20 else 0x10)
                }
                if (app.init.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
                    val memory = items[index] as MemoryItem
                    c.a0(-172758516)
                    val onClick = PlaceItemContent@{
                        val item = memory
                        onItemClick.invoke(item)
                    }
                    c.a0(-1633490746)
                    val changedKey = c.g(onItemClick) or c.g(memory)
                    val next = app.init.N()
                    val onClickWrapper = if (changedKey || next === z4.o_2.a) {
                        val wrapper: Function0<Unit> = onClick
                        c.l0(wrapper)
                        wrapper
                    } else {
                        next as Function0<Unit>
                    }
                    c.q(false)
                    // Unlike most branches, the row also gets a modifier built from scope through
                    // LazyItemScope.b. It wraps S3.e1_2.d(N4.p_2.x, 1f) with the 16f and 0f
                    // arguments.
                    MemoriesScreens.MemoryItemRow(
                        memory,
                        onClickWrapper,
                        LazyItemScope.b(
                            scope,
                            S3.w0_2.v(
                                S3.e1_2.d(N4.p_2.x, 1f),
                                16f, 0f, 2
                            )
                        ),
                        c,
                        0
                    )
                    c.q(false)
                } else {
                    app.init.T()
                }
            }
            // History entries expect an Item. Its historyItem and isLoading fields feed the row,
            // while a click reports the whole Item.
            2 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val c = p3 as Composer
                var dirty = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (c.g(scope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (c.e(index)) 0x20 else 0x10)
                }
                if (app.init.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
                    val pair = items[index] as Item
                    c.a0(-942753921)
                    val historyItem = pair.historyItem
                    val modifier = LazyItemScope.b(scope, N4.p_2.x)
                    val onClick = PlaceItemContent@{
                        onItemClick.invoke(pair)
                    }
                    c.a0(-1633490746)
                    // This branch checks the element with c.i, while the other branches use c.g.
                    // Both checks always run because Kotlin's or on Booleans does not
                    // short-circuit.
                    val changedKey = c.g(onItemClick) or c.i(pair)
                    val next = app.init.N()
                    val onClickWrapper = if (changedKey || next === z4.o_2.a) {
                        val wrapper: Function0<Unit> = onClick
                        c.l0(wrapper)
                        wrapper
                    } else {
                        next as Function0<Unit>
                    }
                    c.q(false)
                    // Only historyItem, the callback, the modifier and isLoading vary per element;
                    // every other argument, including 24576 and 456, is constant.
                    HistoryComposables.HistoryItem(
                        historyItem,
                        onClickWrapper,
                        modifier,
                        null,
                        false,
                        pair.isLoading,
                        false,
                        null,
                        null,
                        c,
                        24576,
                        456
                    )
                    c.q(false)
                } else {
                    app.init.T()
                }
            }
            // Search suggestions expect a SearchSuggestion at the index.
            3 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val c = p3 as Composer
                var dirty = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (c.g(scope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (c.e(index)) 0x20 else 0x10)
                }
                if (app.init.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
                    val suggestion = items[index] as SearchSuggestion
                    c.a0(895357010)
                    val modifier = LazyItemScope.b(scope, N4.p_2.x)
                    val onClick = PlaceItemContent@{
                        val s = suggestion
                        onItemClick.invoke(s)
                    }
                    c.a0(-1633490746)
                    val changedKey = c.g(onItemClick) or c.g(suggestion)
                    val next = app.init.N()
                    val onClickWrapper = if (changedKey || next === z4.o_2.a) {
                        val wrapper: Function0<Unit> = onClick
                        c.l0(wrapper)
                        wrapper
                    } else {
                        next as Function0<Unit>
                    }
                    c.q(false)
                    // The callback is not passed as its own argument here. It is folded into the
                    // modifier through K3.N_2.d together with the scope-derived modifier.
                    ComposeUtils.ComposeErrorMessage(
                        suggestion,
                        K3.N_2.d(modifier, false, null, null, onClickWrapper, 15),
                        c,
                        0
                    )
                    c.q(false)
                } else {
                    app.init.T()
                }
            }
            // Icon tiles are the only branch that calls c.e0(), so this branch closes with an
            // extra q(true) before its final q(false).
            4 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val c = p3 as Composer
                var dirty = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (c.g(scope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (c.e(index)) 0x20 else 0x10)
                }
                if (app.init.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
                    val icon = items[index] as IconSpec
                    c.a0(1249826603)
                    // Emits a layout node wrapping the icon tile.
                    val boxResult = S3.F_2.a(S3.p_2.c, N4.c_2.m, c, 0)
                    val hashCode = app.init.T.hashCode()
                    val currentCompleted = c.m()
                    val modifierState = K8.g_2.C(N4.p_2.x, c)
                    val factoryVal = n5.h_2.b
                    c.e0()
                    // app.init.S chooses between c.l(factoryVal) and c.o0(); the five k_2 calls
                    // after it run on both paths.
                    if (app.init.S) {
                        c.l(factoryVal)
                    } else {
                        c.o0()
                    }
                    // These calls hand the box result, the value from c.m(), the hash from
                    // app.init.T and the modifier from K8.g_2.C to the composer. Each is paired
                    // with a different n5.h_2 field.
                    z4.k_2.v(boxResult, n5.h_2.f, c)
                    z4.k_2.v(currentCompleted, n5.h_2.e, c)
                    z4.k_2.l(c, hashCode, n5.h_2.g)
                    z4.k_2.s(c, n5.h_2.h)
                    z4.k_2.v(modifierState, n5.h_2.d, c)
                    // The tile's own modifier starts from N4.p_2.x with 1f. Like kind 3, it
                    // receives the callback through K3.N_2.d rather than as a separate argument.
                    val modifier = S3.e1_2.d(N4.p_2.x, 1f)
                    val onClick = PlaceItemContent@{
                        onItemClick.invoke(icon)
                    }
                    c.a0(-1633490746)
                    val changedKey = c.g(onItemClick) or c.g(icon)
                    val next = app.init.N()
                    val onClickWrapper = if (changedKey || next === z4.o_2.a) {
                        val wrapper: Function0<Unit> = onClick
                        c.l0(wrapper)
                        wrapper
                    } else {
                        next as Function0<Unit>
                    }
                    c.q(false)
                    UiComponents.IconTile(
                        icon,
                        K3.N_2.d(modifier, false, null, null, onClickWrapper, 15),
                        c,
                        0
                    )
                    // This q(true) follows the c.e0() call above. Removing it, or swapping it with
                    // the next q(false), breaks the pairing the other branches keep.
                    c.q(true)
                    c.q(false)
                } else {
                    app.init.T()
                }
            }
            // Voice cards take their name, description, selection state and lock flag from the
            // Voice element.
            5 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val c = p3 as Composer
                var dirty = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (c.g(scope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (c.e(index)) 0x20 else 0x10)
                }
                if (app.init.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
                    val voice = items[index] as Voice
                    c.a0(-665829100)
                    val nameStr = voice.name
                    var id = voice.id
                    // Known voice ids use a localized description; others use the server's text.
                    val descStr = when (id) {
                        "Ara" -> ComposeErrors.groupedString(c, 1225450851, 2131821250, c, false)
                        "Grok" -> ComposeErrors.groupedString(c, 1225453539, 2131821252, c, false)
                        "leo" -> ComposeErrors.groupedString(c, 1225456227, 2131821251, c, false)
                        "eve" -> ComposeErrors.groupedString(c, 1225458922, 2131821255, c, false)
                        "xai_sal" -> ComposeErrors.groupedString(c, 1225461830, 2131821254, c, false)
                        else -> {
                            // Ids not listed above call a0 and q(false) back to back and take
                            // voice.description as is. Matching is exact and case-sensitive, so an
                            // id differing only in case falls here.
                            c.a0(1225464790)
                            c.q(false)
                            voice.description
                        }
                    }
                    // Only one of the five listed ids is marked locked. The lock does not alter
                    // the click callback, which is built the same way for every voice.
                    val isLocked = id == "leo"
                    c.a0(-1633490746)
                    val changedKey = c.g(onItemClick) or c.g(voice)
                    val next = app.init.N()
                    // Here the callback lambda is created only when it will be stored. The other
                    // branches create it before the check.
                    val onClickWrapper = if (changedKey || next === z4.o_2.a) {
                        val wrapper: Function0<Unit> = PlaceItemContent@{
                            onItemClick.invoke(voice)
                        }
                        c.l0(wrapper)
                        wrapper
                    } else {
                        next as Function0<Unit>
                    }
                    c.q(false)
                    ActionCards.ActionCard(
                        nameStr,
                        descStr,
                        voice.selected,
                        isLocked,
                        null,
                        onClickWrapper,
                        c,
                        0
                    )
                    c.q(false)
                } else {
                    app.init.T()
                }
            }
            // Personality cards pass the whole Personality to the card, and a click reports it
            // unchanged.
            6 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val c = p3 as Composer
                var dirty = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (c.g(scope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (c.e(index)) 0x20 else 0x10)
                }
                if (app.init.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
                    val personality = items[index] as Personality
                    c.a0(757237718)
                    val onClick = PlaceItemContent@{
                        onItemClick.invoke(personality)
                    }
                    c.a0(-1633490746)
                    val changedKey = c.g(onItemClick) or c.g(personality)
                    val next = app.init.N()
                    val onClickWrapper = if (changedKey || next === z4.o_2.a) {
                        val wrapper: Function0<Unit> = onClick
                        c.l0(wrapper)
                        wrapper
                    } else {
                        next as Function0<Unit>
                    }
                    c.q(false)
                    PersonalityScreens.PersonalityCard(
                        personality,
                        onClickWrapper,
                        null,
                        c,
                        0
                    )
                    c.q(false)
                } else {
                    app.init.T()
                }
            }
            else -> {
                // Any kind outside 0 to 6 lands here. A wrong kind value therefore shows up as a
                // ClassCastException at the element cast, not as an error about kind.
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val c = p3 as Composer
                var dirty = (p4 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (c.g(scope)) 4 else 2)
                }
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (c.e(index)) 0x20 else 0x10)
                }
                if (app.init.Q(dirty and 1, (dirty and 0x93) != 0x92)) {
                    val chipJson = items[index] as HighlightsFollowUpSuggestion
                    c.a0(-1309493813)
                    // Only the label is drawn; a click still reports the whole
                    // HighlightsFollowUpSuggestion.
                    val label = chipJson.label
                    val onClick = PlaceItemContent@{
                        onItemClick.invoke(chipJson)
                    }
                    c.a0(-1633490746)
                    val changedKey = c.g(onItemClick) or c.g(chipJson)
                    val next = app.init.N()
                    val onClickWrapper = if (changedKey || next === z4.o_2.a) {
                        val wrapper: Function0<Unit> = onClick
                        c.l0(wrapper)
                        wrapper
                    } else {
                        next as Function0<Unit>
                    }
                    c.q(false)
                    // The label and callback go to AnimatedActionButton with the leading 384 and a
                    // modifier from S3.w0_2.u built with 16f and 4f. This call passes no flag
                    // argument.
                    GrokUtilKt.AnimatedActionButton(
                        384,
                        S3.w0_2.u(16f, 4f, N4.p_2.x),
                        label,
                        onClickWrapper,
                        c
                    )
                    c.q(false)
                } else {
                    app.init.T()
                }
            }
        }
    }
}
