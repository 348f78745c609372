import static org.junit.Assert.*;

import org.junit.Test;

public class PauseTest
{
	@Test
	public void resumeNewGameMainMenuAndHiding() throws Exception
	{
		Game game = Game.start().toMenu(true).toRun();
		Object run = game.gameScreen();
		game.set(run, "enemX", 5000);
		game.set(run, "score", 60);
		game.press(Game.SOFT_RIGHT);
		assertEquals(4, game.num(run, "page"));
		// RESUME reloads and goes on with the score
		game.press(Game.FIRE);
		assertEquals(0, game.num(run, "page"));
		game.frames(110);
		assertEquals(3, game.num(run, "page"));
		assertEquals(60, game.num(run, "score"));
		// MAIN MENU: the menu offers RESUME and START goes on with the same run
		game.tap(390, 230);
		assertEquals(4, game.num(run, "page"));
		game.press(Game.DOWN);
		game.press(Game.DOWN);
		game.press(Game.FIRE);
		game.frames(2);
		assertEquals(0, game.num("GameCanvas", "screen"));
		assertEquals(2, game.state());
		assertTrue(game.flag("MainMenuScreen", "hasSavedGame"));
		game.press(Game.FIRE);
		game.frames(110);
		assertSame(run, game.gameScreen());
		assertEquals(3, game.num(run, "page"));
		assertEquals(60, game.num(run, "score"));
		// hiding the MIDlet pauses the run
		game.call(game.canvas, "hideNotify");
		assertEquals(4, game.num(run, "page"));
		// NEW GAME asks first; NO goes back, YES resets the progress and starts again
		game.press(Game.DOWN);
		game.press(Game.FIRE);
		assertEquals(15, game.num(run, "page"));
		game.press(Game.SOFT_RIGHT);
		assertEquals(4, game.num(run, "page"));
		game.set(game.scores(), "level", 3);
		game.press(Game.FIRE);
		game.press(Game.SOFT_LEFT);
		assertEquals(1, game.num(game.scores(), "level"));
		game.frames(110);
		assertEquals(3, game.num(run, "page"));
		assertEquals(0, game.num(run, "score"));
	}
}
