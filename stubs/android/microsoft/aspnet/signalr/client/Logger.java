/*
 * Stand-in for the SignalR 2 Java client (microsoft.aspnet.signalr.client), which cannot be had here.
 * Only the members HubChannelClient calls; talks plain HTTP to the local server's chat hub route.
 */
package microsoft.aspnet.signalr.client;

public interface Logger {
    void log(String message, LogLevel level);
}
