package app.feed.share

import app.feed.MediaShareState
import app.feed.ShareDestination
import image.args.ContainerId

// Imported forms of MediaShareState's updates; each calls the member of the same name.

fun MediaShareState.withContainerId(containerId: ContainerId): MediaShareState =
    this.withContainerId(containerId)

fun MediaShareState.withDestination(destination: ShareDestination): MediaShareState =
    this.withDestination(destination)

fun MediaShareState.withClearedState(): MediaShareState = this.withClearedState()
