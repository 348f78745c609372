/*
 * Opens the second menu item, state 3, checks that each wrapped line is shorter than 40
 * characters, then triples the lines so Down and Up scroll by whole pages; a tap at the bottom
 * right goes back.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class InstructionsTest
{
	@Test
	public void wrappedTextScrollsAPageAtATimeAndGoesBack() throws Exception
	{
		Game game = Game.start().toMenu(false);
		game.press(Game.DOWN);
		game.press(Game.FIRE);
		assertEquals(3, game.state());
		Vector<?> lines = (Vector<?>) game.get("MainMenuScreen", "textLines");
		assertTrue(lines.size() > 4);
		for (Object line : lines)
			assertTrue(line.toString().length() < 40);
		// three pages of 11 lines: Down stops at the last page
		Vector<Object> longer = new Vector<Object>(lines);
		longer.addAll(lines);
		longer.addAll(lines);
		game.set("MainMenuScreen", "textLines", longer);
		for (int i = 0; i < 3; i++)
			game.press(Game.DOWN);
		// With three pages the offset tops out at 2, so the third Down leaves it there.
		assertEquals(2, game.num("MainMenuScreen", "scrollOffset"));
		game.press(Game.UP);
		assertEquals(1, game.num("MainMenuScreen", "scrollOffset"));
		game.tap(390, 230);
		assertEquals(2, game.state());
	}
}
