package app.flow

import app.feedback.FeedbackReporter
import app.component.ComponentHost
import app.coroutines.Coroutines
import app.feed.ConnectionState
import app.feed.DisconnectedState
import app.json.JsonResponseContract
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout

/**
 * The shared Imagine feed socket: one connection for every screen of the feed. Connection state
 * moves Disconnected, Connecting, then Connected (IdleState) once the socket opens; messages from
 * the socket are handed on through [events].
 */
class HostImpl(
    @JvmField val scope: CoroutineScope,
    @JvmField val context: CoroutineContext,
    @JvmField val socketClient: SocketClient,
    @JvmField val analytics: FeedbackReporter,
    @JvmField val clock: SocketClock = SocketClock(),
    private val connectTimeout: Duration = 30.seconds,
) : Connection {
    /** The context the connection's work runs in, as the feed connection manager names it. */
    val store: CoroutineContext get() = context

    /** Serializes connecting and stopping. */
    @JvmField
    val mutex = Mutex()

    /** The running connect loop, if any. */
    @JvmField
    var connectionJob: Job? = null

    @JvmField
    val connectionState: MutableStateFlow<ConnectionState> = MutableStateFlow(DisconnectedState)

    /** The same state, as the socket listener and the feed read it. */
    val state: MutableStateFlow<ConnectionState> get() = connectionState

    /** Socket callbacks reach this host through the listener. */
    @JvmField
    val socketListener = ComponentHost(this)

    /** Decoded messages from the socket, in arrival order. */
    @JvmField
    val incomingMessages = MutableSharedFlow<Any?>(extraBufferCapacity = 64)

    /** The same messages, as the feed reads them. */
    @JvmField
    val events: MutableSharedFlow<Any?> = incomingMessages

    /** Waits until the socket is open (IdleState, through [awaitIdleCatching]); a timeout or failure comes back as a failure. */
    suspend fun connect(): Result<Unit> =
        Coroutines.runCatching(context) {
            withTimeout(connectTimeout) { awaitIdleCatching(scope, this@HostImpl).getOrThrow() }
        }

    /** Sends [message] on the socket, connecting first; see [SendMessageLambda]. */
    override suspend fun send(message: kotlinx.serialization.json.JsonObject): Result<Unit> =
        SendMessageLambda(this, message)()

    /** Starts the connect loop unless one is running. */
    suspend fun start() = ConnectLauncher(this)()

    /** Stops the connect loop and closes an open socket. */
    suspend fun stop() = StopConnectionLambda(this)()

    /** Hands a decoded socket message to the collectors of [incomingMessages]. */
    suspend fun processMessage(message: JsonResponseContract) = EmitMessageLambda(this, message)()

    /** Records a socket failure as the connection's error state. */
    suspend fun handleConnectionFailure(error: Exception) = ReportFailureLambda(this, error)()
}
