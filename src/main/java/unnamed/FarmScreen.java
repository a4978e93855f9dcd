/*
 * Draws and drives the farm. It lays out twelve FarmSlots in two rows of six and moves a cursor
 * index in selected[0] with the arrow flags. It also marks a decoration slot and plays the effects
 * in animations. The constructor computes the grid from the screen size, installs the normal
 * commands and starts a RefreshTask timer. refresh stops that timer and clears instance on the way
 * out. Static helpers build the menu buttons for the cursor's slot and collect slots in a given
 * state for the bulk harvest, water and collect actions.
 */
package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;
import main.SkyGardenMidlet;

/**
 * The farm: a header with the player's money and level, twelve slots in two rows of six with a
 * cursor moved by the arrows, the decoration and the effects that play on it.
 */
public final class FarmScreen extends Assets
{
	public static FarmScreen instance;
	/**
	 * Indexed by a cell's type, 0 to 3, and empty for type 0. Type -49 is handled apart at each
	 * use, as it has no entry here.
	 */
	private static final String[] MARKS = { "", "Chín", "Khô", "$" };
	public FarmSlot[] slots = new FarmSlot[12];
	/**
	 * One element: the cursor's slot 0 to 11, row-major, with 0 to 5 on top and 6 to 11 below.
	 */
	public int[] selected = new int[1];
	/**
	 * Centre x of each column.
	 */
	public int[] cellX = new int[6];
	/**
	 * Bottom y of each row's ground strip.
	 */
	public int[] cellY = new int[2];
	public int farmId;
	public Vector pets = new Vector();
	public int level;
	/**
	 * When 1 the cursor is drawn cyan instead of yellow. setNormalCommands sets it back to 0.
	 */
	public int editMode;
	/**
	 * Replaced as a whole by EffectSpawner under this object's lock. paint copies the reference
	 * before looping.
	 */
	public EffectSpawner[] animations = new EffectSpawner[0];
	/**
	 * Slot whose top right shows the statue. It starts at the last slot.
	 */
	int decorationSlot = 11;
	private final Timer timer = new Timer();
	private final int headerHeight;

	FarmScreen()
	{
		instance = this;
		for ( int i = 0; i < this.slots.length; ++i )
		{
			this.slots[i] = new FarmSlot();
		}
		// Three text lines for name, money and the selected slot's state, plus 4 pixels.
		this.headerHeight = 3 * TextRenderer.defaultFont.height + 4;
		// Height of each of the two rows. Example: 320 high with a 12-pixel font gives a 16-pixel
		// bar and a 40-pixel header, so (320-16-40)/2 = 132.
		final int rowHeight = ( GameUi.screenHeight - GameUi.commandBarHeight - this.headerHeight ) / 2;
		for ( int column = 0; column < this.cellX.length; ++column )
		{
			// Column centres at odd twelfths of the width. On 240 pixels that is 20, 60, 100, 140,
			// 180, 220.
			this.cellX[column] = GameUi.screenWidth * ( 2 * column + 1 ) / 12;
		}
		for ( int row = 0; row < this.cellY.length; ++row )
		{
			// Each ground line sits 6 pixels above its band's bottom. With the numbers above that
			// gives 166 and 298.
			this.cellY[row] = this.headerHeight + ( row + 1 ) * rowHeight - 6;
		}
		setNormalCommands();
		// 1000/60 truncates to a 16 ms period, and the first run is immediate.
		this.timer.schedule( new RefreshTask( this ), 0, 1000 / 60 );
	}

	/**
	 * Called by the constructor and by decoration mode's "Xong". It builds new command objects
	 * each time.
	 */
	void setNormalCommands()
	{
		this.editMode = 0;
		this.leftCommand = new MenuItem( "Menu", new MainMenuAction( this ) );
		this.centerCommand = new MenuItem( "Chọn", new ShowItemListAction( this ) );
		this.rightCommand = new MenuItem( "Khác", new FarmMenuAction( this, -1 ) );
	}

	public static MenuItem firstBulkItem( final FarmScreen farm )
	{
		return new IconButtonA( farm, "Thu hoạch", new HarvestAllAction( farm ) );
	}

	public static MenuItem secondBulkItem( final FarmScreen farm )
	{
		return new IconButtonB( farm, "Tưới nước", new WaterAllAction( farm ) );
	}

	public static MenuItem thirdBulkItem( final FarmScreen farm )
	{
		return new SpriteIconButton( farm, "Lượm tiền", new CollectMoneyAction( farm ) );
	}

	/** "Trồng cây" on an empty slot, else "Phá cây". */
	public static MenuItem createPrimaryButton( final FarmScreen farm )
	{
		// Decided from the cursor's slot when the menu is built, not when the button is chosen.
		if ( farm.slots[farm.selected[0]].cell.plant == null )
		{
			return new IconButtonC( farm, "Trồng cây", new PlantMenuAction( farm ) );
		}
		return new IconButtonD( farm, "Phá cây", new TreeSlotAction( farm ) );
	}

	public static MenuItem createSecondaryButton( final FarmScreen farm )
	{
		return new IconButtonE( farm, "Bắt sâu", new CatchPestAction( farm ) );
	}

	public static MenuItem decorationCenterCommand( final FarmScreen farm )
	{
		return new MenuItem( "Đặt", new DecorationCommandAction( farm, false ) );
	}

	public static MenuItem decorationRightCommand( final FarmScreen farm )
	{
		return new MenuItem( "Xong", new DecorationCommandAction( farm, true ) );
	}

	void placeDecoration()
	{
		this.decorationSlot = this.selected[0];
	}

	public static Vector findHarvestable( final FarmSlot[] slots )
	{
		return find( slots, 1 );
	}

	public static Vector findWaterable( final FarmSlot[] slots )
	{
		return find( slots, 2 );
	}

	public static Vector findCollectable( final FarmSlot[] slots )
	{
		return find( slots, 3 );
	}

	/**
	 * Collects slots that hold a plant of the given type, in slot order, or returns an empty
	 * Vector. Withered cells (-49) match none of the three finders.
	 */
	private static Vector find( final FarmSlot[] slots, final int type )
	{
		final Vector found = new Vector();
		for ( int i = 0; i < slots.length; ++i )
		{
			if ( slots[i].cell.plant != null && slots[i].cell.type == type )
			{
				found.addElement( slots[i] );
			}
		}
		return found;
	}

	public static int getFarmId( final FarmScreen farm )
	{
		return farm.farmId;
	}

	/** A message from someone, shown as "from: text". */
	public static void postMessage( final int id, final String from, final String text, final String extra )
	{
		GameUi.showMessage( from + ": " + text );
	}

	/** The way out: closes the connection, stops the farm and shows a new start screen. */
	public void refresh()
	{
		ServerConnection.getInstance().close();
		this.timer.cancel();
		instance = null;
		new StartScreen().show();
	}

	/** Opens a shop tab: 3 animals, 4 seeds. */
	public void openScreen( final int tab, final int page )
	{
		GameUi.showLoading( GameUi.LOADING );
		NetworkSender.getInstance().sendShop( tab );
	}

	/** The level follows the player's, which a quest's reward may raise. */
	public void update()
	{
		this.level = SkyGardenMidlet.player.level;
	}

	public void handleKeys()
	{
		final int slot = this.selected[0];
		if ( GameUi.keyPressed[4] )
		{
			// Left wraps within the row. Slot 6 gives 6 + (6+5)%6 = 11, the bottom row's last.
			this.selected[0] = slot / 6 * 6 + ( slot + 5 ) % 6;
		}
		else if ( GameUi.keyPressed[6] )
		{
			// Right wraps the same way. Slot 11 gives 6 + 12%6 = 6.
			this.selected[0] = slot / 6 * 6 + ( slot + 1 ) % 6;
		}
		else if ( GameUi.keyPressed[2] || GameUi.keyPressed[8] )
		{
			// With only two rows, up and down both swap rows: 3 becomes 9 and 9 becomes 3.
			this.selected[0] = ( slot + 6 ) % 12;
		}
		// All arrow flags clear even if several were set, so the cursor moves at most once per
		// tick. Then the base class handles the soft keys and fire.
		GameUi.keyPressed[2] = GameUi.keyPressed[4] = GameUi.keyPressed[6] = GameUi.keyPressed[8] = false;
		super.handleKeys();
	}

	public void paint( final Graphics g )
	{
		final PlantInstance player = SkyGardenMidlet.player;
		final int lineHeight = TextRenderer.defaultFont.height;
		g.setColor( 0x305020 );
		g.fillRect( 0, 0, GameUi.screenWidth, GameUi.screenHeight );
		TextRenderer.drawText( g, player.name + "  Cấp " + player.level, 2, 1, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT );
		TextRenderer.drawText( g, player.values[0] + " Gold  " + player.values[1] + " Dina", 2, 1 + lineHeight, 0xFFFF00, 0, Graphics.TOP | Graphics.LEFT );
		final FarmCell current = this.slots[this.selected[0]].cell;
		if ( current.plant != null )
		{
			// -49 is tested first because MARKS has no entry for it. Any other value of 0 or below
			// reads as growing.
			final String state = current.type == -49 ? "Héo" : current.type > 0 ? MARKS[current.type] : "Đang lớn";
			TextRenderer.drawText( g, current.plant.name + ": " + state + ( current.hasPests ? ", có sâu" : "" ), 2, 1 + 2 * lineHeight, 0x00FF00, 0, Graphics.TOP | Graphics.LEFT );
		}
		final int w = GameUi.screenWidth / 6;
		for ( int i = 0; i < this.slots.length; ++i )
		{
			// Left edge of the slot: column centre less half a column plus 2. Each strip is w-4
			// wide, so neighbours leave 4-pixel gaps.
			final int x = this.cellX[i % 6] - w / 2 + 2;
			final int y = this.cellY[i / 6];
			g.setColor( 0x6B4423 );
			g.fillRect( x, y - 10, w - 4, 10 );
			final FarmCell cell = this.slots[i].cell;
			if ( cell.plant != null )
			{
				cell.plant.paint( g, x, y - 30 );
				// A withered cell shows X, and an asterisk marks pests.
				final String mark = cell.type == -49 ? "X" : MARKS[cell.type];
				TextRenderer.drawText( g, cell.hasPests ? mark + "*" : mark, x + 1, y - 10, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT );
			}
			if ( i == this.decorationSlot )
			{
				g.drawImage( GameAssets.instance.statueSprite, x + w - 16, y - 42, Graphics.TOP | Graphics.LEFT );
			}
			if ( i == this.selected[0] )
			{
				g.setColor( this.editMode == 1 ? 0x00FFFF : 0xFFFF00 );
				// The outline runs from 45 pixels above the ground line to just below it, around
				// the plant drawn 30 above.
				g.drawRect( x - 1, y - 45, w - 2, 46 );
			}
		}
		// Reads the array once, since EffectSpawner may swap it while this loops.
		final EffectSpawner[] playing = this.animations;
		for ( int i = 0; i < playing.length; ++i )
		{
			playing[i].paint( g );
		}
		// Drawn last, so the command bar covers the bottom of the grid.
		super.paint( g );
	}
}
