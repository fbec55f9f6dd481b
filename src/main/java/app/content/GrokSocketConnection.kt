package app.content

import app.session.SessionData

/** The user's socket connection: the session on the socket chain's HTTP client, with its [settings]. */
class GrokSocketConnection(val application: SessionData, val settings: SocketSettings)
