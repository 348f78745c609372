/*
 * Runs the game's online top-score fetch against a local HTTP server and reads the names and
 * values it leaves in MainMenuScreen's static tables. The fetch is a ScoreSyncThread built with 0,
 * started and joined, so the tables are read after it ends.
 */
import static org.junit.Assert.*;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class FetchScoresTest
{
	/** Starts the game against the server and runs the public fetch of the top scores. */
	private static Game fetch(String address) throws Exception
	{
		Game game = Game.start(address).toMenu(false);
		// The thread class is loaded by the MIDlet's class loader, so it is found by name and
		// built through its int constructor.
		Thread sync = (Thread) game.type("ScoreSyncThread").getConstructor(int.class).newInstance(0);
		sync.start();
		// The join waits at most five seconds and returns then even if the thread is still
		// running.
		sync.join(5000);
		return game;
	}
	
	@Test
	public void fillsTheOnlineTableFromTheServer() throws Exception
	{
		ScoreServer server = new ScoreServer();
		String address = "http://127.0.0.1:" + server.start(0);
		try
		{
			// Two scores for CavemanCricket and one for another game are sent; only the first two
			// are expected in the table, highest first: bm 120, then asha 90, with the third row
			// left as "empty" and "--".
			SubmitScoreTest.get(address + "/wapsite/SubmitScore.asp?game=CavemanCricket&name=asha&score=90&series=80");
			SubmitScoreTest.get(address + "/wapsite/SubmitScore.asp?game=CavemanCricket&name=bm&score=120&series=80");
			SubmitScoreTest.get(address + "/wapsite/SubmitScore.asp?game=Other&name=zed&score=999&series=80");
			Game game = fetch(address);
			String[] names = (String[]) game.get("MainMenuScreen", "highScoreNames");
			String[] values = (String[]) game.get("MainMenuScreen", "highScoreValues");
			assertArrayEquals(new String[] {"bm", "asha", "empty"}, new String[] {names[0], names[1], names[2]});
			assertArrayEquals(new String[] {"120", "90", "--"}, new String[] {values[0], values[1], values[2]});
		}
		finally
		{
			server.stop();
		}
	}
	
	@Test
	public void readsTheWholeBodyWhenItArrivesInTwoParts() throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler declares the 17-byte body as its length but writes the first nine bytes,
		// "ann~~90~~", flushes and waits 300 ms before the rest, so a reader can get the body in
		// two parts.
		server.createContext("/wapsite/ShowScore.asp", exchange -> {
			byte[] body = "ann~~90~~bo~~70~~".getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body, 0, 9);
			out.flush();
			try
			{
				Thread.sleep(300);
			}
			catch (InterruptedException e)
			{
			}
			out.write(body, 9, body.length - 9);
			out.close();
		});
		server.start();
		try
		{
			Game game = fetch("http://127.0.0.1:" + server.getAddress().getPort());
			// The second entry, bo with 70, lies wholly in the part sent after the pause, so it
			// appears only if the reader went on past the first part.
			assertEquals("bo", ((String[]) game.get("MainMenuScreen", "highScoreNames"))[1]);
			assertEquals("70", ((String[]) game.get("MainMenuScreen", "highScoreValues"))[1]);
		}
		finally
		{
			// stop(0) closes the server without waiting for exchanges still open.
			server.stop(0);
		}
	}
}
