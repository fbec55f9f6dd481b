/*
 * Renders one row of a lazy conversation list through a slot composer. It fetches the item at the
 * given index, requires it to be a ConversationItem, and passes it to
 * ActivityContextHelper.conversationRow with an active flag and two click handlers. The handlers
 * are ItemLambda instances kept in the composer's remembered slots and rebuilt only when their
 * callback or the conversation instance changes, so an unchanged row reuses the same function
 * objects. Group starts and ends must stay balanced and in the same order on every recomposition.
 */
package app.content

import app.composer.ComposerConstants
import app.composer.SlotComposer
import app.composer.SlotComposerImpl
import app.conversation.ConversationId
import app.errors.ComposeErrors
import app.items.PostList
import app.lazylist.ItemScope
import app.modifier.ModifierCompanion
import app.runtime.tasks.ActivityContextHelper
import runtime.endGroup
import runtime.startGroup
import runtime.changedInt

class ComposableSlotLambda(
    val items: PostList,
    val selectedId: String?,
    val onSelect: (ConversationId) -> Unit,
    val onEdit: (ConversationId) -> Unit,
    val onFocus: (ConversationId) -> Unit,
    val onDismiss: () -> Unit,
) : Function4<ItemScope, Int, SlotComposer, Int, Unit> {

    override fun invoke(
        item: ItemScope,
        index: Int,
        composer: SlotComposer,
        itemValueBits: Int,
    ): Unit {
        val scope = item
        val itemIndex = index
        val composer = composer as SlotComposerImpl
        var bits = itemValueBits
        // When the caller's bits carry no change information for scope (both bits under mask 6
        // clear), it is computed here: 4 if the composer reports scope changed, otherwise 2; the
        // index gets 32 or 16 the same way on the next line.
        if ((itemValueBits and 6) == 0) bits = bits or (if (composer.changed(scope)) 4 else 2)
        if ((itemValueBits and 0x30) == 0) bits = bits or (if (composer.changedInt(itemIndex)) 32 else 16)

        // The second argument is false only when the bits under mask 147 are exactly 2, 16 and 128
        // with bit 1 clear; for example 18 (2 or 16) masks to 18, which gives true.
        if (composer.shouldExecute(bits and 1, bits and 147 != 146)) {
            val sessionItem = items.get(itemIndex) as ConversationItem?
            composer.startGroup(-375260523)
            // A null item or any other item type throws here, after the outer group has already
            // been opened.
            if (sessionItem !is ConversationItem) {
                throw ComposeErrors.unexpectedItem(
                    264989486,
                    composer,
                    false,
                )
            }
            composer.startGroup(-375048453)
            val localSession = sessionItem.entry.conversation
            val id = localSession.id
            val isActive = selectedId != null && id == selectedId
            composer.startGroup(-1633490746)
            val editCallback = onSelect
            val updateKey = composer.changed(editCallback) or composer.changedInstance(localSession)
            var updateFn = composer.rememberedValue()
            // ComposerConstants.empty marks a slot that was never written, so the first
            // composition always builds the handler.
            if (updateKey || updateFn == ComposerConstants.empty) {
                updateFn = ItemLambda(editCallback, localSession, 0)
                composer.updateRememberedValue(updateFn)
            }
            val onAction = updateFn as Function0<Unit>
            composer.endGroup(false)
            composer.startGroup(-1633490746)
            val selectCallback = onEdit
            val selectKey = composer.changed(selectCallback) or composer.changedInstance(localSession)
            var selectFn = composer.rememberedValue()
            if (selectKey || selectFn == ComposerConstants.empty) {
                selectFn = ItemLambda(selectCallback, localSession, 1)
                composer.updateRememberedValue(selectFn)
            }
            val onSelectAction = selectFn as Function0<Unit>
            composer.endGroup(false)
            ActivityContextHelper.conversationRow(
                sessionItem,
                isActive,
                onAction,
                onSelectAction,
                onFocus,
                onDismiss,
                ItemScope.itemModifier(scope, ModifierCompanion.instance),
                composer,
                0,
            )
            composer.endGroup(false)
            composer.endGroup(false)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
