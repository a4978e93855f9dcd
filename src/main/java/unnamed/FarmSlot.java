/*
 * clear empties the cell in place instead of replacing it, so every reference to a slot's cell
 * stays valid.
 */
package unnamed;

/**
 * One of the farm's twelve slots; its cell is never null.
 */
public final class FarmSlot
{
	public final FarmCell cell = new FarmCell();

	public void clear()
	{
		this.cell.plant = null;
		this.cell.hasPests = false;
		this.cell.type = 0;
	}
}
