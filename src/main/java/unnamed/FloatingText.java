/*
 * show adds the label to GameWorld's texts. GameWorld.update calls rise each tick and drops the
 * label once rise returns false. paint draws it bottom-centred at its current point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A label that rises over the card table and goes.
 */
public final class FloatingText
{
	/**
	 * 40 rises, so the label climbs 40 pixels, about two seconds at the loop's 50 ms tick.
	 */
	private static final int LIFE = 40;
	private String text;
	private int x;
	private int y;
	private int color;
	private int borderColor;
	private int age;

	public void show( final String text, final int x, final int y, final int color, final int borderColor )
	{
		this.text = text;
		this.x = x;
		this.y = y;
		this.color = color;
		this.borderColor = borderColor;
		GameWorld.getInstance().texts.addElement( this );
	}

	/** Rises one pixel; false once its time is over. */
	boolean rise()
	{
		--this.y;
		return ++this.age < LIFE;
	}

	void paint( final Graphics g )
	{
		TextRenderer.drawText( g, this.text, this.x, this.y, this.color, this.borderColor, Graphics.BOTTOM | Graphics.HCENTER );
	}
}
