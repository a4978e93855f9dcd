/*
 * Keeps seated players in objects and their screen places in positions, index for index, with a
 * changed flag; indexOf turns a player id into that seat index.
 */
package unnamed;

/**
 * A screen with seated players: each seat's player and place on the screen.
 */
public class WorldBase extends Assets
{
	public Object[] objects = new Object[0];
	public MovePoint[] positions = new MovePoint[0];
	public boolean changed;

	/**
	 * A linear scan that casts every entry to UserInfo; an id not seated, or an empty objects
	 * array, gives -1.
	 */
	public int indexOf( final int id )
	{
		for ( int i = 0; i < this.objects.length; ++i )
		{
			if ( ( (UserInfo) this.objects[i] ).id == id )
			{
				return i;
			}
		}
		return -1;
	}
}
