// Stand-in for the app's backend: one small HTTP server (the JDK's com.sun.net.httpserver and
// Gson) that serves the paths the app calls. Each area's paths are registered by a Routes class
// in this package; their state is kept in memory, seeded from the files in stubs/server/data.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Backend {

	/** Answers one request: a String or byte[] is sent as it is, anything else as JSON, null as 404. */
	public interface Handler {
		Object handle(Request request) throws Exception;
	}

	/** Registers one area's paths. */
	public interface Routes {
		void register(Backend backend);
	}

	/** The areas; each names a Routes class of this package. */
	private static final String[] AREAS = {"AccountRoutes", "PortalRoutes", "QaRoutes", "StoreRoutes",
			"PointsRoutes", "BillRoutes", "AffairRoutes", "IocRoutes", "SmxsRoutes", "CommunityRoutes", "ChatRoutes"};

	public static final Gson GSON = new GsonBuilder().serializeNulls().create();

	private final HttpServer server;
	private final List<String> prefixes = new ArrayList<String>();
	private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();
	private final List<Routes> areas = new ArrayList<Routes>();

	private Backend(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::serve);
	}

	/** Starts the server with every area's paths on the given port (0: a free one). */
	public static Backend start(int port) throws Exception {
		Backend backend = new Backend(port);
		for (String area : AREAS) {
			Class<?> routes;
			try {
				routes = Class.forName("stub.server." + area);
			} catch (ClassNotFoundException e) {
				continue;
			}
			backend.areas.add((Routes) routes.getDeclaredConstructor().newInstance());
		}
		backend.reset();
		backend.server.start();
		return backend;
	}

	/** Registers every area's paths anew, each area back at its seed state. */
	public synchronized void reset() {
		prefixes.clear();
		for (Routes routes : areas) {
			routes.register(this);
		}
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Serves an exact path. */
	public void on(String path, Handler handler) {
		handlers.put(path, handler);
	}

	/** Serves every path under a prefix; the rest of the path is the request's tail. */
	public void onPrefix(String prefix, Handler handler) {
		prefixes.add(prefix);
		handlers.put(prefix, handler);
	}

	/** The rows of one page, counting pages from 1 (a lower number reads as the first). */
	public static <T> List<T> page(List<T> rows, int page, int size) {
		int from = Math.min(rows.size(), Math.max(0, page - 1) * size);
		return new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + size)));
	}

	/** Reads a seed file of stubs/server/data. */
	public static <T> T seed(String name, Class<T> type) {
		Path path = Paths.get(System.getProperty("shsmy.data", "stubs/server/data"), name);
		try (Reader reader = new InputStreamReader(Files.newInputStream(path), StandardCharsets.UTF_8)) {
			return GSON.fromJson(reader, type);
		} catch (IOException e) {
			throw new IllegalStateException("seed " + path, e);
		}
	}

	private void serve(HttpExchange exchange) throws IOException {
		try {
			Request request = new Request(exchange);
			Handler handler = handlers.get(request.path);
			if (handler == null) {
				for (String prefix : prefixes) {
					if (request.path.startsWith(prefix)) {
						handler = handlers.get(prefix);
						request.tail = request.path.substring(prefix.length());
						break;
					}
				}
			}
			Object answer = handler == null ? null : handler.handle(request);
			byte[] body = answer == null ? new byte[0] : answer instanceof byte[] ? (byte[]) answer
					: (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			if (body.length > 0) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	/** One request: its path, its query and form parameters together, its headers and body. */
	public static final class Request {
		public final String method;
		public final String path;
		public final Map<String, String> params = new LinkedHashMap<String, String>();
		public final Map<String, String> headers = new LinkedHashMap<String, String>();
		public byte[] body = new byte[0];
		public String tail = "";

		Request(HttpExchange exchange) throws IOException {
			method = exchange.getRequestMethod();
			path = exchange.getRequestURI().getRawPath();
			parse(exchange.getRequestURI().getRawQuery());
			exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
			try (InputStream in = exchange.getRequestBody()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				in.transferTo(out);
				body = out.toByteArray();
			}
			String type = headers.getOrDefault("content-type", "");
			if (type.startsWith("application/x-www-form-urlencoded")) {
				parse(new String(body, StandardCharsets.UTF_8));
			}
		}

		private void parse(String query) {
			if (query == null || query.isEmpty()) {
				return;
			}
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
				String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
				params.put(key, value);
			}
		}

		public String param(String name) {
			String value = params.get(name);
			return value != null ? value : headers.get(name.toLowerCase());
		}
	}

	public static void main(String[] args) throws Exception {
		Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("backend listening on 127.0.0.1:" + backend.port());
	}
}
