/*
 * Checks that an entry, the level and the sound choice saved on exit are read back when the MIDlet
 * starts again: 500 named "a" from one press of key 2, level 3 and sound on.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class KeepingTest
{
	@Test
	public void tableLevelAndSoundAreReadBackAtTheNextStart() throws Exception
	{
		Game game = Game.start().toMenu(true);
		game.call(game.get("GameCanvas", "menuScreen"), "checkHighScore", 500);
		game.press('2');
		game.press(Game.FIRE);
		game.press(Game.SOFT_RIGHT);
		game.set(game.scores(), "level", 3);
		game.tap(10, 230);
		game.press(Game.SOFT_LEFT);
		Game next = game.restart();
		next.frames(6);
		assertEquals("a", ((String[]) next.get(next.scores(), "names"))[0]);
		assertEquals(500, ((int[]) next.get(next.scores(), "scores"))[0]);
		assertEquals(3, next.num("MainMenuScreen", "highestLevel"));
		assertTrue(next.flag(next.scores(), "musicOn"));
	}
}
