package app.places

import S3.w0_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import z4.C
import z4.T
import z4.a0
import z4.c0
import z4.s
import z4.q
import z4.g
import z4.h
import z4.i
import z4.N
import z4.l0
import z4.d

/**
 * Padding serves both as the gap between items and as the list's content padding. Changing it
 * changes both.
 */
object PlaceList {
    @JvmField
    val padding = 12f

    @JvmField
    val maxWidth = 320f

    // Horizontal lazy list of places, spaced and padded by [padding].
    @JvmStatic
    fun PlacesRow(
        places: List<*>,
        listState: LazyListState,
        onPlaceClick: (Any?) -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int
    ) {
        val c = composer
        c.c0(-96770689)
        // Flags use two bits per parameter: places 2/4 (mask 0x6), listState 16/32, onPlaceClick
        // 128/256 and modifier 1024/2048. A slot is filled only when the caller's changed leaves
        // it zero.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (c.g(places)) 4 else 2)
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (c.g(listState)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (c.i(onPlaceClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (c.g(modifier)) 2048 else 1024)
        }
        // The body is skipped only when all four slots hold their low value (2+16+128+1024 =
        // 1170), bit 0 is clear and the composer can skip.
        if ((dirty and 0x493) == 1170 && c.C()) {
            c.T()
        } else {
            // Shifting right by 3 moves listState's slot to bits 0x6. For example, 32 becomes 4.
            val flingBehavior = k3.d_2.b0(listState, c, dirty shr 3 and 0xe)
            val arrangement = S3.p_2.a
            val spacing = padding
            val horizontalArrangement = S3.p_2.g(spacing)
            val contentPadding = w0_2.a(spacing, 0f, 2)
            c.a0(-1633490746)
            // Rebuilds the list content only when the places or the click callback changed.
            val invalid = (if ((dirty and 0xe) == 4) 1 else 0) or (if ((dirty and 0x380) != 256) 0 else 1)
            var content = c.N()
            // Content is rebuilt when the places slot is exactly 4, when the click slot is exactly
            // 256, or when the stored value is the z4.o_2.a marker.
            if (invalid != 0 || content === z4.o_2.a) {
                content = PlacesRowContent(places, onPlaceClick)
                c.l0(content)
            }
            @Suppress("UNCHECKED_CAST")
            val itemContent = content as Function1<Any?, Unit>
            c.q(false)
            B9.i_2.h(
                modifier,
                listState,
                contentPadding,
                false,
                horizontalArrangement,
                null,
                flingBehavior,
                false,
                null,
                itemContent,
                c,
                dirty shr 9 and 0xe or 0x6180 or (dirty and 0x70),
                424
            )
        }
        // The restart block reruns the row with the caller's original changed, not dirty.
        val scope = c.s()
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> PlacesRow(places, listState, onPlaceClick, modifier, next, z4.k_2.z(changed or 1)) }
        }
    }
}
