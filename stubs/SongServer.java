package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Stand-in for the song server that Lists.audio_links address, which these machines cannot reach.
 * It serves the files under a folder by their request path (/bjn/Instrumental_Songs_Top_50/<save
 * name>) with their length, and 404 for a missing one. serve() points Java's standard proxy
 * settings at it, so the app's HttpURLConnection reaches it without the real host being named.
 */
public class SongServer {
	public static HttpServer serve(File folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			File song = new File(folder, exchange.getRequestURI().getPath());
			if (song.isFile()) {
				exchange.sendResponseHeaders(200, song.length());
				Files.copy(song.toPath(), exchange.getResponseBody());
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		// one thread a request: SaveToSDTask holds one connection open while it reads another
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		return server;
	}
}
