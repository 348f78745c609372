import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class MainMidlet extends MIDlet
{
	protected GameCanvas canvas;
	
	public final void startApp()
	{
		// The canvas is created once; a later startApp shows it again.
		if (canvas == null)
			canvas = new GameCanvas(this);
		Display.getDisplay(this).setCurrent(canvas);
	}
	
	public final void pauseApp()
	{
	}
	
	public final void destroyApp(boolean unconditional)
	{
	}
	
	public final void exitMidlet()
	{
		destroyApp(true);
		notifyDestroyed();
	}
}
