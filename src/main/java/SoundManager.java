import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Plays one sound at a time from the MIDI resources: 0 is the menu music, 1 the banana, 2 the
 * laddoo and 3 the fall effect.
 */
public final class SoundManager
{
	private String[] paths;
	private String[] mimeTypes;
	private Player player;
	private int current = -1;
	// Sound is on, set by the sound prompt and the sound settings.
	boolean enabled;
	// Volume level from 0 to 100.
	int volume;
	
	public SoundManager(String[] paths, String[] mimeTypes)
	{
		this.paths = paths;
		this.mimeTypes = mimeTypes;
	}
	
	/**
	 * Starts sound i unless sound is off or sound i is already playing; another sound stops first.
	 */
	public final void play(int i)
	{
		if (!enabled || (i == current && player != null && player.getState() == Player.STARTED))
			return;
		stop();
		try
		{
			player = Manager.createPlayer(getClass().getResourceAsStream(paths[i]), mimeTypes[i]);
			current = i;
			player.realize();
			applyVolume();
			player.start();
		}
		catch (Exception e)
		{
			System.out.println("Cannot play " + paths[i] + " " + e);
		}
	}
	
	public final void stop()
	{
		if (player != null)
		{
			pause();
			player.close();
			player = null;
		}
		current = -1;
	}
	
	public final void pause()
	{
		try
		{
			if (player != null)
				player.stop();
		}
		catch (Exception e)
		{
			System.out.println("Cannot stop sound " + e);
		}
	}
	
	public final void applyVolume()
	{
		if (player != null)
		{
			VolumeControl control = (VolumeControl) player.getControl("VolumeControl");
			if (control != null)
				control.setLevel(volume);
		}
	}
}
