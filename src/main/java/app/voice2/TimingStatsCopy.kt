package app.voice2

/** A copy of these timings with the given steps replaced. */
fun TimingStats.copy(
    startTime: Long = this.startTime,
    gotToken: Long = this.gotToken,
    roomConnect: Long = this.roomConnect,
    trackPublished: Long = this.trackPublished,
    rpcRegistered: Long = this.rpcRegistered,
    rpcAgentReady: Long = this.rpcAgentReady,
    connected: Long = this.connected,
): TimingStats = TimingStats(startTime, gotToken, roomConnect, trackPublished, rpcRegistered, rpcAgentReady, connected)
