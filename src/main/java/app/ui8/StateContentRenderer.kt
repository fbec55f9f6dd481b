/*
 * Draws a status bar for a connection state as an animated content block. Connecting, Loading and
 * Offline each pick a message string and a background colour, while Connected draws nothing. For
 * the other states it builds a full-width modifier with that background and with bottom-inset and
 * vertical padding, emits a centred row node with that modifier, and places the message inside it
 * in the theme's subtext1 style. Colours and typography come from composition locals, falling back
 * to factories fed by the theme spec.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui8

import ai.x.grom.R
import app.feed.ConnectionState2
import app.sharedtransition.ui.HorizonTypography
import app.sharedtransition.ui.Palette
import app.sharedtransition.ui.theme.ThemeSpec
import app.sharedtransition.ui.theme.ThemeSpecLocals
import app.sharedtransition.ui.theme.TypographyFactory
import app.sharedtransition.ui.theme.TypographyLocals
import app.theme2.ThemeColors
import app.theme2.ThemeColorsFactory
import app.theme2.ThemeLocals
import app.transition.AnimatedContentScope
import app.ui6.TextComposable
import app.util.AppHelpers
import app.ui.materialize.ModifierMaterializer as TypefaceCompatBase
import composition.Composer
import composition.NodeUpdater
import composition.SlotComposer
import composition.compoundKey
import drawing.BackgroundModifiers
import graphics.BorderHelper
import graphics.BorderShape
import insets.WindowInsets2
import kotlin.jvm.functions.Function4
import layout.Arrangements
import layout.PaddingModifiers
import layout.RowLayouts
import layout.SizeModifiers
import nodes.NodeSetters
import support.SpecDefaults
import uicore.Alignment
import uicore.ModifierCompanion
import runtime.end
import runtime.startGroup
import runtime.currentLocals

object StateContentRenderer :
    Function4<AnimatedContentScope, ConnectionState2, Composer, Int, Unit> {

    override fun invoke(
        content: AnimatedContentScope,
        state: ConnectionState2,
        composer: Composer,
        changed: Int
    ) {
        val impl = composer
        // Each branch opens and closes its own group. The first two read the theme accent colour
        // inside their group, while Offline uses the fixed alert colour.
        val messageRes: Pair<Int, BorderHelper>? = when (state) {
            ConnectionState2.Connecting -> {
                impl.startGroup(204512800)
                val res = R.string.service_status_connecting to
                        BorderHelper(themeColors(impl).accent)
                impl.end(false)
                res
            }
            ConnectionState2.Loading -> {
                impl.startGroup(204663646)
                val res = R.string.service_status_getting to
                        BorderHelper(themeColors(impl).accent)
                impl.end(false)
                res
            }
            ConnectionState2.Offline -> {
                impl.startGroup(204375532)
                impl.end(false)
                R.string.service_status_offline to
                        BorderHelper(Palette.alert)
            }
            // Connected still records an empty group before yielding null, matching the group
            // shape of the other branches.
            ConnectionState2.Connected -> {
                impl.startGroup(204807361)
                impl.end(false)
                null
            }
        }

        // For Connected no row node is emitted, so nothing after this point runs.
        if (messageRes == null) return

        // Modifiers wrap inside out: fill the full width, paint the state colour as a rectangle,
        // pad the bottom by the window inset, then add symmetric padding. Because the background
        // comes before both paddings, the coloured area also covers the padded space.
        val modifier = PaddingModifiers.paddingSymmetric(
            PaddingModifiers.padding(
                BackgroundModifiers.background(
                    SizeModifiers.fillWidth(ModifierCompanion.instance, 1f),
                    messageRes.second.value,
                    BorderShape.rectangle
                ),
                0f, 0f, 0f,
                WindowInsets2.bottomInset(composer),
                7
            ),
            0f,
            8,
            1
        )
        // Children of the row are centred horizontally and vertically.
        val measurePolicy = RowLayouts.measurePolicy(
            Arrangements.center,
            Alignment.centerVertically,
            composer,
            6
        )

        // Emit the row node and apply its measure policy, locals, key hash and modifier
        val keyHash = impl.compoundKey.hashCode()
        val locals = impl.currentLocals()
        val materialized = TypefaceCompatBase.wrapModifierState(modifier, composer)
        val factory = NodeSetters.nodeFactory
        // The node is created on first insertion and reused on recomposition. The setters that
        // follow must come after this so they apply to this row node, which stays open until
        // end(true) at the bottom.
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.update(measurePolicy, NodeSetters.setMeasurePolicy, composer)
        NodeUpdater.update(locals, NodeSetters.setLocals, composer)
        NodeUpdater.updateKeyHash(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.runCallback(composer, NodeSetters.applyCallback)
        NodeUpdater.update(materialized, NodeSetters.setModifier, composer)

        // The message comes from the resource picked above, for example service_status_offline
        // when the state is Offline.
        val text = AppHelpers.stringResource(composer, messageRes.first)
        // Fall back to building the typography from the theme spec when none is provided
        val typography = impl.consume(TypographyLocals.typography) as HorizonTypography?
            ?: (impl.consume(TypographyLocals.factory) as TypographyFactory).create(
                impl.consume(ThemeSpecLocals.spec) ?: SpecDefaults.resolve(impl),
                impl
            )
        // Only the message and its subtext1 style are supplied; every other argument is passed as
        // null, zero or false.
        TextComposable.text(
            text, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            typography.subtext1, composer, 0, 0, 131070
        )
        // Closes the row node, so the text is its only child.
        impl.end(true)
    }

    // Fall back to building the colors from the theme spec when none are provided
    private fun themeColors(composer: SlotComposer): ThemeColors =
        composer.consume(ThemeLocals.colors)
            ?: composer.consume(ThemeLocals.colorsFactory).create(
                composer.consume(ThemeSpecLocals.spec) ?: SpecDefaults.resolve(composer),
                composer
            )
}
