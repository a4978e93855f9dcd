/*
 * An immutable species record; paint draws the same shared plant sprite for every species, offset
 * 5 pixels right and 3 down.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A kind of plant: owned as seeds or growing in a slot.
 */
public final class PlantSpecies
{
	public final int speciesId;
	public final String name;
	public final int level;

	PlantSpecies( final int speciesId, final String name, final int level )
	{
		this.speciesId = speciesId;
		this.name = name;
		// Species built for farm slots get level 0; owned seeds carry the level sent by the
		// server.
		this.level = level;
	}

	public void paint( final Graphics g, final int x, final int y )
	{
		g.drawImage( GameAssets.instance.plantSprite, x + 5, y + 3, Graphics.TOP | Graphics.LEFT );
	}
}
