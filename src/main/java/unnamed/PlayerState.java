/*
 * A lazily created session singleton with two public fields for callers to set, and a refresh that
 * only queues a quest request.
 */
package unnamed;

/**
 * The session's pending target and current farm; refresh asks the server for the quest.
 */
public final class PlayerState
{
	private static PlayerState instance;
	public Object pendingTarget;
	public int currentFarm;

	public static PlayerState getInstance()
	{
		if ( instance == null )
		{
			instance = new PlayerState();
		}
		return instance;
	}

	public void refresh()
	{
		// Any reply arrives through the packet handler, not here.
		NetworkSender.getInstance().sendQuest();
	}
}
