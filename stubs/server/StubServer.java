// Stand-in for the outside services the app calls, none of which can be reached here:
// the app config (www.app-config.example), the country lookup (www.app-service.example),
// the dictation status (www.app-status.example), the lesson feed (www.lessonfeed.example),
// the translation API (www.googleapis.com/language/translate/v2) and the audio files the
// bundled data links to. No real service is rebuilt; answers come from a folder of files.
//
// Run: java stubs/server/StubServer.java [folder] [port]   (defaults: stubs/server/ 8765)
// Requests come either as http://127.0.0.1:PORT/<original host>/<path>?<query> (the app's
// service.host setting) or as a proxied absolute URL (http.proxyHost/http.proxyPort).
//   /json/?app=NAME           -> <folder>/json/<host>/NAME.json, 404 when none is stored
//   /language/translate/v2    -> {"data":{"translations":[{"translatedText":"[<target>] <q>"}]}}
//   .../NAME.mp3              -> <folder>/audio/NAME.mp3, 404 when none is stored
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

	public static void main(String[] args) throws IOException {
		Path folder = Paths.get(args.length > 0 ? args[0] : "stubs/server/").toAbsolutePath();
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ex -> {
			try {
				answer(ex, folder);
			} catch (Exception e) {
				send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
			}
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.out.println("StubServer listening on http://127.0.0.1:" + port + "/ serving " + folder);
	}

	static void answer(HttpExchange ex, Path folder) throws IOException {
		URI uri = ex.getRequestURI();
		String host = uri.getHost();
		String path = uri.getPath() == null ? "/" : uri.getPath();
		if (host == null) {
			// service.host form: the original host is the first path segment
			String rest = path.startsWith("/") ? path.substring(1) : path;
			int slash = rest.indexOf('/');
			host = slash < 0 ? rest : rest.substring(0, slash);
			path = slash < 0 ? "/" : rest.substring(slash);
		}
		Map<String, String> query = params(uri.getRawQuery());
		if (path.startsWith("/json")) {
			sendFile(ex, folder.resolve("json").resolve(safe(host)), safe(query.get("app")) + ".json",
					"application/json; charset=utf-8");
		} else if ("www.googleapis.com".equals(host) && path.startsWith("/language/translate/v2")) {
			// Unlike the real translation API, nothing is translated and no key is checked: only
			// target and q are read, and a missing one becomes empty text, still with status 200.
			String text = "[" + query.getOrDefault("target", "") + "] " + query.getOrDefault("q", "");
			String json = "{\"data\":{\"translations\":[{\"translatedText\":\"" + escape(text) + "\"}]}}";
			send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
		} else if (path.endsWith(".mp3")) {
			sendFile(ex, folder.resolve("audio"), safe(path.substring(path.lastIndexOf('/') + 1)), "audio/mpeg");
		} else {
			send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
		}
	}

	/** Keeps a name inside its folder: no separators, no "..". */
	static String safe(String name) {
		return name == null ? "" : name.replace("/", "_").replace("\\", "_").replace("..", "_");
	}

	static void sendFile(HttpExchange ex, Path dir, String name, String type) throws IOException {
		Path file = dir.resolve(name);
		if (name.isEmpty() || name.startsWith(".") || !Files.isRegularFile(file)) {
			send(ex, 404, "text/plain", "not found\n".getBytes(StandardCharsets.UTF_8));
		} else {
			send(ex, 200, type, Files.readAllBytes(file));
		}
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		System.out.println(code + " " + ex.getRequestMethod() + " " + ex.getRequestURI());
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = "HEAD".equals(ex.getRequestMethod());
		ex.sendResponseHeaders(code, head ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			if (!head) {
				out.write(body);
			}
		}
	}

	static Map<String, String> params(String raw) {
		Map<String, String> map = new HashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				String key = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				// putIfAbsent keeps the first value of a repeated key, so several q parameters
				// give one translation here, whereas the real API returns one per q.
				map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
						URLDecoder.decode(value, StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	static String escape(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				b.append('\\').append(c);
			} else if (c < 0x20) {
				b.append(String.format("\\u%04x", (int) c));
			} else {
				b.append(c);
			}
		}
		return b.toString();
	}
}
