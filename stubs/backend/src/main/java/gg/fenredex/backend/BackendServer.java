/* Stand-in for the mod's backend API: users, cosmetic textures and models, and the live session (server-sent events). */
package gg.fenredex.backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Stream;

public final class BackendServer {
    private record Session(String id, Set<String> keys, BlockingQueue<String> events) {}

    private final Path data;
    private final String baseUrl;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private Map<String, String> userFiles;

    public static void main(String[] args) throws Exception {
        Path data = Path.of(System.getProperty("backend.data", "stubs/backend/data"));
        BackendServer server = start(Integer.getInteger("backend.port", 8090), data);
        System.out.println("Backend stand-in at " + server.baseUrl + ", data folder " + data.toAbsolutePath().normalize());
        Thread.currentThread().join();
    }

    public static BackendServer start(int port, Path data) throws IOException { return new BackendServer(port, data); }

    private BackendServer(int port, Path data) throws IOException {
        this.data = data;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", this::handle);
        ThreadFactory daemon = r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        };
        server.setExecutor(Executors.newCachedThreadPool(daemon));
        pollUsers();
        Executors.newSingleThreadScheduledExecutor(daemon).scheduleWithFixedDelay(this::pollUsers, 1, 1, TimeUnit.SECONDS);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath(), note = "";
        String[] p = path.substring(1).split("/");
        byte[] body = null;
        int status = 200;
        ex.getResponseHeaders().set("Content-Type", "application/json");
        try {
            if (method.equals("GET") && path.equals("/session")) {
                session(ex);
                return;
            } else if (method.equals("GET") && p.length == 3 && p[0].equals("users") && p[1].equals("individual")) {
                body = user(p[2]);
            } else if (method.equals("POST") && path.equals("/users")) {
                JsonObject request = JsonParser.parseString(read(ex)).getAsJsonObject();
                String packet = new String(Base64.getDecoder().decode(request.get("texturePacket").getAsString()), StandardCharsets.UTF_8);
                String profileId = JsonParser.parseString(packet).getAsJsonObject().get("profileId").getAsString();
                note = " (profileId " + profileId + ", signature not verified)";
                body = user(profileId);
            } else if (method.equals("GET") && p.length == 2 && (p[0].equals("textures") || p[0].equals("models")) && !p[1].contains("..")) {
                Path file = data.resolve(p[0]).resolve(p[1]);
                if (Files.isRegularFile(file)) body = Files.readAllBytes(file);
                if (p[0].equals("textures")) ex.getResponseHeaders().set("Content-Type", "image/png");
            } else if (method.equals("POST") && p.length == 3 && p[0].equals("session") && (p[2].equals("subscribe") || p[2].equals("unsubscribe"))) {
                Session s = sessions.get(p[1]);
                if (s != null) {
                    subscribe(s, read(ex), p[2].equals("subscribe"));
                    body = new byte[0];
                    status = 204;
                    note = " (now " + s.keys + ")";
                }
            }
            if (body == null) status = 404;
        } catch (RuntimeException e) {
            status = 400;
            body = null;
            note = " (" + e + ")";
        }
        // An error is answered with a JSON body, as a real server does.
        if (body == null) body = ("{\"error\":\"status " + status + "\"}").getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null) ex.getResponseBody().write(body);
        ex.close();
        System.out.println(method + " " + path + " " + status + note);
    }

    private byte[] user(String id) throws IOException {
        String uuid = uuid(id);
        Path file = uuid == null ? null : data.resolve("users").resolve(uuid + ".json");
        return file == null || !Files.isRegularFile(file) ? null : Files.readString(file).replace("${baseUrl}", baseUrl).getBytes(StandardCharsets.UTF_8);
    }

    private static String uuid(String s) {
        String hex = s.replace("-", "").toLowerCase(Locale.ROOT);
        return hex.matches("[0-9a-f]{32}") ? hex.replaceFirst("(.{8})(.{4})(.{4})(.{4})(.{12})", "$1-$2-$3-$4-$5") : null;
    }

    private static String read(HttpExchange ex) throws IOException { return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8); }

    private static void subscribe(Session s, String body, boolean add) {
        for (JsonElement e : JsonParser.parseString(body).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get("event").getAsString().equals("user_update")) continue;
            List<String> keys = new ArrayList<>();
            if (o.has("keys")) o.getAsJsonArray("keys").forEach(k -> keys.add(Objects.requireNonNullElse(uuid(k.getAsString()), k.getAsString())));
            else keys.add("*");
            if (add) s.keys.addAll(keys);
            else keys.forEach(s.keys::remove);
        }
    }

    private void session(HttpExchange ex) throws IOException {
        Session s = new Session(UUID.randomUUID().toString(), ConcurrentHashMap.newKeySet(), new LinkedBlockingQueue<>());
        sessions.put(s.id(), s);
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        System.out.println("GET /session 200 (session " + s.id() + " opened)");
        try (OutputStream out = ex.getResponseBody()) {
            send(out, s, "session", "{\"id\":\"" + s.id() + "\"}");
            while (true) {
                String uuid = s.events().poll(5, TimeUnit.SECONDS);
                if (uuid != null) send(out, s, "user_update", "{\"uuid\":\"" + uuid + "\"}");
                else {
                    // A comment line keeps the stream alive and finds clients that have gone.
                    out.write(":\n\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
        } finally {
            sessions.remove(s.id());
            System.out.println("session " + s.id() + " closed");
        }
    }

    private static void send(OutputStream out, Session s, String event, String data) throws IOException {
        out.write(("event: " + event + "\ndata: " + data + "\n\n").getBytes(StandardCharsets.UTF_8));
        out.flush();
        System.out.println("SSE " + s.id() + " event: " + event + " data: " + data);
    }

    private void pollUsers() {
        Map<String, String> now = new HashMap<>();
        try (Stream<Path> files = Files.list(data.resolve("users"))) {
            for (Path f : (Iterable<Path>) files::iterator) {
                String name = f.getFileName().toString(), uuid = name.endsWith(".json") ? uuid(name.substring(0, name.length() - 5)) : null;
                if (uuid != null) now.put(uuid, Files.readString(f));
            }
        } catch (IOException e) {
            return;
        }
        if (userFiles != null) {
            Set<String> all = new HashSet<>(now.keySet());
            all.addAll(userFiles.keySet());
            for (String uuid : all) {
                if (Objects.equals(now.get(uuid), userFiles.get(uuid))) continue;
                System.out.println("user " + uuid + " changed");
                for (Session s : sessions.values()) if (s.keys().contains(uuid) || s.keys().contains("*")) s.events().add(uuid);
            }
        }
        userFiles = now;
    }
}
