/*
 * Implementations run from key handling on the UI loop thread, so a slow perform stalls repaints.
 */
package unnamed;

/**
 * What a command, menu entry or dialog does when chosen.
 */
public interface Action
{
	void perform();
}
