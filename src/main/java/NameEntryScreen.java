/*
 * Shows a form with a single name field; when OK is chosen, the typed text is stored in the static
 * playerName and the display switches back to the midlet's canvas.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class NameEntryScreen implements CommandListener
{
	private Form form;
	private TextField nameField;
	private Command okCommand;
	/**
	 * Kept static so the name can be reached without this form instance.
	 */
	static String playerName = "";
	private int mode = 0;
	public NameEntryScreen(int m)
	{
		form = new Form("Enter Details");
		if(mode == 0)
			nameField = new TextField("Enter Name", "", 45, TextField.EMAILADDR);
		okCommand = new Command("Ok", Command.OK, 1);
		form.append(nameField);
		form.addCommand(okCommand);
		form.setCommandListener(this);
	}
	
	public final Form getForm()
	{
		return form;
	}
	
	public final void commandAction(Command comm, Displayable disp)
	{
		if(comm.equals(okCommand))
		{
			System.out.println("going in command action");
			playerName = nameField.getString();
			Display.getDisplay(GameCanvas.midlet).setCurrent(GameCanvas.midlet.canvas);
		}
	}
}
