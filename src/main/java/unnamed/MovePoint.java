/*
 * Plain mutable holder of a screen position and its distance per step.
 */
package unnamed;

/**
 * A place on the screen and the distance it moves in one step.
 */
public final class MovePoint
{
	public int x;
	public int y;
	public int step;
}
