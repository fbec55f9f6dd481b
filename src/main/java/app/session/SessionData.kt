package app.session

import okhttp3.OkHttpClient

/** The user's session on the socket chain's HTTP client. */
class SessionData(private val client: OkHttpClient)
