package se.talvitec.humla.util

/**
 * A failure of the voice connection (connect, authenticate or a dropped channel), carried by
 * ServiceState when a connection ends in error.
 */
open class HumlaException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null
) : Exception(message, cause)
