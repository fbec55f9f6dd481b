/*
 * Draws a MarkdownNode tree as rich text by calling composables by hand on an AppComposer. Each
 * function opens a restart group, works out which arguments changed, and skips its body when
 * nothing did. It then registers a RichTextRestarter or RichTextDefaultsRestart so the composer
 * can call it again. renderRichText remembers one MarkdownAnimationState and passes it to
 * renderRichTextInternal. renderRichTextWithOptions takes the state from its caller and renders
 * each child of a node. renderRichTextInternal gives nodeOverride the first chance at a node and
 * otherwise hands it to RenderSupport.renderNode.
 */
@file:JvmName("MiscUtilsKt")

package app.util3

// Moved out of MiscUtilsKt.kt (a merged file of unrelated helpers) so that it builds on its own.

import cards.RichTextDefaultsRestart
import composables.ComposableLambdas
import mdmodel.MarkdownNode
import mdmodel.SupportRenderedType
import richtext.RichTextScope
import render.RenderSupport
import styledtext.MarkdownAnimationState
import styledtext.RichTextRenderOptions
import richtextui.RichTextChildContent
import richtextui.RichTextRestarter
import runtime.AppComposer
import runtime.ComposerHandle
import runtime.ComposerSlots
import tree.NodeSequences
import runtime.endGroup
import runtime.block

/**
 * Renders the children of node, not node itself, each through renderRichTextInternal; a null node
 * renders nothing.
 */
fun renderRichTextWithOptions(
    scope: RichTextScope,
    node: MarkdownNode?,
    nodeOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    renderOptions: RichTextRenderOptions,
    animationState: MarkdownAnimationState,
    renderSupport: RenderSupport?,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    // The cast fails for a null handle or for any ComposerHandle that is not an AppComposer.
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(-1690834647)
    // Each argument has its own bit slot in changed. When the caller left a slot zero, the
    // composer is asked, and the slot gets its higher value if the argument changed and its lower
    // one if not: for scope, 4 or 2 within mask 6.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(node)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(nodeOverride)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(childOverride)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // Bit 0x8000 picks the check used for renderOptions: changed when it is clear,
        // changedInstance when it is set.
        val optionsChanged =
            if ((changed and 0x8000) == 0) composer.changed(renderOptions) else composer.changedInstance(renderOptions)
        dirty = dirty or (if (optionsChanged) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(animationState)) 131072 else 65536)
    }
    val dirty2 = if ((0x180000 and changed) == 0) {
        val supportChanged =
            if ((0x200000 and changed) == 0) composer.changed(renderSupport) else composer.changedInstance(renderSupport)
        dirty or (if (supportChanged) 1048576 else 524288)
    } else {
        dirty
    }
    // 599186 is 0x92492, the OR of the lower values 2, 16, 128, 1024, 8192, 65536 and 524288. The
    // body is skipped only while the composer is skipping, every argument reported unchanged and
    // bit 0 is clear.
    if ((0x92493 and dirty2) == 599186 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val children = if (node != null) NodeSequences.children(node, false) else null
        if (children != null) {
            for (child in children) {
                // The node slot (0x70) is left out of the passed flags because each call gets a
                // child rather than node, so renderRichTextInternal checks the child itself; the
                // other slots are forwarded and 0x8000 is set.
                renderRichTextInternal(
                    scope, child, nodeOverride, childOverride, renderOptions, animationState,
                    renderSupport, composer,
                    (dirty2 and 0x1f8e) or 0x8000 or (0xe000 and dirty2) or (0x70000 and dirty2) or (0x380000 and dirty2),
                )
            }
        }
    }
    // A returned restart scope gets a block holding every argument and the original changed, so a
    // recomposition calls this function again with them.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = RichTextRestarter(
            scope, node, nodeOverride, childOverride, renderOptions, animationState, renderSupport, changed, 3,
        )
    }
}

/**
 * Keeps its own animation state and otherwise forwards to renderRichTextInternal.
 */
fun renderRichText(
    scope: RichTextScope,
    node: MarkdownNode?,
    nodeOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    renderOptions: RichTextRenderOptions,
    renderSupport: RenderSupport?,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(1927132351)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(node)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(nodeOverride)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(childOverride)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        val optionsChanged =
            if ((changed and 0x8000) == 0) composer.changed(renderOptions) else composer.changedInstance(renderOptions)
        dirty = dirty or (if (optionsChanged) 16384 else 8192)
    }
    // Here renderSupport takes the slot at 0x30000, one position earlier than in the other two
    // functions, which put animationState there.
    if ((changed and 0x30000) == 0) {
        val supportChanged =
            if ((0x40000 and changed) == 0) composer.changed(renderSupport) else composer.changedInstance(renderSupport)
        dirty = dirty or (if (supportChanged) 131072 else 65536)
    }
    if ((0x12493 and dirty) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        }
        composer.endDefaults()
        // The remembered value persists across recompositions in the composer's slots, so the same
        // MarkdownAnimationState is reused; a new one is created only while the slot is still
        // EMPTY.
        composer.startReplaceGroup(1849434622)
        var remembered = composer.rememberedValue()
        if (remembered === ComposerSlots.EMPTY) {
            remembered = MarkdownAnimationState()
            composer.updateRememberedValue(remembered)
        }
        val animationState = remembered as MarkdownAnimationState
        composer.endGroup(false)
        // 0x30000 fills the animationState slot, so the callee does not compare it. (dirty shl 3)
        // and 0x380000 moves the renderSupport slot up three bits to its position there: a changed
        // value of 131072 becomes 1048576.
        renderRichTextInternal(
            scope, node, nodeOverride, childOverride, renderOptions, animationState, renderSupport, composer,
            0x30000 or (dirty and 0xe) or (dirty and 0x70) or (dirty and 0x380) or (dirty and 0x1c00) or 0x8000 or
                (0xe000 and dirty) or ((dirty shl 3) and 0x380000),
        )
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // This restart block carries no animation state; a rerun reads it back from the remembered
        // slot.
        restartScope.block = RichTextDefaultsRestart(
            scope, node, nodeOverride, childOverride, renderOptions, renderSupport, changed,
        )
    }
}

/**
 * Renders one node: nodeOverride first, then RenderSupport.renderNode with a remembered
 * child-content lambda. Every return path ends the restart group opened below and sets a
 * RichTextRestarter, so group starts and ends stay balanced.
 */
fun renderRichTextInternal(
    scope: RichTextScope,
    node: MarkdownNode?,
    nodeOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    childOverride: Function4<Any?, Any?, Any?, Any?, Any?>?,
    renderOptions: RichTextRenderOptions,
    animationState: MarkdownAnimationState,
    renderSupport: RenderSupport?,
    composerHandle: ComposerHandle?,
    changed: Int,
) {
    val composer = composerHandle as AppComposer
    composer.startRestartGroup(1928067871)
    var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(node)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(nodeOverride)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(childOverride)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        val optionsChanged =
            if ((changed and 0x8000) == 0) composer.changed(renderOptions) else composer.changedInstance(renderOptions)
        dirty = dirty or (if (optionsChanged) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(animationState)) 131072 else 65536)
    }
    val dirty2 = if ((changed and 0x180000) == 0) {
        val supportChanged =
            if ((0x200000 and changed) == 0) composer.changed(renderSupport) else composer.changedInstance(renderSupport)
        dirty or (if (supportChanged) 1048576 else 524288)
    } else {
        dirty
    }
    if ((0x92493 and dirty2) == 599186 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // A null node draws nothing but still closes the restart group before returning.
        if (node == null) {
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = RichTextRestarter(
                    scope, node, nodeOverride, childOverride, renderOptions, animationState, renderSupport, changed, 0,
                )
            }
            return
        }
        composer.startReplaceGroup(1742331216)
        val handled: Boolean?
        if (nodeOverride == null) {
            handled = null
        } else {
            // The override receives the node, a remembered lambda that renders its children, the
            // composer and flags. In those flags the node's bits move from 0x70 down to 0xe to
            // match its first position. Its result is read as Boolean?.
            handled = nodeOverride.invoke(
                node,
                ComposableLambdas.remember(
                    1934198537,
                    RichTextChildContent(scope, nodeOverride, childOverride, renderOptions, animationState, renderSupport, 0),
                    composer,
                ),
                composer,
                ((dirty2 shr 3) and 0xe) or 0x30 or (dirty2 and 0x380),
            ) as Boolean?
        }
        composer.endGroup(false)
        // Only true counts as handled; false or null falls through to the default rendering.
        if (handled == true) {
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = RichTextRestarter(
                    scope, node, nodeOverride, childOverride, renderOptions, animationState, renderSupport, changed, 1,
                )
            }
            return
        }
        // 0x180000 and 0x8000 are set outright; the remaining slots are copied from dirty2.
        val childFlags = (dirty2 and 0xe) or 0x180000 or (dirty2 and 0x70) or (dirty2 and 0x380) or (dirty2 and 0x1c00) or
            0x8000 or (dirty2 and 0xe000) or (dirty2 and 0x70000)
        // Both branches make the same renderNode call, but in separate replace groups with
        // differently keyed child lambdas. Switching between a SupportRenderedType node with a
        // RenderSupport and any other case therefore replaces the remembered content rather than
        // reusing it.
        if (renderSupport != null && node.type is SupportRenderedType) {
            composer.startReplaceGroup(-1821942776)
            val children = ComposableLambdas.remember(
                -1017999666,
                RichTextChildContent(scope, nodeOverride, childOverride, renderOptions, animationState, renderSupport, 1),
                composer,
            )
            RenderSupport.renderNode(scope, node, childOverride, renderOptions, animationState, children, composer, childFlags)
            composer.endGroup(false)
        } else {
            composer.startReplaceGroup(-1821429788)
            val children = ComposableLambdas.remember(
                631969769,
                RichTextChildContent(scope, nodeOverride, childOverride, renderOptions, animationState, renderSupport, 2),
                composer,
            )
            RenderSupport.renderNode(scope, node, childOverride, renderOptions, animationState, children, composer, childFlags)
            composer.endGroup(false)
        }
    }
    // Reached after a skip or a normal render; the early returns above close the group themselves.
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.block = RichTextRestarter(
            scope, node, nodeOverride, childOverride, renderOptions, animationState, renderSupport, changed, 2,
        )
    }
}
