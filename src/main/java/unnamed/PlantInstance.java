/*
 * Keeps a player's two amounts in an array that callers index, plus a level and an experience
 * counter that addExperience rolls over.
 */
package unnamed;

/**
 * A player: gold (value 0), dina (value 1), level and experience.
 */
public class PlantInstance extends UserInfo
{
	public int[] values = new int[2];
	public int level = 1;
	public int exp;

	/**
	 * The index must be 0 or 1; any other index throws.
	 */
	public void setValue( final int value, final int index )
	{
		this.values[index] = value;
	}

	public void addValue( final int value, final int index )
	{
		this.values[index] += value;
	}

	public void deduct( final int value, final int index )
	{
		this.values[index] -= value;
	}

	/** Adds experience; a level takes level x 100 of it. True when the level rose. */
	public boolean addExperience( final int amount )
	{
		// Level 1 with 50 exp plus 300 gives 350, then 250 at level 2, then 50 at level 3, and the
		// method returns true.
		this.exp += amount;
		boolean rose = false;
		while ( this.exp >= this.level * 100 )
		{
			this.exp -= this.level * 100;
			++this.level;
			rose = true;
		}
		return rose;
	}
}
