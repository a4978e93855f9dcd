package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

public final class PrizeDetailScreen extends Assets
{
	private static PrizeDetailScreen instance;

	private  int feeCount;
	/**
	 * One entry per row, each holding that row's wrapped lines: header 0, fee rows 1 to feeCount,
	 * then a header, the packet's string, another header and a closing line.
	 */
	private  String lines[][];

	private  int rowIndex;
	public  Assets parentScreen;
	private int scrollOffset;
	private int scrollTarget;
	private int maxScroll;
	
		
	public static PrizeDetailScreen getInstance()
	{
		if ( PrizeDetailScreen.instance == null )
		{
			PrizeDetailScreen.instance = new PrizeDetailScreen();
		}
		return PrizeDetailScreen.instance;
	}

	/**
	 * A negative count throws before any field changes, so a failed read keeps the earlier rows,
	 * although the dialog has already been closed.
	 */
	public final void readDetails(final Packet data) throws IOException
	{
		GameUi.closeDialog();
		final int count = data.input().readInt();
		if ( count < 0 )
		{
			throw new IOException();
		}
		final Vector feeLines = new Vector();
		for ( int n = 1; n <= count; ++n )
		{
			final int goldFee = data.input().readInt();
			final int dinaFee = data.input().readInt();
			feeLines.addElement( TextRenderer.defaultFont.wrap( "- Lần " + n + ": " + goldFee + " Gold + " + dinaFee + " Dina", textWidth) );
		}
		this.feeCount = count;
		this.lines = new String[5 + this.feeCount][];
		this.rowIndex = 0;
		this.lines[this.rowIndex] = TextRenderer.defaultFont.wrap( "1. Lệ phí quay thưởng:", textWidth);
		++this.rowIndex;
		// The loop resets rowIndex to 1 and leaves it at feeCount + 1, which is the slot for the
		// next header.
		for ( this.rowIndex = 1; this.rowIndex <= this.feeCount; ++this.rowIndex ) 
		{
			this.lines[this.rowIndex] = (String[]) feeLines.elementAt( this.rowIndex - 1 );
		}
		this.lines[this.rowIndex] = TextRenderer.defaultFont.wrap( "2. Số may mắn:", textWidth);
		++this.rowIndex;
		final String number = data.input().readUTF();
		this.lines[this.rowIndex] = TextRenderer.defaultFont.wrap( number, textWidth);
		++this.rowIndex;
		this.lines[this.rowIndex] = TextRenderer.defaultFont.wrap( "3. Nhận thưởng", textWidth);
		++this.rowIndex;
		this.lines[this.rowIndex] = TextRenderer.defaultFont.wrap( "- Danh sách thành viên trúng thưởng sẽ được cập nhật trên forum", textWidth);
		// maxScroll becomes 30 plus topOffset plus 15 for each wrapped line, minus the visible
		// height; 12 lines on a 320 pixel screen with a 20 pixel bar and topOffset 0 give 30 + 180
		// - 300 = -90, and paint's clamps then pin the offset at 0.
		this.maxScroll = 30 + topOffset;
		for ( this.rowIndex = 0; this.rowIndex < this.lines.length; ++this.rowIndex ) 
		{
			if (this.lines[this.rowIndex] != null) 
			{
				for ( int cell = 0; cell < this.lines[this.rowIndex].length; ++cell) 
				{
					if ( this.lines[this.rowIndex][cell] != null ) 
					{
						this.maxScroll += 15;
					}
				}
			}
		}
		this.maxScroll -= GameUi.screenHeight - GameUi.commandBarHeight;
		// The screen stored here keeps updating underneath through update.
		parentScreen = GameUi.currentScreen;
		super.show();
	}
	
	
	/**
	 * Screens wider than 168 pixels get a frame inset by 40 on both axes, while narrower ones use
	 * the full width and lose only 40 in height.
	 */
	public PrizeDetailScreen()
	{
		textWidth = GameUi.contentWidth - 5;
		if ( GameUi.screenWidth > 168 ) 
		{
			FramePainter.getInstance().setup( "Chi tiết", GameUi.screenWidth - 40, GameUi.screenHeight - 40, 1);
		} 
		else 
		{
			FramePainter.getInstance().setup( "Chi tiết", GameUi.screenWidth, GameUi.screenHeight - 40, 1);
		}
		rightCommand = new MenuItem( "Đóng", new PrizeDetailCloseAction( this ));
	}
	
	public final void update()
	{
		parentScreen.update();
	}
	
	public final void paint( final  Graphics g )
	{
		g.translate( -g.getTranslateX(), -g.getTranslateY());
		FramePainter.getInstance().paint( g );
		if ( GameUi.screenWidth > 168 ) 
		{
			g.setClip( 25, 25 + topOffset, GameUi.screenWidth - 50, GameUi.screenHeight - 45);
		} 
		else 
		{
			g.setClip( 25, 25 + topOffset, GameUi.screenWidth, GameUi.screenHeight - 45);
		}
		// ease the scroll offset toward the target
		if ( scrollOffset != scrollTarget ) 
		{
			// A fixed-point ease held in the inherited fields: twice the gap is added in
			// sixteenths and the whole part is applied, so a gap of 32 adds 64, moves the offset
			// by 4 and leaves a remainder of 0.
			scrollDelta = scrollTarget - scrollOffset << 1;
			scrollRemainder += scrollDelta;
			scrollOffset += scrollRemainder >> 4;
			scrollRemainder &= 0xf;
			if ( scrollOffset > maxScroll ) 
			{
				scrollOffset = scrollTarget = maxScroll;
			}
			if ( scrollOffset < 0 ) 
			{
				scrollOffset = scrollTarget = 0;
			}
		}
		// Places text at x 30 and shifts every row up by scrollOffset.
		g.translate( 30, 20 + topOffset - scrollOffset);
		int y = 5;
		for ( int line = 0; line < this.lines.length; ++line) 
		{
			if ( this.lines[line] != null ) 
			{
				for ( int cell = 0; cell < this.lines[line].length; ++cell) 
				{
					// Header rows 0, count + 1 and count + 3 draw green; the rest draw yellow.
					if ( line != 0 && line != this.feeCount + 1 && line != this.feeCount + 3 ) 
					{
						TextRenderer.drawText( g, this.lines[line][cell], 0, y, 0xFFFF00, 0, Graphics.LEFT);
					} 
					else 
					{
						TextRenderer.drawText( g, this.lines[line][cell], 0, y, 0x00FF00, 0, Graphics.LEFT);
					}
					y += 15;
				}
			}
		}
		super.paint( g );
	}
	
	/**
	 * Only the target moves, one step per press since the flag is cleared; paint then eases toward
	 * it and clamps it to 0 through maxScroll. Key 8 is checked first, so when both flags are set
	 * only key 8 acts on this call.
	 */
	public final void handleKeys()
	{
		if ( GameUi.keyPressed[8] ) 
		{
			scrollTarget += GameUi.scrollStep;
			GameUi.keyPressed[8] = false;
		} 
		else if ( GameUi.keyPressed[2] ) 
		{
			scrollTarget -= GameUi.scrollStep;
			GameUi.keyPressed[2] = false;
		}
		super.handleKeys();
	}


	public static void cinitclone() 
	{
	}

	/**
	 * Drops the singleton, so the next getInstance builds a new one and runs the FramePainter
	 * setup again.
	 */
	public static void clears() 
	{
		instance = null;
	}
	
	static 
	{
		Static.regClass(9);
		cinitclone();
	}
}
