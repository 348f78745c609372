/*
 * Opens the third menu item, sound settings at state 5, where Left and Right step the volume by
 * 10: two Lefts leave 80 and a Right 90. The item below toggles sound: off sets volume 0, and Fire
 * again turns it on.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class SoundSettingsTest
{
	@Test
	public void volumeStepsAndMute() throws Exception
	{
		Game game = Game.start().toMenu(true);
		game.press(Game.DOWN);
		game.press(Game.DOWN);
		game.press(Game.FIRE);
		assertEquals(5, game.state());
		game.press(Game.LEFT);
		game.press(Game.LEFT);
		assertEquals(80, game.num(game.sound(), "volume"));
		game.press(Game.RIGHT);
		assertEquals(90, game.num(game.sound(), "volume"));
		game.press(Game.DOWN);
		game.press(Game.FIRE);
		assertFalse(game.flag(game.sound(), "enabled"));
		assertEquals(0, game.num(game.sound(), "volume"));
		game.press(Game.FIRE);
		assertTrue(game.flag(game.sound(), "enabled"));
		game.press(Game.SOFT_RIGHT);
		assertEquals(2, game.state());
	}
}
