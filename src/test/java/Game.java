import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs MainMidlet headless in MicroEmulator (memory record store, the project's descriptor) and
 * plays it one frame at a time: the canvas's own loop is stopped and each frame is one paint.
 * The game's classes live in MicroEmulator's MIDlet class loader, so they are reached by name.
 */
final class Game
{
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7, STAR = 42;
	MIDlet midlet;
	Object canvas;
	private final Graphics screen = Image.createImage(400, 240).getGraphics();
	
	/** Starts the game with the descriptor's Score-Server pointed at the given address. */
	static Game start(String scoreServer) throws Exception
	{
		File jad = File.createTempFile("game", ".jad");
		jad.deleteOnExit();
		try (FileWriter out = new FileWriter(jad))
		{
			for (String line : java.nio.file.Files.readAllLines(new File("game.jad").toPath()))
				out.write((line.startsWith("Score-Server:") ? "Score-Server: " + scoreServer : line) + "\n");
		}
		Headless.main(new String[] {"--rms", "memory", "--resizableDevice", "400", "240", "--propertiesjad", jad.getPath(), "MainMidlet"});
		return new Game().attach(null);
	}
	
	static Game start() throws Exception
	{
		return start("http://127.0.0.1:9");
	}
	
	/** Starts MainMidlet again in the same emulator, as at the next start of the phone. */
	Game restart() throws Exception
	{
		Field instance = Common.class.getDeclaredField("instance");
		instance.setAccessible(true);
		((Common) instance.get(null)).initMIDlet(true);
		return new Game().attach(midlet);
	}
	
	private Game attach(MIDlet old) throws Exception
	{
		for (int i = 0; i < 200 && (midlet == null || midlet == old || get(midlet, "canvas") == null); i++)
		{
			Thread.sleep(25);
			midlet = MIDletBridge.getCurrentMIDlet();
		}
		canvas = get(midlet, "canvas");
		set(canvas, "gameThread", null);
		Thread.sleep(200);
		return this;
	}
	
	Class<?> type(String name) throws Exception
	{
		return Class.forName(name, true, midlet.getClass().getClassLoader());
	}
	
	private static Field field(Class<?> type, String name) throws Exception
	{
		Field f = type.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
	
	/** A field of an object, or a static field where target names a class. */
	Object get(Object target, String name) throws Exception
	{
		return target instanceof String ? field(type((String) target), name).get(null) : field(target.getClass(), name).get(target);
	}
	
	void set(Object target, String name, Object value) throws Exception
	{
		if (target instanceof String)
			field(type((String) target), name).set(null, value);
		else
			field(target.getClass(), name).set(target, value);
	}
	
	int num(Object target, String name) throws Exception
	{
		return ((Number) get(target, name)).intValue();
	}
	
	boolean flag(Object target, String name) throws Exception
	{
		return (Boolean) get(target, name);
	}
	
	/** Calls a method by name, on an object or, where target names a class, a static one. */
	Object call(Object target, String name, Object... args) throws Exception
	{
		Class<?> c = target instanceof String ? type((String) target) : target.getClass();
		for (Method m : c.getDeclaredMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length)
			{
				m.setAccessible(true);
				return m.invoke(target instanceof String ? null : target, args);
			}
		throw new NoSuchMethodException(name);
	}
	
	void frames(int n) throws Exception
	{
		for (int i = 0; i < n; i++)
			call(canvas, "paint", screen);
	}
	
	void press(int key) throws Exception
	{
		call(canvas, "keyPressed", key);
		frames(1);
		call(canvas, "keyReleased", key);
		frames(1);
	}
	
	void tap(int x, int y) throws Exception
	{
		call(canvas, "pointerPressed", x, y);
		frames(1);
		call(canvas, "pointerReleased", x, y);
		frames(1);
	}
	
	int state() throws Exception
	{
		return num("MainMenuScreen", "screenState");
	}
	
	Object gameScreen() throws Exception
	{
		return get("GameCanvas", "gameScreen");
	}
	
	Object sound() throws Exception
	{
		return get("MainMenuScreen", "soundManager");
	}
	
	Object scores() throws Exception
	{
		return get("MainMenuScreen", "highScores");
	}
	
	/** Puts a laddoo where the player runs; the next frame catches it. */
	void catchLaddoo() throws Exception
	{
		Object run = gameScreen();
		set(run, "isFlying", true);
		set(run, "laddoX", num(run, "player_x") - 15);
		set(run, "laddoY", num(run, "player_y"));
		frames(1);
	}
	
	/** Puts a row of one banana where the player runs; the next frame takes it. */
	void catchBanana() throws Exception
	{
		Object run = gameScreen();
		set(run, "isBananaRow", true);
		set(run, "bananaCount", 1);
		set(run, "bBanana", new boolean[1]);
		set(run, "bX", num(run, "player_x"));
		set(run, "bY", num(run, "player_y"));
		frames(1);
	}
	
	/** Through the splash, the sound prompt (left soft key: sound on) and the intro to the menu. */
	Game toMenu(boolean sound) throws Exception
	{
		frames(62);
		press(sound ? SOFT_LEFT : SOFT_RIGHT);
		press(FIRE);
		return this;
	}
	
	/** From the menu's START through the loading page into the run. */
	Game toRun() throws Exception
	{
		press(FIRE);
		frames(110);
		return this;
	}
}
