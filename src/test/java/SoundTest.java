/*
 * Checks SoundManager as the game drives it: the menu music, sound 0, starts once; a tap that
 * turns sound off closes its player; catching a banana and a laddoo plays sounds 1 and 2; hiding
 * the canvas stops the player; a hit plays sound 3; with sound off, play creates no player.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundTest
{
	@Test
	public void menuMusicOnceEffectsInTheRunStopAndPause() throws Exception
	{
		Game game = Game.start().toMenu(true);
		Object sound = game.sound();
		Player music = (Player) game.get(sound, "player");
		assertEquals(0, game.num(sound, "current"));
		assertEquals(Player.STARTED, music.getState());
		game.frames(10);
		// The same Player after ten frames shows that play(0) returned early while sound 0 was
		// STARTED.
		assertSame(music, game.get(sound, "player"));
		// a tap on SOUND turns it off and silences the music; on again, it plays
		game.tap(258, 120);
		assertNull(game.get(sound, "player"));
		game.frames(5);
		assertNull(game.get(sound, "player"));
		game.tap(258, 120);
		assertEquals(0, game.num(sound, "current"));
		game.toRun();
		Object run = game.gameScreen();
		game.set(run, "enemX", 5000);
		game.catchBanana();
		assertEquals(1, game.num(sound, "current"));
		game.catchLaddoo();
		assertEquals(2, game.num(sound, "current"));
		game.call(game.canvas, "hideNotify");
		assertNotEquals(Player.STARTED, ((Player) game.get(sound, "player")).getState());
		game.press(Game.FIRE);
		game.frames(110);
		game.set(run, "enemX", 400);
		for (int i = 0; i < 100 && !game.flag(run, "player_collide"); i++)
			game.frames(1);
		assertEquals(3, game.num(sound, "current"));
		// with sound off no effect plays
		game.set(sound, "enabled", false);
		// stop clears any earlier player first, so the null that follows comes from play returning
		// at once while enabled is false.
		game.call(sound, "stop");
		game.call(sound, "play", 1);
		assertNull(game.get(sound, "player"));
	}
}
