/*
 * One action class serves both decoration-mode commands, told apart by done. True restores the
 * farm's normal commands and sets editMode back to 0. False moves the decoration to the cursor's
 * slot.
 */
package unnamed;

/**
 * Decoration mode's commands: "Đặt" moves the decoration to the cursor's slot, "Xong" brings
 * the farm's normal commands back.
 */
public final class DecorationCommandAction implements Action
{
	private final FarmScreen owner;
	private final boolean done;

	DecorationCommandAction( final FarmScreen owner, final boolean done )
	{
		this.owner = owner;
		this.done = done;
	}

	public void perform()
	{
		if ( this.done )
		{
			this.owner.setNormalCommands();
		}
		else
		{
			this.owner.placeDecoration();
		}
	}
}
