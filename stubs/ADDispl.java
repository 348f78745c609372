/*
 * Stand-in for the ad SDK's display wrapper, which is not part of this project and is not served.
 * It shows no ads: getDisplay hands on to the MIDlet's own Display.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class ADDispl
{
	public static Display getDisplay(MIDlet midlet)
	{
		return Display.getDisplay(midlet);
	}
}
