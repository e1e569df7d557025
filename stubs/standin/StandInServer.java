/*
 * Stand-in for the platform's module server and the membership-card server, which can't be had here.
 * A plain JDK HTTP server on 127.0.0.1; the app reaches it through the JVM's http.proxyHost/http.proxyPort,
 * so the host names in the code stay. It answers only from the JSON data file that its caller names
 * (stubs/data.json is the example): "banners" by moduleid for shelle/GetShellEInfo, and "actions"
 * (records by action) for the membership-card calls. It never decrypts.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

public class StandInServer {
	private final JsonObject data;
	private final HttpServer server;

	public StandInServer(File dataFile) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
				.getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Points the JVM's HTTP proxy settings at this server. */
	public StandInServer useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		String text = new String(body, StandardCharsets.UTF_8);
		String path = exchange.getRequestURI().getPath();
		JsonElement json = parseOrNull(text);
		System.out.println("[stand-in] " + exchange.getRequestMethod() + " http://"
				+ exchange.getRequestHeaders().getFirst("Host") + path + " "
				+ (json != null || path.endsWith("/GetShellEInfo") ? text : "(" + body.length + " bytes)"));
		JsonObject answer = path.endsWith("/shelle/GetShellEInfo") ? banners(text) : action(path, json);
		byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}

	private JsonObject banners(String form) {
		String moduleId = "";
		for (String pair : form.split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2 && kv[0].equals("moduleid")) {
				moduleId = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
			}
		}
		JsonObject answer = new JsonObject();
		JsonObject banners = data.getAsJsonObject("banners");
		if (banners != null && banners.has(moduleId)) {
			answer.add("info", banners.get(moduleId));
		}
		return answer;
	}

	/** The first record of the action whose fields all equal the request's; any record for an encrypted body. */
	private JsonObject action(String path, JsonElement request) {
		String action = path.substring(path.lastIndexOf('/') + 1);
		JsonObject actions = data.getAsJsonObject("actions");
		JsonArray records = actions != null && actions.has(action) ? actions.getAsJsonArray(action) : new JsonArray();
		for (JsonElement element : records) {
			JsonObject record = element.getAsJsonObject();
			if (request == null || matches(record.getAsJsonObject("fields"), request)) {
				JsonObject answer = new JsonObject();
				answer.addProperty("success", true);
				answer.add("message", record.get("message"));
				answer.add("data", record.get("data"));
				return answer;
			}
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("success", false);
		answer.addProperty("message", "no record of " + action + " for " + request);
		return answer;
	}

	private static boolean matches(JsonObject fields, JsonElement request) {
		if (!request.isJsonObject()) {
			return false;
		}
		if (fields != null) {
			for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
				if (!field.getValue().equals(request.getAsJsonObject().get(field.getKey()))) {
					return false;
				}
			}
		}
		return true;
	}

	private static JsonElement parseOrNull(String text) {
		try {
			JsonElement element = new Gson().fromJson(text, JsonElement.class);
			return element != null && element.isJsonObject() ? element : null;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
