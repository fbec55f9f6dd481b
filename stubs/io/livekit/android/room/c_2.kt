// Stand-in for LiveKit's Room under the short name the app's code uses (LiveKit Android SDK, not served).
package io.livekit.android.room

typealias c_2 = Room
