/*
 * Stand-in for the online score server, which cannot be had: a small HTTP server on this machine
 * that keeps the scores in memory while it runs.
 * GET /wapsite/SubmitScore.asp?game=G&name=N&score=S&series=X stores an entry;
 * GET /wapsite/ShowScore.asp?game=G&series=X&top=N answers the best N of game G as name~~score~~...
 * Start: java stubs/ScoreServer.java [port] (8765 by default).
 */
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class ScoreServer
{
	private final List<String[]> entries = new ArrayList<String[]>();
	private HttpServer server;
	
	public static void main(String[] args) throws IOException
	{
		int port = new ScoreServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
		System.out.println("Score server on http://127.0.0.1:" + port);
	}
	
	/** Starts on the loopback port given, or a free one for 0, and returns the port. */
	public int start(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/wapsite/SubmitScore.asp", exchange -> {
			Map<String, String> query = query(exchange);
			synchronized (entries)
			{
				entries.add(new String[] {query.get("game"), query.get("name"), String.valueOf(Integer.parseInt(query.get("score")))});
			}
			answer(exchange, "OK");
		});
		server.createContext("/wapsite/ShowScore.asp", exchange -> {
			Map<String, String> query = query(exchange);
			List<String[]> game = new ArrayList<String[]>();
			synchronized (entries)
			{
				for (String[] e : entries)
					if (e[0].equals(query.get("game")))
						game.add(e);
			}
			game.sort((a, b) -> Integer.parseInt(b[2]) - Integer.parseInt(a[2]));
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < game.size() && i < Integer.parseInt(query.get("top")); i++)
				text.append(game.get(i)[1]).append("~~").append(game.get(i)[2]).append("~~");
			answer(exchange, text.toString());
		});
		server.start();
		return server.getAddress().getPort();
	}
	
	public void stop()
	{
		server.stop(0);
	}
	
	private static Map<String, String> query(HttpExchange exchange) throws UnsupportedEncodingException
	{
		Map<String, String> query = new HashMap<String, String>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return query;
	}
	
	private static void answer(HttpExchange exchange, String text) throws IOException
	{
		byte[] body = text.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
