import static org.junit.Assert.*;

import org.junit.Test;

public class PlayTest
{
	@Test
	public void loadsThenJumpsCatchesAndEndsOnAHit() throws Exception
	{
		Game game = Game.start().toMenu(true);
		game.press(Game.FIRE);
		Object run = game.gameScreen();
		assertEquals(1, game.num("GameCanvas", "screen"));
		game.frames(50);
		assertEquals(0, game.num(run, "page"));
		assertTrue(game.num(run, "g_iLoaded") > 50);
		game.frames(60);
		assertEquals(3, game.num(run, "page"));
		game.set(run, "enemX", 5000);
		// Up jumps, a second press raises the jump, holding Up makes it long
		game.press(Game.UP);
		assertTrue(game.flag("GameScreen", "isJump"));
		assertEquals(76, game.num("GameScreen", "destY"));
		game.press(Game.UP);
		assertEquals(21, game.num("GameScreen", "destY"));
		game.call(game.canvas, "keyPressed", Game.UP);
		game.frames(10);
		assertEquals(36, game.num("GameScreen", "destY"));
		game.call(game.canvas, "keyReleased", Game.UP);
		game.frames(30);
		assertFalse(game.flag("GameScreen", "isJump"));
		// a tap jumps too
		game.tap(200, 100);
		assertTrue(game.flag("GameScreen", "isJump"));
		assertEquals(60, game.num("GameScreen", "destY"));
		game.frames(30);
		assertFalse(game.flag("GameScreen", "isJump"));
		// a laddoo and a banana that meet the player
		game.catchLaddoo();
		assertEquals(20, game.num(run, "score"));
		game.catchBanana();
		assertEquals(40, game.num(run, "score"));
		// no jump: the next enemy hits, the run freezes and the game-over page shows
		game.set(run, "enemX", 400);
		for (int i = 0; i < 200 && game.num(run, "page") == 3; i++)
			game.frames(1);
		assertTrue(game.flag(run, "player_collide"));
		assertEquals(6, game.num(run, "page"));
		assertEquals(40, game.num(run, "score"));
	}
	
	@Test
	public void aCatchOnAMultipleOf1500BringsTheEnemiesInOnceUpToTheThirdStep() throws Exception
	{
		Game game = Game.start().toMenu(false).toRun();
		Object run = game.gameScreen();
		game.set(run, "enemX", 5000);
		game.set(run, "score", 1480);
		game.catchLaddoo();
		assertEquals(1500, game.num(run, "score"));
		assertEquals(2, game.num(run, "g_iEnemyStep"));
		// the next laddoo flies for a while before it is caught
		game.set(run, "isFlying", true);
		game.set(run, "laddoX", 800);
		game.frames(20);
		assertEquals(2, game.num(run, "g_iEnemyStep"));
		game.catchLaddoo();
		assertEquals(3000, game.num(run, "score"));
		game.catchLaddoo();
		assertEquals(9000, game.num(run, "score"));
		assertEquals(3, game.num(run, "g_iEnemyStep"));
	}
}
