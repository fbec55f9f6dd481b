package app.playback

import app.player.PlayerHolder

/** Gives the media screens the shared player's [holder]. */
class PlaybackController(val holder: PlayerHolder)
