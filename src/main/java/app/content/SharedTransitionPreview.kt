/*
 * Renders the conversations screen once with fixed sample data, for previewing it inside a shared
 * transition. The bundle holds an item-visibility setting and three conversation states. The first
 * two states use the same three sample items built from fixed month and day instants. They differ
 * only in the flag passed to loremIpsumPreview and in whether more items can be loaded. The third
 * state is empty, so it shows the screen with no items.
 */
package app.content

import androidx.compose.runtime.Composable
import app.sharedtransition.ui.LayoutResolver
import app.transition.VisibilityScope
import layout.symmetricPadding
import lists.immutableListOf
import previews.loremIpsumPreview
import screens.ConversationsScreen
import time.format.DateFormatUtils
import rh.PersistentVectorLeaf

/**
 * Passes the layout resolver straight to the screen; nothing is remembered, so each recomposition
 * rebuilds the same sample data.
 */
@Composable
fun SharedTransitionPreview(
    animatedVisibilityScope: LayoutResolver,
    transitionScope: VisibilityScope
) {
    // In each non-empty state the first item is plain, the second sets isEditing and the third
    // sets isEnabled, so one preview shows each of these item flags.
    ConversationsScreen(
        animatedVisibilityScope,
        StateBundle(
            ItemVisibilityState(
                true, false
            ),
            ConversationState(
                items = immutableListOf(
                    ListItem(
                        loremIpsumPreview(
                            DateFormatUtils.instantOf(month = 6, day = 2),
                            false
                        )
                    ),
                    ListItem(
                        loremIpsumPreview(
                            DateFormatUtils.instantOf(month = 6, day = 4),
                            false
                        ),
                        isEditing = true
                    ),
                    ListItem(
                        loremIpsumPreview(
                            DateFormatUtils.instantOf(month = 5, day = 21),
                            false
                        ),
                        isEnabled = true
                    )
                )
            ),
            ConversationState(
                items =
                immutableListOf(
                    ListItem(
                        loremIpsumPreview(
                            DateFormatUtils.instantOf(month = 6, day = 2),
                            true
                        )
                    ),
                    ListItem(
                        loremIpsumPreview(
                            DateFormatUtils.instantOf(month = 6, day = 4),
                            true
                        ),
                        isEditing = true
                    ),
                    ListItem(
                        loremIpsumPreview(
                            DateFormatUtils.instantOf(month = 5, day = 21),
                            true
                        ),
                        isEnabled = true
                    )
                ),
                canLoadMore = true
            ),
            ConversationState(
                items =
                PersistentVectorLeaf.EMPTY
            )
        ),
        symmetricPadding()
    )
}
