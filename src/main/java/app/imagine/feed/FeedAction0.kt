/*
 * Maps an integer kind to one of ImageFeedComponent's argument-free callbacks. Kind 0 refreshes
 * the feed store and re-checks permissions, 1 sends an Imagine alert on the message bus, and 2
 * clears the media share state. Kind 3 reports a rate limit as an intent, and any other value
 * hands two intents to the owner in turn.
 */
package app.imagine.feed

import app.alerts.ImagineTarget
import app.alerts.ShowAlert
import app.feed.ImagineRateLimitReached
import app.feed.OnPermissionEvent
import app.feed.OpenMediaLibrary
import app.feed.share.withClearedState
import app.ui.permissions.OnPhotoPermissionResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Argument-free UI callbacks of [ImageFeedComponent], selected by [actionKind].
 */
class FeedAction0(private val owner: ImageFeedComponent, private val actionKind: Int) : () -> Unit {
    override fun invoke() {
        when (actionKind) {
            0 -> {
                val feedStore = owner.feedStore.value
                // A pending skip flag swallows exactly one refresh.
                if (!feedStore.skipNextRefresh.compareAndSet(true, false)) {
                    // The refresh is launched in the store's own scope, so invoke returns before
                    // it finishes.
                    feedStore.scope.launch { feedStore.refresh() }
                }
                val permissionHelper = owner.permissionHelper
                val context = permissionHelper.context
                // The checker is refreshed against the helper's context before updateState, so the
                // rebuilt state reflects current permission results.
                permissionHelper.permissionChecker.refresh(context)
                permissionHelper.updateState()
            }
            1 -> {
                owner.messageBus.send(ShowAlert(ImagineTarget.IMAGINE))
            }
            2 -> {
                owner.stateFlow.update { s -> s.copy(mediaShareState = s.mediaShareState.withClearedState()) }
            }
            3 -> {
                owner.handleIntent(ImagineRateLimitReached("image_gen_rate_limit"))
            }
            else -> {
                // Every kind outside 0 to 3, negatives included, lands here. The permission result
                // intent is handled before the request to open the media library.
                owner.handleIntent(OnPermissionEvent(OnPhotoPermissionResult()))
                owner.handleIntent(OpenMediaLibrary)
            }
        }
    }
}
