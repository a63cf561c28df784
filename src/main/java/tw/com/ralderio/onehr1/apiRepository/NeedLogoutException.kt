/*
 * Exception carrying a nullable msg, which it also passes on as its standard message.
 */
package tw.com.ralderio.onehr1.apiRepository

class NeedLogoutException(
    val msg: String?
) : Exception(msg)
