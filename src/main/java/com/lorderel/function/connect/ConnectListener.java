/*
 * Callback interface with one method, so it can be given as a lambda, taking a ResultHttpData.
 */
package com.lorderel.function.connect;

public interface ConnectListener {
    void onResult(ResultHttpData result);
}
