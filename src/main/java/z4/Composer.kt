// Compose runtime's Composer under the app's names (z4.Composer, z4.ComposerImpl).
// The extensions are the runtime members under their minified names.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("FunctionName", "ObjectPropertyName")

package z4

import androidx.compose.runtime.Composer as RtComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias Composer = RtComposer
typealias ComposerImpl = RtComposer

/** skipping */
fun RtComposer.C(): Boolean = skipping

/** skipToGroupEnd */
fun RtComposer.T() = skipToGroupEnd()

/** The current composite key hash code (Compose's compositeKeyHashCode). */
val RtComposer.T: Long get() = compositeKeyHashCode

/** inserting */
val RtComposer.S: Boolean get() = inserting

fun RtComposer.a0(key: Int) = startReplaceGroup(key)

fun RtComposer.c0(key: Int): RtComposer = startRestartGroup(key)

fun RtComposer.s(): ScopeUpdateScope? = endRestartGroup()

/** Closes the group opened last: a node's group when [isNode], else a replace group. */
fun RtComposer.q(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

fun RtComposer.g(value: Any?): Boolean = changed(value)

fun RtComposer.e(value: Int): Boolean = changed(value)

fun RtComposer.h(value: Boolean): Boolean = changed(value)

fun RtComposer.d(value: Float): Boolean = changed(value)

fun RtComposer.f(value: Long): Boolean = changed(value)

fun RtComposer.i(value: Any?): Boolean = changedInstance(value)

fun RtComposer.N(): Any? = rememberedValue()

fun RtComposer.l0(value: Any?) = updateRememberedValue(value)

fun RtComposer.e0() = startReusableNode()

fun RtComposer.Y() = startNode()

fun <T> RtComposer.l(factory: () -> T) = createNode(factory)

fun RtComposer.o0() = useNode()

fun RtComposer.m(): CompositionLocalMap = currentCompositionLocalMap

fun <T> RtComposer.k(local: CompositionLocal<T>): T = consume(local)

/** shouldExecute, in the decompiled order: the low flag bit first. */
fun RtComposer.Q(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

fun RtComposer.V() = startDefaults()

fun RtComposer.r() = endDefaults()

fun RtComposer.A(): Boolean = defaultsInvalid

/**
 * The block that recomposes the scope (`scope.d = block` after `s()`): updateScope. Written
 * only; the decompiled restart lambdas are Function2 of the composer and the changed int.
 */
var ScopeUpdateScope.d: (RtComposer, Int) -> Any?
    @Deprecated("write-only", level = DeprecationLevel.HIDDEN)
    get() = throw UnsupportedOperationException("a scope's update block is write-only")
    set(block) = updateScope { composer, changed -> block(composer, changed) }
