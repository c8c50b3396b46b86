// Replacement backend for local runs and tests: a stand-in for the app's two REST services
// (ISquad and ISpot), not the real service. It serves both route sets under /ws/ on 127.0.0.1,
// answers form-encoded POSTs (or GET queries) with HTTP 200 and a JSON object, and serves small
// generated placeholder files under /media/ for the image, video and audio URLs in data.json.
package com.velvenex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class StubServer {

    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Backend backend;
    private final String origin;

    private StubServer(HttpServer http, String dataPath) throws IOException {
        this.http = http;
        this.origin = "http://127.0.0.1:" + http.getAddress().getPort();
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        this.backend = new Backend(absolute(data).getAsJsonObject());
        http.createContext("/ws/", this::api);
        http.createContext("/media/", this::media);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with a fresh copy of stubs/server/data.json. */
    public static StubServer start(int port) {
        return start(port, DEFAULT_DATA);
    }

    public static StubServer start(int port, String dataPath) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http, dataPath);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/ws/", the base URL of both route sets. */
    public String baseUrl() {
        return origin + "/ws/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Push tokens recorded by ISpot adduser, oldest first. */
    public List<String> registeredTokens() {
        return backend.registeredTokens();
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("Stub backend listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String route = ex.getRequestURI().getPath().substring("/ws/".length());
        JsonObject body;
        try {
            body = backend.handle(route, params);
        } catch (RuntimeException e) {
            e.printStackTrace();
            body = new JsonObject();
            body.addProperty("status", "ERROR");
        }
        send(ex, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void media(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/media/".length());
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": send(ex, "image/png", png(name)); break;
            case "mp4": send(ex, "video/mp4", mp4()); break;
            case "mp3": send(ex, "audio/mpeg", mp3()); break;
            case "html": send(ex, "text/html; charset=utf-8", ("<!doctype html><html><body><h1>" + name
                    + "</h1><p>Placeholder page of the local stub backend.</p></body></html>").getBytes(StandardCharsets.UTF_8));
                break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
        }
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : bytes.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        ex.close();
    }

    // ---- placeholders, generated in code

    /** A 16x9 PNG of one colour derived from the file name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** An MP4 file header ("ftyp" box) and an empty "free" box: right type, no media. */
    private static byte[] mp4() {
        byte[] ftyp = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1', 0, 0, 0, 8, 'f', 'r', 'e', 'e'};
        return ftyp;
    }

    /** About one second of silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono, 417 bytes each). */
    private static byte[] mp3() {
        byte[] out = new byte[38 * 417];
        for (int f = 0; f < 38; f++) {
            out[f * 417] = (byte) 0xFF;
            out[f * 417 + 1] = (byte) 0xFB;
            out[f * 417 + 2] = (byte) 0x90;
            out[f * 417 + 3] = (byte) 0xC0;
        }
        return out;
    }

    /** Makes every "/media/..." string in the data absolute against this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : o.keySet()) o.add(k, absolute(o.get(k)));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/media/")) {
            return new JsonPrimitive(origin + e.getAsString());
        }
        return e;
    }
}
