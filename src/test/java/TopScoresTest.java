/*
 * Inserts a score at rank 0 and checks that pressing UP then FIRE shows that table, and that a tap
 * returns to state 2.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class TopScoresTest
{
	@Test
	public void showsTheSavedTable() throws Exception
	{
		Game game = Game.start().toMenu(false);
		game.call(game.scores(), "insertScore", 0, 300, "ravi");
		game.press(Game.UP);
		game.press(Game.FIRE);
		assertEquals(6, game.state());
		assertEquals("ravi", ((String[]) game.get(game.scores(), "names"))[0]);
		assertEquals(300, ((int[]) game.get(game.scores(), "scores"))[0]);
		game.tap(390, 230);
		assertEquals(2, game.state());
	}
}
