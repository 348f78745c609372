/*
 * Checks the exit prompt that a tap at the bottom left of the 400 by 240 menu opens, state 8: the
 * right soft key returns to the menu, and the left one writes the record store and ends the
 * MIDlet.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest
{
	@Test
	public void noGoesBackYesSavesAndEnds() throws Exception
	{
		Game game = Game.start().toMenu(true);
		game.tap(10, 230);
		assertEquals(8, game.state());
		game.press(Game.SOFT_RIGHT);
		assertEquals(2, game.state());
		game.tap(10, 230);
		game.press(Game.SOFT_LEFT);
		// The first int must be 1 and, after the second int is skipped, the boolean must be true;
		// sound was turned on by toMenu(true).
		RecordStore store = RecordStore.openRecordStore("Template", false);
		DataInputStream record = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
		assertEquals(1, record.readInt());
		record.readInt();
		assertTrue(record.readBoolean());
		assertNotSame(game.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
