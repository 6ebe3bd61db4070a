// Stand-in for the Medal recorder's local API and for the video's download host, on loopback.
// Usage: Recorder <port> [folder]. The API: GET /api/v1/heartbeat; POST /api/v1/event/invoke with a JSON event
// {eventId, eventName, modName, duration, captureDelayMs}, checked, recorded and printed, and answered with
// {duration, status}; a malformed event is refused with 400. Any other path is a file of the folder, and
// "<file>.sha256" the SHA-256 of that file, in hex.
package recorder;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Recorder {
	public final List<JsonObject> events = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	public Recorder(int port, Path folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/v1/heartbeat", exchange -> answer(exchange, 200, "{}".getBytes()));
		server.createContext("/api/v1/event/invoke", this::invoke);
		server.createContext("/", exchange -> serve(exchange, folder.toAbsolutePath()));
		server.start();
	}

	public static void main(String[] args) throws IOException {
		new Recorder(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "."));
		System.out.println("[recorder] listening on 127.0.0.1:" + args[0]);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void invoke(HttpExchange exchange) throws IOException {
		JsonObject event;
		int duration;
		try {
			event = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			for (String text : new String[] {"eventId", "eventName", "modName"}) event.get(text).getAsJsonPrimitive().getAsString();
			duration = event.get("duration").getAsJsonPrimitive().getAsInt();
			int delay = event.get("captureDelayMs").getAsJsonPrimitive().getAsInt();
			if (duration <= 0 || delay < 0) throw new IllegalArgumentException("duration " + duration + ", delay " + delay);
		} catch (RuntimeException e) {
			answer(exchange, 400, ("{\"error\":\"malformed event: " + e.getClass().getSimpleName() + "\"}").getBytes());
			return;
		}
		events.add(event);
		System.out.println("[recorder] " + event);
		JsonObject body = new JsonObject();
		body.addProperty("duration", duration);
		body.addProperty("status", "saved");
		answer(exchange, 200, body.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void serve(HttpExchange exchange, Path folder) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		boolean hash = name.endsWith(".sha256");
		Path file = folder.resolve(hash ? name.substring(0, name.length() - 7) : name).normalize();
		if (!file.startsWith(folder) || !Files.isRegularFile(file)) {
			answer(exchange, 404, new byte[0]);
			return;
		}
		byte[] bytes = Files.readAllBytes(file);
		try {
			answer(exchange, 200, hash ? HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes)).getBytes() : bytes);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}
}
