/*
 * Several one-argument callbacks of the chart share one function class; kind selects the branch,
 * and the two captured values, a packed Long and a target object, are read differently by each
 * branch. Kind 0 maps a chart layout result to a draw-behind modifier that paints the bars, and
 * kind 1 moves a drag handler to an animated position shifted by the offset and then notifies it.
 * Every other kind passes a bitmap, the offset and a draw context to another function and returns
 * its result.
 */
package app.barchart

import animation.AnimatableValue
import draw.DrawModifiers
import drawing.DrawContext
import gestures.DragHandler
import graphics.Bitmap
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt
import deflate.BaseModifier
import units.PackedOffset

/**
 * Single-argument callbacks of the chart; [kind] selects which one runs.
 */
class LayoutResultMapper : Function1<Any?, Any?> {
    val kind: Int
    val offset: Long
    val target: Any?

    constructor(offset: Long, spec: ChartSpec?) {
        // This constructor fixes kind 0 and keeps the offset as the default bar color.
        kind = 0
        this.offset = offset
        target = spec
    }

    constructor(target: Any?, offset: Long, kind: Int) {
        this.kind = kind
        this.target = target
        this.offset = offset
    }

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val layoutResult = p0 as ChartLayoutResult
                val base = BaseModifier.instance
                val spec = target as ChartSpec
                val width = spec.width
                val defaultColor = offset
                val highlight = spec.highlight
                // The highlight color, when set, replaces the default bar color
                val barColor = if (highlight != null) highlight.value else defaultColor
                // The geometry must be non-null; a null value throws NullPointerException here.
                val geometry = spec.geometry!!
                return DrawModifiers.drawBehind(
                    base, BarDrawer(layoutResult.layout, geometry, layoutResult.bars, barColor, defaultColor, width)
                )
            }
            1 -> {
                // The animated packed offset plus the captured offset gives the new position;
                // onChange is invoked only after the move.
                val position = PackedOffset.add(((p0 as AnimatableValue).value() as PackedOffset).packed, offset)
                val flags = DragHandler.flags
                val handler = target as DragHandler
                handler.move(position)
                handler.onChange.invoke()
                return Unit
            }
            else -> {
                val drawContext = p0 as DrawContext
                return TeamPresenceComponentKt.e(target as Bitmap, offset, drawContext)
            }
        }
    }
}
