/*
 * Pairs a fixed card byte with a mutable start point for dealing it.
 */
package unnamed;

/**
 * A card in the player's hand, and where its deal starts from.
 */
public final class ItemSlot
{
	public final byte card;
	public int originX;
	public int originY;

	ItemSlot( final byte card )
	{
		this.card = card;
	}
}
