package com.google.android.gms.internal.measurement

import app.chat4.MessageUpdate
import app.navigation.SavedState
import app.navigation.UpsellSource

/**
 * One of the app's merged classes (its minified name): the chat page's callbacks to its host,
 * as [app.chat4.ChatEventHandler] calls them. [x] opens the photo viewer, [Y] shows an error,
 * [Z] removes a message's attachments, [chatHost] is the page that holds the chat, [E0] tells
 * that a notice was shown, [F0] opens an upgrade offer, [G0] takes a task overlay's result.
 */
class F1_2(
    @JvmField val x: (SavedState) -> Unit,
    @JvmField val Y: (String) -> Unit,
    @JvmField val Z: (MessageUpdate) -> Unit,
    @JvmField val chatHost: app.chat4.ChatHost,
    @JvmField val E0: (String) -> Unit,
    @JvmField val F0: (UpsellSource) -> Unit,
    @JvmField val G0: (Any?) -> Unit,
)
