/*
 * Stand-in for the SignalR 2 Java client (microsoft.aspnet.signalr.client), which cannot be had here.
 * Only the members HubChannelClient calls; talks plain HTTP to the local server's chat hub route
 * (stubs/server ChatHubRoutes): POST connect, POST send (invoke), GET poll (frames {H, M, A} for this client).
 */
package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import microsoft.aspnet.signalr.client.ErrorCallback;
import microsoft.aspnet.signalr.client.LogLevel;
import microsoft.aspnet.signalr.client.Logger;
import microsoft.aspnet.signalr.client.MessageReceivedHandler;
import microsoft.aspnet.signalr.client.SignalRFuture;

/**
 * Speaks plain JSON over HTTP in place of a SignalR transport. start() posts to /connect before it
 * returns, keeps the returned ConnectionId, and runs the connected handler. It then starts a
 * daemon thread that GETs /poll about every 250 ms. Frames from each poll and from each send()
 * reply go to the received handler, then to the HubProxy whose name matches regardless of case. A
 * failed poll by the current poller clears the connection and runs the error and closed handlers.
 * stop() drops and interrupts the poller, posts /abort, and runs closed only if a ConnectionId was
 * held.
 */
public class HubConnection {
    private final String base;
    private final String query;
    private final Logger logger;
    private final Map<String, HubProxy> proxies = new ConcurrentHashMap<>();
    private Runnable onConnected;
    private Runnable onClosed;
    private MessageReceivedHandler onReceived;
    private ErrorCallback onError;
    private volatile String connectionId;
    private volatile Thread poller;

    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String u = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.base = useDefaultUrl ? u + "/signalr" : u;
        this.query = queryString == null ? "" : (queryString.startsWith("?") ? queryString.substring(1) : queryString);
        this.logger = logger;
    }

    public void connected(Runnable handler) { onConnected = handler; }

    public void closed(Runnable handler) { onClosed = handler; }

    public void received(MessageReceivedHandler handler) { onReceived = handler; }

    public void error(ErrorCallback handler) { onError = handler; }

    public HubProxy createHubProxy(String hubName) {
        return proxies.computeIfAbsent(hubName.toLowerCase(), n -> new HubProxy(this, hubName));
    }

    public String getConnectionId() { return connectionId; }

    public SignalRFuture<Void> start() {
        SignalRFuture<Void> f = new SignalRFuture<>();
        try {
            JsonObject r = JsonParser.parseString(http("POST", base + "/connect?" + query, "{}")).getAsJsonObject();
            connectionId = r.get("ConnectionId").getAsString();
            log("connected: " + connectionId);
            if (onConnected != null) onConnected.run();
            Thread t = new Thread(this::pollLoop, "HubConnection-poll");
            t.setDaemon(true);
            poller = t;
            t.start();
            f.complete(null);
        } catch (Exception e) {
            if (onError != null) onError.onError(e);
            f.completeExceptionally(e);
        }
        return f;
    }

    public void stop() {
        Thread t = poller;
        poller = null;
        if (t != null) t.interrupt();
        if (connectionId != null) {
            try {
                http("POST", base + "/abort?connectionId=" + enc(connectionId), "{}");
            } catch (IOException ignored) {
                // already gone
            }
            connectionId = null;
            if (onClosed != null) onClosed.run();
        }
    }

    public void disconnect() { stop(); }

    /** Sends one invocation; frames the server answers with are dispatched before this returns. */
    JsonElement send(String hub, String method, Object[] args) throws IOException {
        String id = connectionId;
        if (id == null) throw new IOException("not connected");
        JsonObject msg = new JsonObject();
        msg.addProperty("H", hub);
        msg.addProperty("M", method);
        msg.add("A", HubProxy.GSON.toJsonTree(args == null ? new Object[0] : args));
        JsonObject r = JsonParser.parseString(http("POST", base + "/send?connectionId=" + enc(id), msg.toString())).getAsJsonObject();
        dispatch(r.getAsJsonArray("M"));
        return r.get("R");
    }

    private void pollLoop() {
        while (poller == Thread.currentThread()) {
            try {
                String id = connectionId;
                if (id == null) break;
                JsonObject r = JsonParser.parseString(http("GET", base + "/poll?connectionId=" + enc(id), null)).getAsJsonObject();
                dispatch(r.getAsJsonArray("M"));
                Thread.sleep(250);
            } catch (InterruptedException e) {
                break;
            } catch (Exception e) {
                if (poller != Thread.currentThread()) break;
                if (onError != null) onError.onError(e);
                poller = null;
                connectionId = null;
                if (onClosed != null) onClosed.run();
                break;
            }
        }
    }

    private void dispatch(JsonArray frames) {
        if (frames == null) return;
        for (JsonElement frame : frames) {
            if (onReceived != null) onReceived.onMessageReceived(frame);
            JsonObject o = frame.getAsJsonObject();
            HubProxy p = o.has("H") ? proxies.get(o.get("H").getAsString().toLowerCase()) : null;
            if (p != null) p.deliver(o.has("M") ? o.get("M").getAsString() : "", o.has("A") ? o.getAsJsonArray("A") : new JsonArray());
        }
    }

    private void log(String s) {
        if (logger != null) logger.log(s, LogLevel.Verbose);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String http(String method, String url, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setConnectTimeout(5000);
        c.setReadTimeout(15000);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        if (code != 200) throw new IOException("HTTP " + code + " for " + url);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }
}
