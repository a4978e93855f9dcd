/*
 * Couples a label with the Action that runs when the entry is chosen, and PopupMenu and the
 * screens call perform on it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A named command or menu entry with the action it performs.
 */
public class MenuItem
{
	public final String name;
	public final Action action;

	public MenuItem( final String name, final Action action )
	{
		this.name = name;
		this.action = action;
	}

	/**
	 * Draws only the name, in white with a black border, anchored at its top-left corner.
	 */
	public void paint( final Graphics g, final int x, final int y )
	{
		TextRenderer.drawText( g, this.name, x, y, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT );
	}
}
