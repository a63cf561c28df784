/*
 * Stand-in for the SignalR 2 Java client (microsoft.aspnet.signalr.client), which cannot be had here.
 * Only the members HubChannelClient calls; talks plain HTTP to the local server's chat hub route.
 */
package microsoft.aspnet.signalr.client.hubs;

public interface SubscriptionHandler3<E1,E2,E3> {
    void run(E1 p1,E2 p2,E3 p3);
}
