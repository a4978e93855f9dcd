/*
 * A Form with two text fields and two commands that listens to itself. Any command first gives the
 * display back to the game canvas, and only the submit command goes on through CallbackAction.
 * submit starts the recharge flow with a RechargeCardAction over this form.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameUi;
import main.SkyGardenMidlet;

/**
 * The top-up form: a card code and its pin; both commands return to the game's canvas.
 */
public final class RechargeDialog extends Form implements CommandListener
{
	/**
	 * The code takes at most 15 characters and the pin at most 20, with any input allowed.
	 */
	private final TextField[] fields = { new TextField( "Mã số thẻ", "", 15, TextField.ANY ), new TextField( "Mã PIN", "", 20, TextField.ANY ) };
	final Command submitCommand = new Command( "Nạp", Command.OK, 1 );

	RechargeDialog()
	{
		super( "Nạp tiền" );
		append( this.fields[0] );
		append( this.fields[1] );
		addCommand( this.submitCommand );
		addCommand( new Command( "Đóng", Command.BACK, 2 ) );
		setCommandListener( this );
	}

	/**
	 * Gives RechargeConfirmAction access to the fields, and it reads the card code from index 0.
	 */
	static TextField[] getFields( final RechargeDialog dialog )
	{
		return dialog.fields;
	}

	public void commandAction( final Command command, final Displayable displayable )
	{
		// This runs before the command check, so "Đóng" also returns to the game.
		Display.getDisplay( SkyGardenMidlet.instance ).setCurrent( GameUi.input );
		if ( command == this.submitCommand )
		{
			new CallbackAction( this ).perform();
		}
	}

	void submit()
	{
		new RechargeCardAction( this ).perform();
	}
}
