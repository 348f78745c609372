/*
 * Drives a newly started game through frames and key presses, checking the state value after each
 * step, that the menu's fields are loaded, and that sound starts enabled at volume 100.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest
{
	@Test
	public void splashPromptIntroThenMenu() throws Exception
	{
		Game game = Game.start();
		game.frames(5);
		assertEquals(0, game.state());
		assertNotNull(game.get("MainMenuScreen", "highScores"));
		game.frames(57);
		Object[] fonts = (Object[]) game.get("MainMenuScreen", "fonts");
		for (Object font : fonts)
			assertNotNull(font);
		assertEquals(14, game.state());
		game.press(Game.SOFT_LEFT);
		assertEquals(1, game.state());
		assertTrue(game.flag(game.sound(), "enabled"));
		assertEquals(100, game.num(game.sound(), "volume"));
		game.press(Game.FIRE);
		assertEquals(2, game.state());
	}
}
