/*
 * Checks single game rules, mostly by reflection on the game's classes: ranking and inserting high
 * scores, the HighScoreStore round trip and its defaults, parsing the server's "~~"-separated
 * answer, text wrapping, keypad multi-tap, the catch chain and its bonus, enemy collision, and a
 * BitmapFont drawing digits.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class RulesTest
{
	@Test
	public void checkHighScoreFindsTheRankAndInsertScoreShiftsTheRest() throws Exception
	{
		Game game = Game.start().toMenu(false);
		Object table = game.scores();
		game.set(table, "names", new String[] {"a", "b", "c", "d", "e"});
		game.set(table, "scores", new int[] {500, 300, 200, 100, 50});
		Object menu = game.get("GameCanvas", "menuScreen");
		// Against 500, 300, 200, 100 and 50, a score of 250 beats 200 and so ranks at index 2,
		// which opens name entry.
		game.call(menu, "checkHighScore", 250);
		assertEquals(2, game.num("MainMenuScreen", "scoreRank"));
		assertEquals(11, game.state());
		// A score of 50 only ties the last entry, so it gets no rank, -1, and the menu stays at
		// state 2.
		game.call(menu, "checkHighScore", 50);
		assertEquals(-1, game.num("MainMenuScreen", "scoreRank"));
		assertEquals(2, game.state());
		// Inserting 250 at index 2 moves c and the entries below it down one place and drops the
		// last one, e with 50.
		game.call(table, "insertScore", 2, 250, "x");
		assertArrayEquals(new String[] {"a", "b", "x", "c", "d"}, (String[]) game.get(table, "names"));
		assertArrayEquals(new int[] {500, 300, 250, 200, 100}, (int[]) game.get(table, "scores"));
	}
	
	@Test
	public void saveWritesTheRecordThatLoadReadsBackAndAnEmptyStoreGivesDefaults() throws Exception
	{
		Game game = Game.start();
		Class<?> store = game.type("HighScoreStore");
		// The second store with the same name reads, through load, what the first one wrote during
		// insertScore, with no save called in between.
		Object saved = store.getConstructor(String.class).newInstance("Rules");
		game.set(saved, "level", 4);
		game.set(saved, "musicOn", true);
		game.call(saved, "insertScore", 0, 900, "zoe");
		Object loaded = store.getConstructor(String.class).newInstance("Rules");
		game.call(loaded, "load");
		assertEquals(4, game.num(loaded, "level"));
		assertTrue(game.flag(loaded, "musicOn"));
		assertArrayEquals((String[]) game.get(saved, "names"), (String[]) game.get(loaded, "names"));
		assertArrayEquals((int[]) game.get(saved, "scores"), (int[]) game.get(loaded, "scores"));
		// A store named Empty has no record yet, so load leaves the default names.
		Object empty = store.getConstructor(String.class).newInstance("Empty");
		game.call(empty, "load");
		assertArrayEquals(new String[] {"Tony", "Julie", "Sam", "Sandy", "Anna"}, (String[]) game.get(empty, "names"));
	}
	
	@Test
	public void parseHighScoresReadsTheServerAnswerAndClearsTheRest() throws Exception
	{
		Game game = Game.start();
		// The second parse replaces the first: cy with 40 takes row 0, and row 1, which held bo,
		// is reset to "empty" and "--"; the leading space and the trailing newline do not reach
		// the name or value.
		game.call("MainMenuScreen", "parseHighScores", "ann~~90~~bo~~70~~");
		game.call("MainMenuScreen", "parseHighScores", " cy~~40~~\n");
		String[] names = (String[]) game.get("MainMenuScreen", "highScoreNames");
		String[] values = (String[]) game.get("MainMenuScreen", "highScoreValues");
		assertEquals("cy", names[0]);
		assertEquals("40", values[0]);
		assertEquals("empty", names[1]);
		assertEquals("--", values[1]);
	}
	
	@Test
	public void wrapTextBreaksAtCaretsAndAtTheWidth() throws Exception
	{
		Game game = Game.start();
		// the game's texts put a space before each ^
		assertEquals("[ONE TWO , THREE]", game.call("MainMenuScreen", "wrapText", "ONE TWO ^THREE", 300).toString());
		// At a width of 60 pixels the growing words force at least three lines, and each is
		// expected to measure under 60 in the menu font.
		Vector<?> lines = (Vector<?>) game.call("MainMenuScreen", "wrapText", "a bb ccc dddd eeeee ffffff ggggggg", 60);
		javax.microedition.lcdui.Font font = (javax.microedition.lcdui.Font) game.get("MainMenuScreen", "font");
		assertTrue(lines.size() > 2);
		for (Object line : lines)
			assertTrue(font.stringWidth(line.toString()) < 60);
	}
	
	@Test
	public void multiTapCyclesTheKeyLettersAndStopsAtEightCharacters() throws Exception
	{
		Game game = Game.start().toMenu(false);
		game.call(game.get("GameCanvas", "menuScreen"), "checkHighScore", 10);
		StringBuilder seen = new StringBuilder();
		// Five quick presses of 2 cycle the same character through a, b, c and 2, then back to a,
		// giving "abc2a".
		for (int i = 0; i < 5; i++)
		{
			game.press('2');
			seen.append(game.get("MainMenuScreen", "nameBuffer"));
		}
		assertEquals("abc2a", seen.toString());
		// Each new key starts a new character with its first letter; once the buffer holds eight
		// characters, here a then d to w, the final 1 and 3 add nothing.
		for (int key : new int[] {'3', '4', '5', '6', '7', '8', '9', '1', '3'})
			game.press(key);
		assertEquals("adgjmptw", game.get("MainMenuScreen", "nameBuffer").toString());
	}
	
	@Test
	public void aChainOfCatchesMultipliesTheScoreAndTheThirdStartsFrenzy() throws Exception
	{
		Game game = Game.start().toMenu(false).toRun();
		Object run = game.gameScreen();
		game.set(run, "enemX", 5000);
		game.catchLaddoo();
		game.catchLaddoo();
		assertEquals(40, game.num(run, "score"));
		assertFalse(game.flag("GameScreen", "bonus"));
		// The third catch in the chain adds 80, from 40 to 120, and sets the static bonus flag,
		// which is clear again 200 frames later.
		game.catchLaddoo();
		assertEquals(120, game.num(run, "score"));
		assertTrue(game.flag("GameScreen", "bonus"));
		game.frames(200);
		assertFalse(game.flag("GameScreen", "bonus"));
		// a laddoo that gets away ends the chain: the next catch adds 20
		game.set(run, "isFlying", true);
		// A flying laddoo placed at x -100 gets away within one frame, which ends the chain.
		game.set(run, "laddoX", -100);
		game.frames(1);
		int score = game.num(run, "score");
		game.catchLaddoo();
		assertEquals(score + 20, game.num(run, "score"));
	}
	
	@Test
	public void onlyAnOverlapWithTheEnemyEndsTheRunAndNotWhileFalling() throws Exception
	{
		Game game = Game.start();
		// Boxes are x, y, width, height: (10, 10, 20, 20) ends at 30, so (30, 30, 5, 5) touching
		// its corner counts as an overlap, while x 31 or y 31 lies one pixel past the edge and
		// does not.
		assertEquals(true, game.call("GameScreen", "isColliding", 10f, 10f, 20, 20, 30f, 30f, 5, 5));
		assertEquals(false, game.call("GameScreen", "isColliding", 10f, 10f, 20, 20, 31f, 10f, 5, 5));
		assertEquals(false, game.call("GameScreen", "isColliding", 10f, 10f, 20, 20, 10f, 31f, 5, 5));
		game.toMenu(false).toRun();
		Object run = game.gameScreen();
		// While the static isFalling flag is set, an enemy at the player's x causes no collision.
		game.set("GameScreen", "isFalling", true);
		game.set(run, "enemX", game.num(run, "player_x"));
		game.frames(1);
		assertFalse(game.flag(run, "player_collide"));
		game.set("GameScreen", "isFalling", false);
		game.set(run, "enemX", game.num(run, "player_x"));
		game.frames(10);
		assertTrue(game.flag(run, "player_collide"));
		assertEquals(6, game.num(run, "page"));
	}
	
	@Test
	public void aBitmapFontDrawsOneGlyphACharacterAroundItsAnchor() throws Exception
	{
		Game game = Game.start();
		game.frames(7);
		javax.microedition.lcdui.Image image = javax.microedition.lcdui.Image.createImage(400, 240);
		javax.microedition.lcdui.Graphics g = image.getGraphics();
		// Index 4 of the static fonts array is the digit font; the anchor 1 | 16 is
		// Graphics.HCENTER | Graphics.TOP.
		Object digits = ((Object[]) game.get("MainMenuScreen", "fonts"))[4];
		// twelve-pixel digits from row 12 of the strip, centred on x 200; a space only advances
		game.call(digits, "drawText", g, "1 2", 200, 100, 1 | 16, true);
		int[] row = new int[400];
		// Row 105, five rows into the glyphs, is sampled every second pixel from x 180 to 218,
		// with "#" for colour 0xfafafa. Three 12-pixel advances make 36, so centring on 200 starts
		// at 182: "1" fills 182 to 193, the space 194 to 205 and "2" 206 to 217.
		image.getRGB(row, 0, 400, 0, 105, 400, 1);
		StringBuilder drawn = new StringBuilder();
		for (int x = 180; x < 220; x += 2)
			drawn.append((row[x] & 0xffffff) == 0xfafafa ? '#' : '.');
		assertEquals(".######......######.", drawn.toString());
	}
}
