/*
 * Stand-in for the platform's module server and the membership-card server, which can't be had here.
 * A plain JDK HTTP server on 127.0.0.1; the app reaches it through the JVM's http.proxyHost/http.proxyPort,
 * so the host names in the code stay. https:// calls go through https.proxyHost/https.proxyPort to a
 * CONNECT tunnel and on to a JDK HTTPS server on the same handler, whose key is made once by the JDK's
 * keytool in target/ and which the JVM's trust store settings point at. It answers only from the JSON
 * data file that its caller names (stubs/data.json is the example): "banners" by moduleid for
 * shelle/GetShellEInfo, and "actions" (records by action) for the membership-card calls. It never decrypts.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
	private final JsonObject data;
	private static final File KEY_STORE = new File("target/standin.p12");
	private static final String PASSWORD = "standin";
	private final HttpServer server;
	private final HttpsServer https;
	private final ServerSocket tunnel;

	public StandInServer(File dataFile) throws Exception {
		data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8))
				.getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
		https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		https.setHttpsConfigurator(new HttpsConfigurator(tls()));
		https.createContext("/", this::handle);
		https.start();
		tunnel = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
		daemon(this::acceptTunnels);
	}

	/**
	 * The TLS context of the HTTPS server: a self-signed key for the membership-card server's host, which
	 * the JVM's trust store settings point at before any TLS context is made (the first one fixes the trust).
	 */
	private static synchronized SSLContext tls() throws Exception {
		if (!KEY_STORE.exists()) {
			KEY_STORE.getParentFile().mkdirs();
			Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=wechat.vendor.example", "-ext", "SAN=dns:wechat.vendor.example",
					"-storetype", "PKCS12", "-keystore", KEY_STORE.getPath(), "-storepass", PASSWORD)
					.inheritIO().start();
			if (keytool.waitFor() != 0) {
				throw new IOException("keytool failed");
			}
		}
		System.setProperty("javax.net.ssl.trustStore", KEY_STORE.getAbsolutePath());
		System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
		System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEY_STORE)) {
			keys.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		return context;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	/** Points the JVM's HTTP and HTTPS proxy settings at this server. */
	public StandInServer useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
		return this;
	}

	public void stop() {
		server.stop(0);
		https.stop(0);
		try {
			tunnel.close();
		} catch (IOException e) {
			// already closed
		}
	}

	private void acceptTunnels() {
		try {
			while (true) {
				Socket client = tunnel.accept();
				daemon(() -> connect(client));
			}
		} catch (IOException closed) {
			// stopped
		}
	}

	/** Answers a CONNECT, then passes the bytes both ways between the app and the HTTPS server. */
	private void connect(Socket client) {
		try (Socket app = client; Socket end = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
			InputStream in = app.getInputStream();
			StringBuilder head = new StringBuilder();
			while (head.indexOf("\r\n\r\n") < 0) {
				int b = in.read();
				if (b < 0) {
					return;
				}
				head.append((char) b);
			}
			app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			daemon(() -> copy(in, end));
			copy(end.getInputStream(), app);
		} catch (IOException e) {
			// one side closed
		}
	}

	private static void copy(InputStream in, Socket to) {
		try {
			in.transferTo(to.getOutputStream());
			to.shutdownOutput();
		} catch (IOException e) {
			// one side closed
		}
	}

	private static void daemon(Runnable run) {
		Thread thread = new Thread(run);
		thread.setDaemon(true);
		thread.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body = exchange.getRequestBody().readAllBytes();
		String text = new String(body, StandardCharsets.UTF_8);
		String path = exchange.getRequestURI().getPath();
		JsonElement json = parseOrNull(text);
		System.out.println("[stand-in] " + exchange.getRequestMethod() + (exchange instanceof HttpsExchange ? " https://" : " http://")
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
