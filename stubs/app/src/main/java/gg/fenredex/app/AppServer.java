/* Stand-in for the desktop app: the WebSocket server the mod's local connection talks to. */
package gg.fenredex.app;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Prints every packet the mod sends as {@code [app] <- <packet> <data>}; a line typed into it,
 * {@code title|message[|duration]}, is sent to every connected game as a NotificationPacket.
 */
public class AppServer extends WebSocketServer {

    public AppServer(int port) {
        super(new InetSocketAddress("localhost", port));
        setReuseAddr(true);
    }

    @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { System.out.println("[app] game connected"); }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { System.out.println("[app] game disconnected"); }

    @Override public void onMessage(WebSocket conn, String message) {
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        System.out.println("[app] <- " + json.get("packet").getAsString() + " " + json.get("data"));
    }

    @Override public void onError(WebSocket conn, Exception ex) { System.out.println("[app] error: " + ex); }

    @Override public void onStart() { System.out.println("[app] listening on " + getAddress().getPort()); }

    /** Sends a notification to every connected game. */
    public void notify(String title, String message, int duration) {
        JsonObject data = new JsonObject();
        data.addProperty("title", title);
        data.addProperty("message", message);
        data.addProperty("duration", duration);
        JsonObject packet = new JsonObject();
        packet.addProperty("packet", "NotificationPacket");
        packet.add("data", data);
        broadcast(packet.toString());
        System.out.println("[app] -> NotificationPacket " + data);
    }

    public static void main(String[] args) throws Exception {
        AppServer server = new AppServer(Integer.getInteger("mantle.localServerPort", 4767));
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.split("\\|");
            if (parts.length < 2) { System.out.println("[app] type: title|message[|duration]"); continue; }
            server.notify(parts[0], parts[1], parts.length > 2 ? Integer.parseInt(parts[2].trim()) : 5000);
        }
        server.stop();
    }
}
