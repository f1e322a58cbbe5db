// Stand-in for the app's sticker server (http://app-backend.example/www/hrs/img/stickers/), which
// can't be reached here. It answers stic_emoticons.php with the list of the images in a folder and
// serves those images; the JVM's proxy setting (http.proxyHost, http.proxyPort) points the app at it.
// Alone: java stubs/java/stickerserver/StickerServer.java [folder] [port]
package stickerserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class StickerServer {
	private static final String DIR = "/www/hrs/img/stickers/";

	/** Starts the server on 127.0.0.1 (port 0 takes a free one); getAddress().getPort() tells which. */
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
			byte[] body;
			if (path.equals(DIR + "stic_emoticons.php")) {
				String[] names = folder.list();
				Arrays.sort(names);
				StringBuilder json = new StringBuilder("{\"success\":1,\"img_list\":[");
				for (int i = 0; i < names.length; i++) {
					json.append(i > 0 ? "," : "").append("{\"img_url\":\"http://")
							.append(exchange.getRequestHeaders().getFirst("Host")).append(DIR).append(names[i]).append("\"}");
				}
				body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json");
			} else if (path.startsWith(DIR) && file.isFile()) {
				body = Files.readAllBytes(file.toPath());
				exchange.getResponseHeaders().set("Content-Type", "image/png");
			} else {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args.length > 0 ? args[0] : "stubs/stickers"), args.length > 1 ? Integer.parseInt(args[1]) : 8089);
		System.out.println("sticker server on 127.0.0.1:" + server.getAddress().getPort());
	}
}
