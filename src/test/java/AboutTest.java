/*
 * Checks that Fire on the fourth menu item opens state 7 with more than five wrapped lines, and
 * that the right soft key returns to the menu, state 2.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class AboutTest
{
	@Test
	public void showsCreditsAndGoesBack() throws Exception
	{
		Game game = Game.start().toMenu(false);
		for (int i = 0; i < 3; i++)
			game.press(Game.DOWN);
		game.press(Game.FIRE);
		assertEquals(7, game.state());
		assertTrue(((Vector<?>) game.get("MainMenuScreen", "textLines")).size() > 5);
		game.press(Game.SOFT_RIGHT);
		assertEquals(2, game.state());
	}
}
