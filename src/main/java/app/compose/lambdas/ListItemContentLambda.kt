/*
 * Draws one of three kinds of list or navigation content from four arguments, with the kind fixed
 * when the object is built. Kind 0 renders a clickable inline chip for a chat preview, and kind 1
 * renders one image cell in a grid with selection. Any other kind, including the 2 set by the
 * first constructor, shows the content of a back stack entry. The five stored fields are untyped,
 * and each branch casts them to the types it expects, so the constructor and kind must agree.
 * Click handlers are kept in the composer's remembered-value slot and rebuilt only when their
 * inputs change.
 */
package app.compose.lambdas

import app.actions.ItemClickAction
import app.transition.AnimatedContentScope
import app.chat.ChatComponents
import app.chat4.MessageUpdate
import app.compose.content.BoundCallback
import app.composable.ComposableLambdas
import app.connection.PresetId
import app.gesture.ClickModifiers
import app.graphics.ClipModifiers
import app.grid.GridItemScope
import app.image.ImageEntry
import image.args.ContainerId
import app.inline.InlineContentViews
import app.modifier.ModifierCompanion
import app.navhost.EntryContentLambda
import app.navigation.BackStackEntry
import app.remoteconfig.network.ChatPreview
import app.shapes.InlineShapes
import app.state.BoxState
import app.ui6.Composer
import app.ui6.ComposerConstants
import app.ui6.ComposerImpl
import app.ui6.MutableState2
import app.ui6.StateValue
import app.util2.PaddingModifiers
import com.google.android.gms.internal.play_billing.t0_2
import java.io.Serializable
import runtime.end
import runtime.isSkipping
import runtime.changedInt

class ListItemContentLambda : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Selects the branch in invoke. Kinds 0 and 1 can only come from the second constructor.
     */
    val kind: Int
    /**
     * The meaning of value, extra, callback, handler and action depends on the kind. For example,
     * value is the chip title in kind 0, the image list in kind 1 and a PresetId otherwise.
     */
    val value: Any?
    val extra: Any?
    val callback: Any?
    val handler: Any?
    val action: Any?

    constructor(
        value: PresetId?,
        extra: BackStackEntry?,
        callback: BoxState?,
        handler: MutableState2?,
        action: StateValue?,
    ) {
        // Kind 2 lands in the else branch of invoke, whose casts expect exactly these five
        // parameter types.
        kind = 2
        this.value = value
        this.extra = extra
        this.callback = callback
        this.handler = handler
        this.action = action
    }

    constructor(
        value: Serializable?,
        extra: Any?,
        handler: Function1<*, *>?,
        callback: Any?,
        action: Any?,
        kind: Int,
    ) {
        // Nothing checks that the kind matches the field types, so a mismatch shows up as a
        // ClassCastException inside invoke.
        this.kind = kind
        this.value = value
        this.extra = extra
        this.handler = handler
        this.callback = callback
        this.action = action
    }

    override fun invoke(
        p1: Any?, p2: Any?, p3: Any?, p4: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val inlineScope = p1 as ChatPreview
                val id = p2 as String
                val composer = p3 as Composer
                var changes = (p4 as Number).toInt()
                if ((changes and 6) == 0) {
                    changes = changes or (if ((composer as ComposerImpl).changed(inlineScope)) 4 else 2)
                }
                // The body is skipped only when bits 1 and 7 are set and bit 0 is clear. For
                // example, changes 128 with an unchanged scope becomes 130 and skips if the
                // composer is skipping.
                if ((changes and 0x83) == 130 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val title = value as String?
                    val shape = if (title == null) InlineShapes.withoutTitle else InlineShapes.withTitle
                    val clipped = ClipModifiers.clip(ModifierCompanion.instance, shape)
                    val impl = composer as ComposerImpl
                    // This replace group wraps only the remembered click action and is closed
                    // before the chip is drawn.
                    impl.startReplaceGroup(-1746271574)
                    val onClick = handler as Function1<*, *>?
                    val clickChanged = impl.changed(onClick)
                    val link = callback as String?
                    val linkChanged = clickChanged or impl.changed(link)
                    val update = action as MessageUpdate?
                    val invalid = linkChanged or impl.changed(update)
                    var remembered = impl.rememberedValue()
                    // A new ClickActionLambda of kind 1 is stored when the handler, link or update
                    // reports a change, or when the slot is still empty on first composition.
                    if (invalid || remembered === ComposerConstants.empty) {
                        remembered = ClickActionLambda(onClick, link, update, 1)
                        impl.updateRememberedValue(remembered)
                    }
                    val onItemClick = remembered as Function0<*>
                    impl.end(false)
                    val clickable = ClickModifiers.clickable(clipped, false, null, null, onItemClick, 15)
                    // The extra field is passed as a second optional string next to the title.
                    // Only the scope bits (changes and 0xe) are forwarded.
                    InlineContentViews.inlineChip(inlineScope, title, extra as String?, clickable, null, impl, changes and 0xe)
                }
                return Unit
            }

            1 -> {
                val gridScope = p1 as GridItemScope?
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changes = (p4 as Number).toInt()
                var dirty: Int
                if ((changes and 6) == 0) {
                    dirty = (if ((composer as ComposerImpl).changed(gridScope)) 4 else 2) or changes
                } else {
                    dirty = changes
                }
                // The index bits (mask 0x30) are checked on the raw changes, not on dirty, so the
                // scope step above cannot affect them.
                if ((changes and 0x30) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changedInt(index)) 32 else 16)
                }
                // For example, changes 128 with an unchanged scope and index becomes 128 | 2 | 16
                // = 146, so shouldRun is false. A changed index gives 178, and 178 and 0x93 = 146
                // still holds, so only the low bit and the caller's flags decide.
                val shouldRun = (dirty and 0x93) != 146
                val skipBit = dirty and 1
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(skipBit, shouldRun)) {
                    // The index must be within the bounds of the list, because get throws
                    // otherwise. The element must be an ImageEntry.
                    val item = (value as ArrayList<*>)[index]
                    val indexBits = dirty and 0x7e
                    val entry = item as ImageEntry
                    impl.startReplaceGroup(-1377180376)
                    val entryId = entry.containerId
                    val selectedId = extra as ContainerId?
                    val isSelected = selectedId == entryId
                    // Another image is selected, so this one is shown as not selected
                    val dimmed = selectedId != null && !isSelected
                    // Each cell gets padding of 1 on all sides, wrapped in the grid scope's
                    // animatedPlacement.
                    val modifier = GridItemScope.animatedPlacement(
                        gridScope,
                        PaddingModifiers.paddingAll(ModifierCompanion.instance, 1)
                    )
                    // Each callback lives in its own replace group, and both groups use the same
                    // key. The select action is rebuilt when the handler changes or the entry is a
                    // different instance.
                    impl.startReplaceGroup(-1633490746)
                    val onSelect = handler as Function1<*, *>?
                    val selectChanged = impl.changed(onSelect) or impl.changedInstance(entry)
                    var selectAction = impl.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (selectChanged || selectAction === empty) {
                        selectAction = ItemClickAction(2, onSelect, entry)
                        impl.updateRememberedValue(selectAction)
                    }
                    val onClick = selectAction as Function0<*>
                    impl.end(false)
                    // The per-entry action is wrapped as a BoundCallback of kind 5 and rebuilt
                    // under the same conditions as the select action.
                    impl.startReplaceGroup(-1633490746)
                    val onEntryAction = action as Function2<*, *, *>?
                    val actionChanged = impl.changed(onEntryAction) or impl.changedInstance(entry)
                    var boundAction = impl.rememberedValue()
                    if (actionChanged || boundAction === empty) {
                        boundAction = BoundCallback(5, onEntryAction, entry)
                        impl.updateRememberedValue(boundAction)
                    }
                    val onAction = boundAction as Function1<*, *>
                    impl.end(false)
                    ChatComponents.imageItem(
                        entry,
                        dimmed,
                        isSelected,
                        index,
                        "imagine_library",
                        onClick,
                        callback as Function1<*, *>?,
                        onAction,
                        modifier,
                        null,
                        true,
                        impl,
                        ((indexBits shl 6) and 0x1c00) or 0x6008,
                        6,
                        512
                    )
                    // Closes the group opened before the container ID was read, pairing with the
                    // startReplaceGroup at the top of the body.
                    impl.end(false)
                } else impl.skipToGroupEnd()
                return Unit
            }

            else -> {
                val contentScope = p1 as AnimatedContentScope?
                var entry = p2 as BackStackEntry?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // isCurrent compares the PresetId's current value with the entry held in extra.
                val isCurrent = (value as PresetId).current.value == (extra as BackStackEntry?)
                // While the state holds false and the entry isn't current, the incoming entry is
                // replaced by the last equal element of the list, or by null if none is found.
                // Otherwise it is used as given.
                if (!((handler as MutableState2).value as Boolean) && !isCurrent) {
                    // Keep the entry only while it is still on the back stack, searching from the top
                    val entries = (action as StateValue).value as List<*>
                    val iterator = entries.listIterator(entries.size)
                    var match: BackStackEntry? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous() as BackStackEntry?
                        if (entry == candidate) {
                            match = candidate
                            break
                        }
                    }
                    entry = match
                }
                val impl = composer as ComposerImpl
                // The null and non-null cases use different group keys, so they stay in separate
                // groups. The null case emits nothing inside its group.
                if (entry == null) {
                    impl.startReplaceGroup(105930796)
                } else {
                    impl.startReplaceGroup(-1520603531)
                    // The entry's content is an EntryContentLambda of kind 14 that captures the
                    // entry and the animation scope. It is passed with the callback field cast to
                    // BoxState.
                    val content = ComposableLambdas.remember(-1263531443, EntryContentLambda(14, entry, contentScope), impl)
                    t0_2.k(entry, callback as BoxState?, content, impl, 384)
                }
                impl.end(false)
                return Unit
            }

        }
    }

}
