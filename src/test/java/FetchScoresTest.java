import static org.junit.Assert.*;

import org.junit.Test;

public class FetchScoresTest
{
	@Test
	public void fillsTheOnlineTableFromTheServer() throws Exception
	{
		ScoreServer server = new ScoreServer();
		String address = "http://127.0.0.1:" + server.start(0);
		try
		{
			SubmitScoreTest.get(address + "/wapsite/SubmitScore.asp?game=CavemanCricket&name=asha&score=90&series=80");
			SubmitScoreTest.get(address + "/wapsite/SubmitScore.asp?game=CavemanCricket&name=bm&score=120&series=80");
			SubmitScoreTest.get(address + "/wapsite/SubmitScore.asp?game=Other&name=zed&score=999&series=80");
			Game game = Game.start(address).toMenu(false);
			Thread sync = (Thread) game.type("ScoreSyncThread").getConstructor(int.class).newInstance(0);
			sync.start();
			sync.join(5000);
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
}
