// Stand-in for the Intercom Android SDK's io.intercom.android.sdk.IntercomSpace (not served here).
package io.intercom.android.sdk

/** The messenger screens the app can open. */
enum class IntercomSpace {
    Home,
    HelpCenter,
    Messages,
    Tickets,
}
