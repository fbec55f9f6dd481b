// The app's code names Compose runtime's Composer under several names (runtime.Composer,
// runtime.ComposerImpl, ...). All of them are the runtime's Composer; the members that the
// decompiled calls use under other names are the extensions below, each forwarding to the
// runtime member it stands for.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("NOTHING_TO_INLINE", "FunctionName")

package runtime

import androidx.compose.runtime.Composer as RtComposer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope

typealias Composer = RtComposer
typealias ComposerImpl = RtComposer

/** Closes the group opened last: a node's group when [isNode], else a replace group. */
fun RtComposer.end(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

fun RtComposer.endGroup(isNode: Boolean) = end(isNode)

fun RtComposer.startGroup(key: Int) = startReplaceGroup(key)

fun RtComposer.beginReplaceGroup(key: Int) = startReplaceGroup(key)

fun RtComposer.beginRestartGroup(key: Int): RtComposer = startRestartGroup(key)

fun RtComposer.finishRestartGroup(): ScopeUpdateScope? = endRestartGroup()

fun RtComposer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun RtComposer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

fun RtComposer.isSkipping(): Boolean = skipping

fun RtComposer.getSkipping(): Boolean = skipping

fun RtComposer.skipping(): Boolean = skipping

fun RtComposer.canSkip(): Boolean = skipping

fun RtComposer.skipToEnd() = skipToGroupEnd()

fun RtComposer.isInserting(): Boolean = inserting

fun RtComposer.getInserting(): Boolean = inserting

fun RtComposer.defaultsInvalid(): Boolean = defaultsInvalid

fun RtComposer.isDefaultsInvalid(): Boolean = defaultsInvalid

fun RtComposer.getDefaultsInvalid(): Boolean = defaultsInvalid

/** Decompiled order: the low flag bit first, then whether any parameter changed. */
fun RtComposer.shouldRecompose(flags: Int, parametersChanged: Boolean): Boolean =
    shouldExecute(parametersChanged, flags)

fun RtComposer.updateRemembered(value: Any?) = updateRememberedValue(value)

fun RtComposer.hasChanged(value: Any?): Boolean = changed(value)

fun RtComposer.hasChangedInstance(value: Any?): Boolean = changedInstance(value)

fun RtComposer.changedFlag(value: Boolean): Boolean = changed(value)

fun RtComposer.changedBoolean(value: Boolean): Boolean = changed(value)

fun RtComposer.changedInt(value: Int): Boolean = changed(value)

fun RtComposer.changedLong(value: Long): Boolean = changed(value)

fun RtComposer.changedFloat(value: Float): Boolean = changed(value)


/**
 * Runs a composable block with an explicit composer, for the decompiled calls that hold a
 * composer but no composable context: a composable lambda is a (Composer, Int) function.
 */
@Suppress("UNCHECKED_CAST")
fun <T> callComposable(composer: RtComposer, block: @androidx.compose.runtime.Composable () -> T): T =
    (block as Function2<RtComposer, Int, T>).invoke(composer, 0)
