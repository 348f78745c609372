/*
 * Drives a run to its game-over page, page 6, with a chosen score by moving the enemy to x 400 and
 * stepping frames, then checks where NEXT leads. A score of 80 is expected to open name entry,
 * state 11; a score of 0 returns to the menu, state 2.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class GameOverTest
{
	private static Game gameOver(int score) throws Exception
	{
		Game game = Game.start().toMenu(false).toRun();
		Object run = game.gameScreen();
		game.set(run, "score", score);
		game.set(run, "enemX", 400);
		for (int i = 0; i < 200 && game.num(run, "page") != 6; i++)
			game.frames(1);
		return game;
	}
	
	@Test
	public void nextWithAScoreThatBeatsAnEntryOpensTheNameEntry() throws Exception
	{
		Game game = gameOver(80);
		Object run = game.gameScreen();
		game.press(Game.SOFT_RIGHT);
		game.frames(1);
		assertEquals(0, game.num("GameCanvas", "screen"));
		assertEquals(11, game.state());
		assertFalse(game.flag("MainMenuScreen", "hasSavedGame"));
		// as after a tap on NEXT, the menu's START then begins a new run
		game.press(Game.SOFT_RIGHT);
		game.press(Game.FIRE);
		// A different GameScreen object shows that START built a new run instead of resuming the
		// old one.
		assertNotSame(run, game.gameScreen());
	}
	
	@Test
	public void nextWithoutSuchAScoreReturnsToTheMenu() throws Exception
	{
		Game game = gameOver(0);
		game.tap(390, 230);
		game.frames(1);
		assertEquals(0, game.num("GameCanvas", "screen"));
		assertEquals(2, game.state());
	}
}
