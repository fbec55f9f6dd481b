// The shared video player's controller (playback.PlaybackController) under the name the media screens use.
package app.video

typealias PlaybackController = playback.PlaybackController
