package app.player3

import com.melrelin.app.core.data.HeartbeatRequest

/** Block that reports the watched stream to the server. */
internal fun PlayerViewModel.heartbeatJob(username: String, streamId: Int): suspend () -> Unit = {
    api.heartbeat(HeartbeatRequest(username, streamId))
}
