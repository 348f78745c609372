/*
 * Checks the ways out of high-score name entry, state 11, which checkHighScore opens for a score.
 * Keypad multi-tap fills nameBuffer and Fire inserts the name at its rank; a tap on the name box
 * opens a Form whose OK returns to the canvas, and a bottom-left tap saves; the right soft key
 * cancels.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class NameEntryTest
{
	@Test
	public void keypadNameIsInsertedAtItsRankAndFormNameWithThePointer() throws Exception
	{
		Game game = Game.start().toMenu(false);
		Object menu = game.get("GameCanvas", "menuScreen");
		game.call(menu, "checkHighScore", 500);
		assertEquals(11, game.state());
		// 2 twice gives b, 6 twice n, * deletes it; once the cursor has waited, 6 appends m
		for (int key : new int[] {'2', '2', '6', '6', Game.STAR})
			game.press(key);
		game.frames(20);
		game.press('6');
		assertEquals("bm", game.get("MainMenuScreen", "nameBuffer").toString());
		game.press(Game.FIRE);
		assertEquals("bm", ((String[]) game.get(game.scores(), "names"))[0]);
		assertEquals(500, ((int[]) game.get(game.scores(), "scores"))[0]);
		assertEquals(12, game.state());
		game.press(Game.SOFT_RIGHT);
		// with the pointer: the name box opens the form, OK comes back, bottom-left saves
		game.call(menu, "checkHighScore", 300);
		game.tap(200, 130);
		Display display = Display.getDisplay(game.midlet);
		// The Form is shown through the Display, so this loop polls for it for up to about one
		// second, 40 times 25 ms.
		for (int i = 0; i < 40 && !(display.getCurrent() instanceof Form); i++)
			Thread.sleep(25);
		Form form = (Form) display.getCurrent();
		((TextField) form.get(0)).setString("Ravi");
		// Displayable's private listener field holds the form's CommandListener; its okCommand is
		// read from it and passed to commandAction, as the OK command would be.
		java.lang.reflect.Field listener = Displayable.class.getDeclaredField("listener");
		listener.setAccessible(true);
		Command ok = (Command) game.get(listener.get(form), "okCommand");
		((CommandListener) listener.get(form)).commandAction(ok, form);
		for (int i = 0; i < 40 && display.getCurrent() != game.canvas; i++)
			Thread.sleep(25);
		assertSame(game.canvas, display.getCurrent());
		game.tap(10, 230);
		assertEquals(2, game.state());
		// Ravi with 300 lands at rank 1, below bm with 500.
		assertEquals("Ravi", ((String[]) game.get(game.scores(), "names"))[1]);
		assertEquals("bm", ((String[]) game.get(game.scores(), "names"))[0]);
		// the right soft key cancels
		game.call(menu, "checkHighScore", 400);
		game.press('2');
		game.press(Game.SOFT_RIGHT);
		assertEquals(2, game.state());
		// The cancelled 400 left the table alone: rank 1 still holds 300.
		assertEquals(300, ((int[]) game.get(game.scores(), "scores"))[1]);
	}
}
