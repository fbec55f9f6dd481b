/*
 * Composes one of many fixed wrappers around a caller-supplied composable, chosen by the integer
 * variant given at construction. Every branch first uses the caller's change bits and the composer
 * to decide whether to run its body or skip to the end of its group. Many branches simply invoke
 * content. Others render it as text with a resolved style, nest it in a ContentContainer, or emit
 * a layout node whose measure policy and modifier differ per branch. Node branches keep one order:
 * start a reusable node, create or reuse it, set measure policy, locals, key hash and modifier,
 * run content, then end the node. ContentWrapper builds variants 0 and 1, and variant 4 builds
 * variant 3.
 */
package app.barchart

import com.google.android.gms.internal.measurement.O1

import common.ComposeContentPlaceholder
import common.ComposeErrorMessage
import containers.ContentContainer
import lambdas.ComposableLambda
import layout.BoxDefaults
import layout.BoxScopeImpl
import layout.PaddingModifiers
import layout.RowScopeImpl
import layout.SizeModifiers
import material.ComponentSizes
import material.Spacing
import app.ui6.TextComposable
import material.TypographyResolver
import measure.LayoutIds
import modifiers.isPerfLogcatEnabled
import node.ComposeNodeSetters
import runtime.Composer
import runtime.ComposerImpl
import runtime.ComposerUtils
import support.ComposeErrors
import text.TextStyle2
import tokens.ChartDimens
import tokens.TextTokens
import deflate.Alignment
import deflate.ModifierCompanion
import unit.PackedSize
import runtime.end
import runtime.currentLocalMap
import runtime.canSkip

/**
 * Composable wrapper around [content]; [variant] selects how the content is placed.
 * The low bits of `flags` tell whether the caller's arguments changed, so the group can be skipped.
 */
class ContentLambda2(val variant: Int, val content: Function2<Composer, Int, Unit>?) : Function2<Composer, Int, Unit> {
    /**
     * Any variant without its own case, including values above 22 or below 0, takes the else
     * branch. In the branches that test canSkip(), low bits equal to exactly 2 mean nothing
     * changed: flags 2 or 6 skip only when canSkip() is true, while flags 0, 1 or 3 always run the
     * body. Wherever content is invoked here, it gets flags 0.
     */
    override fun invoke(composer: Composer, flags: Int): Unit {
        when (variant) {
            22 -> {
                val composerImpl = composer as ComposerImpl
                // The composer receives bit 0 of flags and whether the low two bits differ from 2.
                // For flags 2 these are 0 and false; for flags 3 they are 1 and true. The body
                // runs only when shouldExecute returns true.
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // Resolves the primary typography token through the composer and copies it
                    // with 3 passed in one slot. That style and content go to TextComposable, so
                    // this branch never invokes content directly.
                    TextComposable(TextStyle2.copyWith(TypographyResolver.resolve(TextTokens.primary, composerImpl), 0L, 0L, null, null, 0L, null, null, 3, 0L, null, null, 0, 16744447), content, composerImpl, 0)
                } else {
                    // On a skip nothing inside the group is re-executed, and the group's earlier
                    // slots stay as they were; every else branch in this method relies on this.
                    composerImpl.skipToGroupEnd()
                }
            }
            16 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // The chain is built from the inside out: fillParent with false, then padding
                    // of Spacing.overlayPadding, then alignment to Alignment.overlay through
                    // BoxScopeImpl. The padding therefore applies to the filled modifier, and the
                    // alignment wraps both.
                    val modifier = BoxScopeImpl.instance.align(PaddingModifiers.padding(BoxScopeImpl.instance.fillParent(ModifierCompanion.instance, false), Spacing.overlayPadding), Alignment.overlay)
                    // This box policy uses Alignment.standard and false, the same pair as variants
                    // 21, 15, 17 and 20; variants 18 and 19 and the else branch differ.
                    val measurePolicy = BoxDefaults.measurePolicy(Alignment.standard, false)
                    // The key hash is read before the node starts, then compared below with the
                    // remembered value to decide whether the node must receive its new hash.
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    // Captures the composition locals in effect at this point so the node can be
                    // given them through setLocalMap.
                    val localMap = composerImpl.currentLocalMap()
                    // The modifier chain passes through isPerfLogcatEnabled with the composer, and
                    // only its result, not the raw chain, is set on the node.
                    val materialized = isPerfLogcatEnabled(modifier, composerImpl)
                    val factory = ComposeNodeSetters.factory
                    // Opens the node group; every path from here reaches the matching end(true)
                    // below.
                    composerImpl.startReusableNode()
                    // While inserting, no node exists at this position yet, so one is created from
                    // ComposeNodeSetters.factory; on recomposition the existing node is reused
                    // instead.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Setters run in a fixed order: measure policy, then locals, then key hash,
                    // then modifier. Every node branch repeats that order.
                    ComposerUtils.applySetter(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composerImpl)
                    ComposerUtils.applySetter(localMap, ComposeNodeSetters.setLocalMap, composerImpl)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    // The hash is written only when the node is new or the remembered value no
                    // longer equals it. For example, a recomposition with an unchanged hash
                    // compares equal and writes nothing.
                    if (composerImpl.inserting || (composerImpl.rememberedValue() != (hashCode))) {
                        ComposeErrors.updateCompositeKeyHash(hashCode, composerImpl, hashCode, block)
                    }
                    ComposerUtils.applySetter(materialized, ComposeNodeSetters.setModifier, composerImpl)
                    // Content runs after the node is fully set up and before end(true), so
                    // whatever it emits is nested inside this node. A null content throws here
                    // because of the !! operator.
                    content!!.invoke(composerImpl, 0)
                    // Passing true closes the node group opened by startReusableNode; variant 5
                    // passes false because it opens a replace group instead.
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            18 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // Variant 18 builds no extra modifier: the bare ModifierCompanion.instance
                    // goes straight to isPerfLogcatEnabled, and the box uses Alignment.boxContent.
                    val measurePolicy = BoxDefaults.measurePolicy(Alignment.boxContent, false)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val modifier = isPerfLogcatEnabled(ModifierCompanion.instance, composerImpl)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applySetter(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composerImpl)
                    ComposerUtils.applySetter(localMap, ComposeNodeSetters.setLocalMap, composerImpl)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || (composerImpl.rememberedValue() != (hashCode))) {
                        ComposeErrors.updateCompositeKeyHash(hashCode, composerImpl, hashCode, block)
                    }
                    ComposerUtils.applySetter(modifier, ComposeNodeSetters.setModifier, composerImpl)
                    content!!.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            5 -> {
                // The body runs when the low two bits are not exactly 2, or when the composer
                // cannot skip. For example, flags 0 gives 0 != 2 and runs, while flags 2 matches
                // and skips only if canSkip() is true.
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    // Variant 5 is the one pass-through branch that accepts null content; it
                    // composes a placeholder in its place.
                    if (content != null) {
                        val composerImpl = composer as ComposerImpl
                        // The two branches open replace groups with different keys. Switching
                        // between null and non-null content therefore replaces the group instead
                        // of reusing slots laid out for the other case.
                        composerImpl.startReplaceGroup(-1911924924)
                        content.invoke(composerImpl, 0)
                        composerImpl.end(false)
                    } else {
                        val composerImpl = composer as ComposerImpl
                        composerImpl.startReplaceGroup(-1911851826)
                        ComposeContentPlaceholder(composerImpl, 0)
                        composerImpl.end(false)
                    }
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            3 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    // Variants 3, 8 and 9 use a safe call, so a null content composes nothing
                    // while the group still runs. A null content given to variant 4 reaches this
                    // branch without any !! check.
                    content?.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            21 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // This node setup matches variant 20 except for the size:
                    // ChartDimens.alternateMinSize is passed to minimumSize in place of
                    // ChartDimens.minSize.
                    val modifier = SizeModifiers.minimumSize(ModifierCompanion.instance, ChartDimens.alternateMinSize, 0.0F, 2)
                    val measurePolicy = BoxDefaults.measurePolicy(Alignment.standard, false)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = isPerfLogcatEnabled(modifier, composerImpl)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applySetter(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composerImpl)
                    ComposerUtils.applySetter(localMap, ComposeNodeSetters.setLocalMap, composerImpl)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || (composerImpl.rememberedValue() != (hashCode))) {
                        ComposeErrors.updateCompositeKeyHash(hashCode, composerImpl, hashCode, block)
                    }
                    ComposerUtils.applySetter(materialized, ComposeNodeSetters.setModifier, composerImpl)
                    content!!.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            14 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    // Variants 14, 10, 6, 2, 13, 0, 7, 12 and 1 share this body. Content must be
                    // non-null and runs in the caller's group, with no node or group of its own.
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            8 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content?.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            9 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content?.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            15 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // Unlike variant 16, this chain has no fillParent: padding of
                    // Spacing.contentPadding is applied straight to ModifierCompanion.instance and
                    // then aligned with Alignment.paddedContent.
                    val modifier = BoxScopeImpl.instance.align(PaddingModifiers.padding(ModifierCompanion.instance, Spacing.contentPadding), Alignment.paddedContent)
                    val measurePolicy = BoxDefaults.measurePolicy(Alignment.standard, false)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = isPerfLogcatEnabled(modifier, composerImpl)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applySetter(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composerImpl)
                    ComposerUtils.applySetter(localMap, ComposeNodeSetters.setLocalMap, composerImpl)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || (composerImpl.rememberedValue() != (hashCode))) {
                        ComposeErrors.updateCompositeKeyHash(hashCode, composerImpl, hashCode, block)
                    }
                    ComposerUtils.applySetter(materialized, ComposeNodeSetters.setModifier, composerImpl)
                    content!!.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            19 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // defaultSize returns a packed value; PackedSize.widthOf and
                    // PackedSize.heightOf unpack the width and height for the size modifier below.
                    val size = ComponentSizes.defaultSize()
                    val fill = SizeModifiers.fillModifier
                    val modifier = SizeModifiers.size(PackedSize.widthOf(size), PackedSize.heightOf(size), ModifierCompanion.instance)
                    // This fixed-size box uses Alignment.sizedBox rather than Alignment.standard.
                    val measurePolicy = BoxDefaults.measurePolicy(Alignment.sizedBox, false)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = isPerfLogcatEnabled(modifier, composerImpl)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applySetter(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composerImpl)
                    ComposerUtils.applySetter(localMap, ComposeNodeSetters.setLocalMap, composerImpl)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || (composerImpl.rememberedValue() != (hashCode))) {
                        ComposeErrors.updateCompositeKeyHash(hashCode, composerImpl, hashCode, block)
                    }
                    ComposerUtils.applySetter(materialized, ComposeNodeSetters.setModifier, composerImpl)
                    content!!.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            17 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // The box modifier comes from RowScopeImpl.weight with 1.0F and true; this is
                    // the only branch that sizes its node through a row scope.
                    val modifier = RowScopeImpl.instance.weight(ModifierCompanion.instance, 1.0F, true)
                    val measurePolicy = BoxDefaults.measurePolicy(Alignment.standard, false)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = isPerfLogcatEnabled(modifier, composerImpl)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applySetter(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composerImpl)
                    ComposerUtils.applySetter(localMap, ComposeNodeSetters.setLocalMap, composerImpl)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || (composerImpl.rememberedValue() != (hashCode))) {
                        ComposeErrors.updateCompositeKeyHash(hashCode, composerImpl, hashCode, block)
                    }
                    ComposerUtils.applySetter(materialized, ComposeNodeSetters.setModifier, composerImpl)
                    content!!.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            10 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            11 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content!!.invoke(composer, 0)
                    // ComposeErrorMessage is composed after content in the same group, so its
                    // output follows content's output. Content must be non-null here.
                    ComposeErrorMessage(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            6 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            2 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            4 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    // Copies the bodyStyle read through O1 with the composer, overriding its first
                    // slot with the contentColor value, also read through O1.
                    val style = TextStyle2.copyWith(O1.o0(composer).bodyStyle, O1.c0(composer).contentColor, 0L, null, null, 0L, null, null, 0, 0L, null, null, 0, 16777214)
                    // Content is not invoked here. It is wrapped as ContentLambda2 variant 3
                    // inside a ComposableLambda with a fixed key and handed to ContentContainer
                    // along with the copied style.
                    ContentContainer(style, 0L, 0L, null, null, null, 0L, null, null, 0L, ComposableLambda(-951481249, ContentLambda2(3, content), composer), composer, 0, 6, 1022)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            13 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            0 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    // ContentWrapper's TEXT_STYLE path wraps content in this variant, so the
                    // provided text style is in scope when content runs here.
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            7 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            12 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            1 -> {
                if (((flags and 3) != (2)) || !(composer as ComposerImpl).canSkip()) {
                    // ContentWrapper's CONTENT_COLOR path wraps content in this variant, so the
                    // provided content color is in scope when content runs here.
                    content!!.invoke(composer, 0)
                } else {
                    (composer as ComposerImpl).skipToGroupEnd()
                }
            }
            20 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // ChartDimens.minSize is passed to minimumSize together with 0.0F and 2, the
                    // same trailing arguments as variant 21.
                    val modifier = SizeModifiers.minimumSize(ModifierCompanion.instance, ChartDimens.minSize, 0.0F, 2)
                    val measurePolicy = BoxDefaults.measurePolicy(Alignment.standard, false)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = isPerfLogcatEnabled(modifier, composerImpl)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applySetter(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composerImpl)
                    ComposerUtils.applySetter(localMap, ComposeNodeSetters.setLocalMap, composerImpl)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || (composerImpl.rememberedValue() != (hashCode))) {
                        ComposeErrors.updateCompositeKeyHash(hashCode, composerImpl, hashCode, block)
                    }
                    ComposerUtils.applySetter(materialized, ComposeNodeSetters.setModifier, composerImpl)
                    content!!.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(flags and 1, (flags and 3) != (2))) {
                    // The fallback branch tags its box with the layout id string "Container".
                    val modifier = LayoutIds.layoutId(ModifierCompanion.instance, "Container")
                    // This is the only branch that passes true to BoxDefaults.measurePolicy; every
                    // other node branch passes false.
                    val measurePolicy = BoxDefaults.measurePolicy(Alignment.standard, true)
                    val hashCode = composerImpl.compoundKeyHash.hashCode()
                    val localMap = composerImpl.currentLocalMap()
                    val materialized = isPerfLogcatEnabled(modifier, composerImpl)
                    val factory = ComposeNodeSetters.factory
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposerUtils.applySetter(measurePolicy, ComposeNodeSetters.setMeasurePolicy, composerImpl)
                    ComposerUtils.applySetter(localMap, ComposeNodeSetters.setLocalMap, composerImpl)
                    val block = ComposeNodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || (composerImpl.rememberedValue() != (hashCode))) {
                        ComposeErrors.updateCompositeKeyHash(hashCode, composerImpl, hashCode, block)
                    }
                    ComposerUtils.applySetter(materialized, ComposeNodeSetters.setModifier, composerImpl)
                    // As in the other node branches, content is nested inside the new node and
                    // must be non-null.
                    content!!.invoke(composerImpl, 0)
                    composerImpl.end(true)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
