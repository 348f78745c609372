/*
 * Submits a 700-point high score with a typed name through the left soft key to a local
 * ScoreServer on a free port, then checks the server's top-ten reply.
 */
import static org.junit.Assert.*;

import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class SubmitScoreTest
{
	static String get(String url) throws Exception
	{
		// With the \\A delimiter the whole body is one token; an empty body has none.
		try (Scanner in = new Scanner(new URL(url).openStream()).useDelimiter("\\A"))
		{
			return in.hasNext() ? in.next() : "";
		}
	}
	
	@Test
	public void leftSoftKeySendsTheNewHighScore() throws Exception
	{
		ScoreServer server = new ScoreServer();
		String address = "http://127.0.0.1:" + server.start(0);
		try
		{
			Game game = Game.start(address).toMenu(false);
			game.call(game.get("GameCanvas", "menuScreen"), "checkHighScore", 700);
			game.press('2');
			game.press('2');
			game.press('6');
			game.press(Game.FIRE);
			assertEquals(12, game.state());
			game.press(Game.SOFT_LEFT);
			assertEquals(2, game.state());
			String top = "";
			// Polls up to 100 times, 50 ms apart, until the server lists an entry.
			for (int i = 0; i < 100 && top.isEmpty(); i++, Thread.sleep(50))
				top = get(address + "/wapsite/ShowScore.asp?game=CavemanCricket&series=80&top=10");
			assertEquals("bm~~700~~", top);
		}
		finally
		{
			server.stop();
		}
	}
}
