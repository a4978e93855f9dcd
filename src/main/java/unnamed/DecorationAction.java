/*
 * Switches the farm screen into edit mode 1 with decoration commands, but only when the farm's
 * level is above 1; otherwise nothing changes.
 */
package unnamed;

public final class DecorationAction implements Action
{
	
	private MainMenuAction menu;
	
	DecorationAction( final MainMenuAction menu )
	{
		this.menu = menu;
	}
	
	public final void perform()
	{
		if ( menu.owner.level > 1 ) 
		{
			menu.owner.editMode = 1;
			menu.owner.leftCommand = null;
			menu.owner.rightCommand = FarmScreen.decorationRightCommand( menu.owner );
			menu.owner.centerCommand = FarmScreen.decorationCenterCommand( menu.owner );
		}
	}

	
}
