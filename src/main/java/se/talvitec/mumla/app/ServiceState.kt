/*
 * Models the states of a server connection as a sealed hierarchy, so a `when` over a ServiceState
 * can cover every case without an else branch. Each subclass takes its channel name, and its retry
 * count or welcome text where it has them, as private constructor fields and passes them up to the
 * base. The base exposes them as shared read-only properties. Data specific to one state, such as
 * the reconnect flag, the exception or the user list, lives only on that subclass.
 */
package se.talvitec.mumla.app

import java.time.Instant

import se.talvitec.humla.util.HumlaException

/**
 * CONNECTED, COMMUNICATING and JOINED pass a fixed retryCount of 3 to the base. The other states
 * pass their own count, which defaults to 0.
 */
sealed class ServiceState(
    val channelName: String,
    val retryCount: Int = 0,
    val welcomeText: String = ""
) {

    /**
     * Data-class equals and copy() include the private fields, so DISCONNECTED("a", true, 1) and
     * DISCONNECTED("a", true, 2) are unequal even though only the retry count differs.
     */
    data class DISCONNECTED(
        private val _channelName: String,
        val reconnect: Boolean,
        private val _retryCount: Int = 0
    ) : ServiceState(_channelName, _retryCount)

    data class DISCONNECTING(
        private val _channelName: String,
        private val _retryCount: Int = 0
    ) : ServiceState(_channelName, _retryCount)

    /*
     * Just Connecting to a Server. Has not started to Authenticate
     */
    data class CONNECTING (
        private val _channelName: String,
        private val _retryCount: Int = 0
    ) : ServiceState(_channelName, _retryCount)

    /**
     * exception is nullable, so a GIVEUP can carry no cause and readers must handle null.
     */
    data class GIVEUP(
        private val _channelName: String,
        private val _retryCount: Int = 0,
        val exception: HumlaException?
    ) : ServiceState(_channelName, _retryCount)

    /*
     * Connected to a Server. Authenticating. Not usable yet
     */
    data class CONNECTED(
        private val _channelName: String,
        val registered: Boolean = false,
        private val _welcomeText: String
    ) : ServiceState(_channelName, 3, _welcomeText)

    /*
     * Fully authenticated to a Server. Not in a Channel
     * Usable
     */
    data class COMMUNICATING(
        private val _channelName: String,
        private val _welcomeText: String,
        val userList: List<String>
    ) : ServiceState(_channelName, 3, _welcomeText)

    /*
     * Connected to a Channel
     * Usable
     */
    data class JOINED(
        private val _channelName: String,
        private val _welcomeText: String,
        val waitingStartTime: Instant,
        val userList: List<String>
    ) : ServiceState(_channelName, 3, _welcomeText)
}
