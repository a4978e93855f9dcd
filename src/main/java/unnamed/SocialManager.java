/*
 * A lazily created holder of three final lists, so references held elsewhere stay valid while
 * PacketHandler clears and refills them.
 */
package unnamed;

import java.util.Vector;

/**
 * The player's lists: friends (PlantInstance), birds (FriendEntry) and owned seeds
 * (PlantSpecies), refilled in place by each farm update.
 */
public final class SocialManager
{
	private static SocialManager instance;
	public final Vector friends = new Vector();
	public final Vector birds = new Vector();
	public final Vector plants = new Vector();

	public static SocialManager getInstance()
	{
		if ( instance == null )
		{
			instance = new SocialManager();
		}
		return instance;
	}
}
