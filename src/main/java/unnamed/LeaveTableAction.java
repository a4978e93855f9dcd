/*
 * Tells the server the player is leaving, then leaves the table locally at once without waiting
 * for any reply.
 */
package unnamed;

/**
 * "Rời bàn": leaves the table and goes back to the lobby.
 */
public final class LeaveTableAction implements Action
{
	private final GameWorld owner;

	LeaveTableAction( final GameWorld owner )
	{
		this.owner = owner;
	}

	public void perform()
	{
		NetworkSender.getInstance().sendLeaveTable();
		this.owner.leave();
	}
}
