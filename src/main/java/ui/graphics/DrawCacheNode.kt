/*
 * Holds a draw block and caches the result it produces in a CacheDrawScope, and registers itself
 * as that scope's owner when constructed. Each h call first rebuilds the cached result when
 * drawCached is false, then runs the result's block against the given draw scope. resetDrawCache
 * releases any animation and drops the cached result, and five of the overrides route to it, so
 * each of them forces a rebuild on the next h call.
 */
package ui.graphics

import N4.r_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.compose.lambdas.RememberHelper
import app.coroutines.TaskLambda
import app.render.CacheDrawLambda
import app.util.AppHelpers
import n5.N_2
import n5.l
import n5.n_2
import n5.p_2
import n5.q0

public class DrawCacheNode(
    drawHolder: CacheDrawScope,
    drawBlock: Function1<*, *>,
) : r_2(), q0, FeedbackEvent, p_2 {

    public val drawHolder: CacheDrawScope
    public var drawBlock: Function1<*, *>
    /**
     * Set only after a rebuild leaves a non-null drawResult, and resetDrawCache clears both
     * together; the non-null assertion on the stored result relies on this pairing.
     */
    public var drawCached: Boolean = false
    public var animation: DorvoTraState? = null

    init {
        this.drawHolder = drawHolder
        this.drawBlock = drawBlock
        drawHolder.owner = this
        TaskLambda(this, 4)
    }

    override public fun V() {
        resetDrawCache()
    }

    override public fun a1() {
        this.animation?.release()
    }

    override public fun b0() {
        resetDrawCache()
    }

    override public fun b1() {
        resetDrawCache()
    }

    override public fun c(): Density = l.h(this).b1

    override public fun e() {
        resetDrawCache()
    }

    override public fun f(): Long {
        val node = l.e(this, 4)
        return AppHelpers.toRawBitsPacked(node.Z)
    }

    override public fun getLayoutDirection(): LayoutDirection {
        val node = l.h(this)
        return node.c1
    }

    override public fun h(drawScope: N_2) {
        if (!this.drawCached) {
            val currentDrawHolder = this.drawHolder

            // Rebuilds the cached draw result from the draw block.
            val drawSnapshot = CacheDrawLambda(2, this, currentDrawHolder)

            // Cleared first so that the null check below shows whether this rebuild produced a
            // result, rather than picking up an earlier one.
            currentDrawHolder.drawResult = null
            n_2.n(this, drawSnapshot)

            if (currentDrawHolder.drawResult != null) {
                this.drawCached = true
            } else {
                throw RememberHelper.newException("DrawResult not defined, did you forget to call onDraw?")
            }
        }

        val resultToExecute = this.drawHolder.drawResult!!
        resultToExecute.block.invoke(drawScope)
    }

    public fun resetDrawCache() {
        this.animation?.release()
        this.drawCached = false
        this.drawHolder.drawResult = null
        n_2.h(this)
    }

    override public fun w0() {
        resetDrawCache()
    }
}
