/*
 * Plain data for one slot. FarmScreen reads type to choose the state label and to find slots for
 * the bulk actions.
 */
package unnamed;

/**
 * What grows in a farm slot: the plant, its state (0 growing, 1 ripe, 2 dry, 3 coins to
 * collect, -49 withered) and whether pests are on it.
 */
public final class FarmCell
{
	public PlantSpecies plant;
	public boolean hasPests;
	public int type;
}
