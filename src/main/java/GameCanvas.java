/*
 * Runs the game loop: a background thread requests a repaint about every 40 ms, and each paint
 * folds the key events gathered since the last frame into static key masks, then updates and draws
 * the menu (screen 0) or the game (screen 1). Input callbacks only record events, except pointer
 * presses, which set the jump state in GameScreen directly. Static fields let other classes reach
 * the midlet, the screens and the input.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public final class GameCanvas extends Canvas implements Runnable
{
	private Thread gameThread;
	protected static MainMenuScreen menuScreen;
	protected static MainMidlet midlet;
	protected static GameScreen gameScreen;
	/**
	 * Bits of keys pressed since the previous frame; keyState holds the bits of keys still held.
	 */
	static int keysDown = 0;
	static int keyState = 0;
	private int pressedMask = 0;
	private int releasedMask = 0;
	static int screen = 0;
	static boolean pointerDown, pointerUp;
	static int pointerX, pointerY, releaseX, releaseY;
	static boolean gameActive = false;
	private static final int FRAME_PERIOD = 40;
	static byte soundSettingsRow = 0;
	static int screenWidth;
	static int screenHeight;
	
	public GameCanvas(MainMidlet m)
	{
		// Full-screen mode is requested before the size is read, so screenWidth and screenHeight
		// are taken in that mode.
		setFullScreenMode(true);
		midlet = m;
		menuScreen = new MainMenuScreen(this);
		screenWidth = getWidth();
		screenHeight = getHeight();
		gameThread = new Thread(this);
		gameThread.start();
	}
	
	public final void showNotify()
	{
	}
	
	public final void hideNotify()
	{
		// a running game page switches to the paused page
		if(gameActive)
		{
			if(gameScreen.page == GameScreen.GAMEPLAY_PAGE)
				gameScreen.page = GameScreen.PAUSE_PAGE;
		}
		menuScreen.soundManager.pause();
	}
	
	public final void paint(Graphics scr)
	{
		// Example: if '5' is pressed and released within one frame, keysDown gets 0x20 but bit
		// 0x20 stays clear in keyState, because releases are removed after presses are added.
		keysDown = pressedMask;
		keyState = (keyState | pressedMask) & ~releasedMask;
		
		// The masks are cleared so that an event is not counted again in the next frame.
		pressedMask = 0;
		releasedMask = 0;
		switch (screen)
		{
			case 0:
				menuScreen.update();
				break;
			case 1:
				gameScreen.update();
				break;
			default:
				break;
		}
		try
		{
			switch (screen)
			{
				case 0:
					menuScreen.paint(scr);
					break;
				case 1:
					try
					{
						gameScreen.render(scr);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					break;
				default:
					break;
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	public final void run()
	{
		// get the current thread
		Thread myThread = Thread.currentThread();
		// The loop runs only while gameThread still refers to this thread.
		while (myThread == gameThread)
		{
			try
			{
				long start = System.currentTimeMillis();
				repaint();
				long timetaken = System.currentTimeMillis() - start;
				// FRAME_PERIOD is the frame period in milliseconds: 40 ms gives about 25 frames
				// per second. repaint only queues a paint, so timetaken excludes drawing. A
				// negative pause makes sleep throw, which the catch absorbs.
				long pausetime = FRAME_PERIOD - timetaken;
				Thread.sleep(pausetime);
			}
			catch (Exception e)
			{
				System.out.println("Exception in thread run");
			}
		}
	}
	
	public static void quit()
	{
		// Scores and settings are saved before the midlet exits.
		menuScreen.highScores.save();
		midlet.exitMidlet();
	}
	
	protected final void keyPressed(int keyCode)
	{
		pressedMask |= keyToMask(keyCode);
	}
	
	protected final void keyReleased(int keyCode)
	{
		releasedMask |= keyToMask(keyCode);
	}
	
	/**
	 * Maps the number keys, star (42), pound (35) and the negative codes -1 to -8 to one distinct
	 * bit each; any other code gives 0 and is ignored.
	 */
	private static int keyToMask(int i)
	{
		switch (i)
		{
			case -1:
				return 0x0400;
			case -2:
				return 0x0800;
			case -3:
				return 0x1000;
			case -4:
				return 0x2000;
			case -5:
				return 0x4000;
			case -6:
				return 0x8000;
			case -7:
				return 0x10000;
			case -8:
				return 0x20000;
			case 35:
				return 0x00080000;
			case 42:
				return 0x00040000;
			case '0':
				return 0x0001;
			case '1':
				return 0x0002;
			case '2':
				return 0x0004;
			case '3':
				return 0x0008;
			case '4':
				return 0x0010;
			case '5':
				return 0x0020;
			case '6':
				return 0x0040;
			case '7':
				return 0x0080;
			case '8':
				return 0x0100;
			case '9':
				return 0x0200;
			default:
				break;
		}
		return 0;
	}
	
	protected final void pointerPressed(int x, int y)
	{
		pointerDown = true;
		pointerX = x;
		pointerY = y;
		if(!GameScreen.isJump && !GameScreen.bonus)
		{
			GameScreen.isJump = true;
			// Example: on a 320-pixel-high screen the first tap sets destY to 80. A second tap
			// while that target is still set raises it to 48 (0.15 of the height). Taps during a
			// bonus don't start a jump.
			GameScreen.destY = (int)(screenHeight * 0.250625);
		}
		else if(GameScreen.isJump && GameScreen.destY == (int)(screenHeight * 0.250625))
		{
			GameScreen.destY = (int)(screenHeight * 0.15);
		}
		System.out.println("Pressed");
	}
	
	protected final void pointerReleased(int x, int y)
	{
		pointerDown = false;
		pointerUp = true;
		releaseX = x;
		releaseY = y;
	}
	
	protected final void pointerDragged(int x, int y)
	{
		System.out.println("moved");
	}
}
