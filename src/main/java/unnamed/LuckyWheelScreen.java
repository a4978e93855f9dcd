/*
 * Shows a four-column digit wheel drawn over the screen that was current when it opened, as a
 * lazily created singleton. onSpinResult handles a server reply: type 0 asks the player to confirm
 * the fees, while types 1 and 2 charge the fees, store the four-digit result and set all four
 * columns spinning. While spinActive is set, RefreshTask calls tick, which raises tickCount once
 * every spinInterval calls. Each update scrolls the moving columns and stops them from right to
 * left, each one later by spinInterval ticks. Once every column has stopped, update restores the
 * soft keys, shows one win or lose message and clears spinActive.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameUi;
import main.SkyGardenMidlet;

public final class LuckyWheelScreen extends Assets
{
	private static LuckyWheelScreen instance;
	private int wheelX;
	public int wheelY;
	private int wheelWidth;
	private int wheelHeight;
	/**
	 * Indexed as slots[column][digit]; column 0 shows the thousands digit of resultNumber and
	 * column 3 the units digit.
	 */
	private DigitCell[][] slots;
	private Assets parentScreen;
	private final MenuItem detailButton;
	private final MenuItem spinButton;
	/**
	 * Counts both the tick calls per tickCount step and the tickCount gap between successive
	 * columns stopping; cinitclone sets it to 2 and clears sets it to 0.
	 */
	private static int spinInterval;
	private int tickCount;
	private boolean[] spinning;
	/**
	 * Static so RefreshTask can test it without creating the screen; true from a type 1 or 2
	 * result until all four columns have stopped.
	 */
	public static boolean spinActive;
	private byte frameCounter;
	private int secondCounter;
	private int resultNumber;
	/**
	 * A digit cell must land exactly on this y for its column to stop: the wheel's vertical centre
	 * minus half the cell sprite height.
	 */
	private final int targetY;
	private MenuItem closeButton;
	private boolean isWin;
	private String prizeName;
	/**
	 * Counts the result messages shown for the current spin; onSpinResult resets it to 0 at the
	 * start of each spin.
	 */
	private byte messageShown;
	
	public static LuckyWheelScreen getInstance()
	{
		if ( LuckyWheelScreen.instance == null ) 
		{
			LuckyWheelScreen.instance = new LuckyWheelScreen();
		}
		return LuckyWheelScreen.instance;
	}
	/**
	 * frameCounter runs up to 60 and then restarts at 1, bumping secondCounter each time it wraps.
	 * With spinInterval 2, four calls take frameCounter to 1, 2, 3 and 4, and tickCount rises at 2
	 * and at 4.
	 */
	public final void tick() 
	{
		if ( this.frameCounter == 60 ) 
		{
			this.frameCounter = 0;
			++this.secondCounter;
		}
		++this.frameCounter;
		if ( this.frameCounter % LuckyWheelScreen.spinInterval == 0 ) 
		{
			++this.tickCount;
		}
	}
	
	public LuckyWheelScreen()
	{
		this.tickCount = 0;
		this.slots = new DigitCell[4][10];
		this.spinning = new boolean[4];
		this.frameCounter = 0;
		this.secondCounter = 0;
		this.resultNumber = 3456;
		this.isWin = false;
		this.messageShown = 0;
		this.wheelWidth = 130;
		this.wheelHeight = 80;
		// For a 240 by 320 screen with a 20 pixel command bar, wheelY is 320 - 20 - 80 - 20 = 200
		// and wheelX is 120 - 65 = 55.
		this.wheelY = GameUi.screenHeight - GameUi.commandBarHeight - this.wheelHeight - 20;
		this.wheelX = GameUi.screenWidth / 2 - this.wheelWidth / 2;
		this.targetY = this.wheelY + this.wheelHeight / 2 - DigitCell.sprite.height / 2;
		// Digits 0 to 5 stack downward from the wheel's top edge and digits 9 to 6 stack upward
		// above it, so each column reads 6, 7, 8, 9, 0 ... 5 from top to bottom, and the clip in
		// paint shows only part of it.
		for ( int index = 0; index < this.slots.length; ++index) 
		{
			for ( int digit = 0; digit <= 5; ++digit) 
			{
				this.slots[index][digit] = new DigitCell( digit);
				this.slots[index][digit].position = new MovePoint();
				// The inner width of 130 - 9 = 121 is split into four parts and each cell is
				// centred in its own part; column 0 gets wheelX + 3 + 30 - 15 and column 1 gets
				// wheelX + 3 + 60 - 15, each minus half the sprite width.
				this.slots[index][digit].position.x = this.wheelX + 3 + (index + 1) * (this.wheelWidth - 6 - 3) / 4 - (this.wheelWidth - 6 - 3) / 8 - DigitCell.sprite.width / 2;
				this.slots[index][digit].position.y = this.wheelY + 4 + (digit + 1) * DigitCell.cellHeight - DigitCell.cellHeight / 2 - DigitCell.sprite.height / 2;
				this.slots[index][digit].position.step = DigitCell.cellHeight / 2;
				// Even columns scroll one way and odd columns the other, so the direction
				// alternates across the wheel.
				this.slots[index][digit].downward = index % 2 == 0;
			}
			int above = 0;
			for (int digit = 9; digit >= 6; --digit, ++above) 
			{
				this.slots[index][digit] = new DigitCell( digit);
				this.slots[index][digit].position = new MovePoint();
				this.slots[index][digit].position.x = this.wheelX + 3 + (index + 1) * (this.wheelWidth - 6 - 3) / 4 - (this.wheelWidth - 6 - 3) / 8 - DigitCell.sprite.width / 2;
				this.slots[index][digit].position.y = this.wheelY + 4 - above * DigitCell.cellHeight - DigitCell.cellHeight / 2 - DigitCell.sprite.height / 2;
				this.slots[index][digit].position.step = DigitCell.cellHeight / 2;
				this.slots[index][digit].downward = index % 2 == 0;
			}
		}
		this.closeButton = new MenuItem( "Đóng", new WheelCloseAction( this));
		this.detailButton = new MenuItem( "Chi tiết", new WheelDetailAction( this));
		this.spinButton = new MenuItem( "Quay số", new WheelSpinAction( this));
	}
	
	/**
	 * Remembers the current screen so that update and paint can run it underneath and close can
	 * return to it; show must run before those three are called.
	 */
	public final void show()
	{
		this.parentScreen = GameUi.currentScreen;
		this.rightCommand = this.detailButton;
		this.centerCommand = this.spinButton;
		this.leftCommand = this.closeButton;
		super.show();
	}
	
	public final void update()
	{
		// The parent screen keeps updating under the wheel on every frame.
		this.parentScreen.update();
		// each column stops once its digit of the result reaches the middle of the wheel
		if ( this.spinning[3] && this.tickCount >= LuckyWheelScreen.spinInterval) 
		{
			// With resultNumber 3456, column 3 waits for digit 6, column 2 for 5, column 1 for 4
			// and column 0 for 3; the result must lie in 0 to 9999 because each digit indexes a
			// ten-cell column.
			final int digit = this.resultNumber % 10;
			if ( this.slots[3][digit].position.y == this.targetY)
			{
				this.spinning[3] = false;
			}
		}
		if ( this.spinning[2] && this.tickCount >= 2 * LuckyWheelScreen.spinInterval) 
		{
			// For 3456 this gives (56 - 6) / 10 = 5.
			final int digit = (this.resultNumber % 100 - this.resultNumber % 10) / 10;
			if ( this.slots[2][digit].position.y == this.targetY) 
			{
				this.spinning[2] = false;
			}
		}
		if ( this.spinning[1] && this.tickCount >= 3 * LuckyWheelScreen.spinInterval) 
		{
			final int digit = (this.resultNumber % 1000 - this.resultNumber % 100) / 100;
			if ( this.slots[1][digit].position.y == this.targetY) 
			{
				this.spinning[1] = false;
			}
		}
		if ( this.spinning[0] && this.tickCount >= 4 * LuckyWheelScreen.spinInterval) 
		{
			// For 3456 this gives (3456 - 456) / 1000 = 3.
			final int digit = (this.resultNumber - this.resultNumber % 1000) / 1000;
			if ( this.slots[0][digit].position.y == this.targetY) 
			{
				this.spinning[0] = false;
			}
		}
		// This branch also runs on every update while the wheel is idle, not only on the frame the
		// last column stops; the message appears only on that first frame, because spinActive is
		// cleared here.
		if ( !this.spinning[0] && !this.spinning[1] && !this.spinning[2] && !this.spinning[3])
		{
			this.rightCommand = this.detailButton;
			this.centerCommand = this.spinButton;
			this.leftCommand = this.closeButton;
			if (LuckyWheelScreen.spinActive) 
			{
				if ( this.isWin ) 
				{
					if ( this.messageShown == 0 ) 
					{
						GameUi.showMessage( "Chúc mừng bạn đã trúng giải thưởng " + this.prizeName + ". Mời bạn vào diễn đàn để biết thêm chi tiết" );
						++this.messageShown;
					}
				} 
				else if ( this.messageShown == 0) 
				{
					GameUi.showMessage( "Chúc bạn may mắn lần sau" );
					++this.messageShown;
				}
			}
			this.frameCounter = 0;
			this.tickCount = 0;
			this.secondCounter = 0;
			LuckyWheelScreen.spinActive = false;
		}
		// Checked after the stop logic, so no cells scroll on the frame the last column stops, and
		// only columns still marked as spinning move.
		if ( LuckyWheelScreen.spinActive ) 
		{
			for ( int index = 0; index < this.slots.length; ++index) 
			{
				if ( this.spinning[index] ) 
				{
					for ( int sub = 0; sub < this.slots[index].length; ++ sub) 
					{
						this.slots[index][sub].scroll();
					}
				}
			}
		}
	}
	
	/**
	 * Types 1 and 2 differ only in isWin and in whether prizeName is updated; for any other type
	 * the call only closes the dialog. goldFee is deducted with 0 and dinaFee with 1 as the second
	 * argument.
	 */
	public final void onSpinResult(final int type, final int goldFee, final int dinaFee, final int result, final String prize, final int spinIndex) 
	{
		GameUi.closeDialog();
		if ( type == 0 ) 
		{
			GameUi.showMessage( "Đây là lần quay thứ " + spinIndex + " trong ngày của bạn. Lệ phí quay: " + goldFee + " Gold và " + dinaFee + " Dina, bạn có muốn quay?", new SpinConfirmAction(this));
		} 
		else if ( type == 1 ) 
		{
			SkyGardenMidlet.player.deduct( goldFee, 0);
			SkyGardenMidlet.player.deduct( dinaFee, 1);
			this.resultNumber = result;
			LuckyWheelScreen.spinActive = true;
			this.spinning[0] = true;
			this.spinning[1] = true;
			this.spinning[2] = true;
			this.spinning[3] = true;
			// The soft keys stay removed while the columns spin; update restores them once every
			// column has stopped.
			this.rightCommand = this.leftCommand = this.centerCommand = null;
			this.isWin = true;
			this.prizeName = prize;
			this.messageShown = 0;
		} 
		else if ( type == 2 ) 
		{
			SkyGardenMidlet.player.deduct( goldFee, 0);
			SkyGardenMidlet.player.deduct( dinaFee, 1);
			this.resultNumber = result;
			LuckyWheelScreen.spinActive = true;
			this.spinning[0] = true;
			this.spinning[1] = true;
			this.spinning[2] = true;
			this.spinning[3] = true;
			this.rightCommand = this.leftCommand = this.centerCommand = null;
			this.isWin = false;
			this.messageShown = 0;
		}
	}
	
	/**
	 * The parent is painted first so the wheel appears over it, and the translate then cancels any
	 * offset that paint left, so the box and cells use screen coordinates.
	 */
	public final void paint(final Graphics g)
	{
		this.parentScreen.paint( g );
		g.translate( -g.getTranslateX(), -g.getTranslateY());
		FramePainter.drawBox( g, this.wheelX, this.wheelY, this.wheelWidth, this.wheelHeight);
		// The clip trims 4 pixels at the top and bottom of the box, hiding cells that have
		// scrolled outside the window.
		g.setClip( this.wheelX, this.wheelY + 4, this.wheelWidth, this.wheelHeight - 8);
		for ( int index = 0; index < this.slots.length; ++index) 
		{
			for ( int sub = 0; sub < this.slots[index].length; ++sub) 
			{
				this.slots[index][sub].paint( g );
			}
		}
		super.paint( g );
	}
	
	/**
	 * Uses the parentScreen remembered by show, so show must have run first.
	 */
	public final void close()
	{
		this.rightCommand = this.centerCommand = this.leftCommand = null;
		GameUi.input.reset();
		this.parentScreen.show();
	}
	
	public static void cinitclone() 
	{
		spinInterval = 2;
		spinActive = false;
	}
	
	/**
	 * Drops the singleton and sets spinInterval to 0; cinitclone must run before tick is called
	 * again, because tick takes a remainder by spinInterval.
	 */
	public static void clears() 
	{
		instance = null;
		spinInterval = 0;
		spinActive = false;
	}
	
	static 
	{
		Static.regClass(10);
		cinitclone();
	}
}
