/*
 * Stand-in for the SignalR 2 Java client (microsoft.aspnet.signalr.client), which cannot be had here.
 * Only the members HubChannelClient calls; talks plain HTTP to the local server's chat hub route
 * (stubs/server ChatHubRoutes): POST connect, POST send (invoke), GET poll (frames {H, M, A} for this client).
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import microsoft.aspnet.signalr.client.SignalRFuture;

public class HubProxy {
    static final Gson GSON = new Gson();

    private final HubConnection connection;
    private final String hubName;
    private final Map<String, List<Consumer<JsonArray>>> subscriptions = new ConcurrentHashMap<>();

    HubProxy(HubConnection connection, String hubName) {
        this.connection = connection;
        this.hubName = hubName;
    }

    public <E1> void on(String eventName, SubscriptionHandler1<E1> handler, Class<E1> c1) {
        add(eventName, a -> handler.run(arg(a, 0, c1)));
    }

    public <E1, E2> void on(String eventName, SubscriptionHandler2<E1, E2> handler, Class<E1> c1, Class<E2> c2) {
        add(eventName, a -> handler.run(arg(a, 0, c1), arg(a, 1, c2)));
    }

    public <E1, E2, E3> void on(String eventName, SubscriptionHandler3<E1, E2, E3> handler,
                                Class<E1> c1, Class<E2> c2, Class<E3> c3) {
        add(eventName, a -> handler.run(arg(a, 0, c1), arg(a, 1, c2), arg(a, 2, c3)));
    }

    /** Sends the call; throws WebsocketNotConnectedException when the hub can't be reached. */
    public SignalRFuture<Void> invoke(String method, Object... args) {
        try {
            connection.send(hubName, method, args);
        } catch (IOException e) {
            throw new WebsocketNotConnectedException();
        }
        SignalRFuture<Void> f = new SignalRFuture<>();
        f.complete(null);
        return f;
    }

    void deliver(String method, JsonArray args) {
        List<Consumer<JsonArray>> list = subscriptions.get(method.toLowerCase());
        if (list == null) return;
        for (Consumer<JsonArray> c : list) c.accept(args);
    }

    private void add(String eventName, Consumer<JsonArray> c) {
        subscriptions.computeIfAbsent(eventName.toLowerCase(), k -> new CopyOnWriteArrayList<>()).add(c);
    }

    private static <T> T arg(JsonArray a, int i, Class<T> c) {
        return i < a.size() ? GSON.fromJson(a.get(i), c) : null;
    }
}
