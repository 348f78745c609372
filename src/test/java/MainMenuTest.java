/*
 * Checks menu input: Down, Down, Up leaves index 1 and Fire opens it; a pointer press on an item
 * only highlights it, selectedItem 4 at state 2, and the release opens it; taps at x 258 toggle
 * sound and open state 6, and a bottom-left tap opens state 8.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MainMenuTest
{
	@Test
	public void keypadMovesAndOpensPointerHighlightsThenOpensOnRelease() throws Exception
	{
		Game game = Game.start().toMenu(true);
		game.press(Game.DOWN);
		game.press(Game.DOWN);
		game.press(Game.UP);
		assertEquals(1, game.num("MainMenuScreen", "menuIndex"));
		game.press(Game.FIRE);
		assertEquals(3, game.state());
		game.press(Game.SOFT_RIGHT);
		game.call(game.canvas, "pointerPressed", 258, 150);
		game.frames(1);
		assertEquals(4, game.num("MainMenuScreen", "selectedItem"));
		assertEquals(2, game.state());
		game.call(game.canvas, "pointerReleased", 258, 150);
		game.frames(1);
		assertEquals(7, game.state());
		game.press(Game.SOFT_RIGHT);
		game.tap(258, 120);
		assertFalse(game.flag(game.sound(), "enabled"));
		game.tap(258, 120);
		assertTrue(game.flag(game.sound(), "enabled"));
		game.tap(258, 180);
		assertEquals(6, game.state());
		game.press(Game.SOFT_RIGHT);
		game.tap(10, 230);
		assertEquals(8, game.state());
	}
}
