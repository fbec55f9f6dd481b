package app.chat4

import app.voice2.DefaultGrokVoiceController

/** The voice mode beside a chat page: its [voiceSession], the user's voice controller. */
class ChatVoiceComponent(val voiceSession: DefaultGrokVoiceController)
