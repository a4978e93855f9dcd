/*
 * Appends one Integer per call in call order, keeping repeated ids rather than merging them.
 */
package unnamed;

import java.util.Vector;

/**
 * Records the id of every class whose static state has been set up.
 */
public final class Static
{
	public static final Vector registered = new Vector();

	public static void regClass( final int id )
	{
		registered.addElement( new Integer( id ) );
	}
}
