/*
 * The card table as a singleton screen. join seats the players, places them round the screen and
 * remembers the screen to go back to. The message methods then update ready marks, the dealt hand,
 * the trick and revealed cards. update advances the deal animation, ages the rising labels and
 * rebuilds name labels when changed is set. paint draws everything and then the command bar. leave
 * restores a plain PacketHandler and shows the remembered screen.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameUi;

/**
 * The card table: the seats with their money, ready marks and cards left, the player's hand
 * dealt from the centre, the cards played in the current trick and the labels that rise.
 */
public final class GameWorld extends WorldBase
{
	/**
	 * A card byte divided by 4 picks the rank and modulo 4 the suit. Card 0 is the 3 of the first
	 * suit and 51 the 2 of the last.
	 */
	private static final String[] RANKS = { "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2" };
	/**
	 * Suits 0 and 1 are drawn black, 2 and 3 red.
	 */
	private static final String SUITS = "\u2660\u2663\u2666\u2665";
	/**
	 * Ticks for a dealt card to move from its origin to its place in the hand.
	 */
	private static final int DEAL_STEPS = 10;
	private static GameWorld instance;
	final Vector texts = new Vector();
	/**
	 * Where leave returns to. It is set only when join comes from another screen, so a re-join at
	 * the table keeps it.
	 */
	private Assets lobby;
	private int table;
	private int stake;
	private int area;
	Vector hand = new Vector();
	private int dealStep;
	byte[] trick;
	boolean[] ready;
	private int[] timeLeft;
	int[] cardsLeft;
	private byte[][] revealed;
	private String[] labels;

	public static GameWorld getInstance()
	{
		if ( instance == null )
		{
			instance = new GameWorld();
		}
		return instance;
	}

	private GameWorld()
	{
		this.rightCommand = new MenuItem( "Rời bàn", new LeaveTableAction( this ) );
	}

	/** Seats the players (the first is at the bottom, the rest clockwise) and shows the table. */
	void join( final int table, final Vector players )
	{
		this.table = table;
		this.objects = new Object[players.size()];
		players.copyInto( this.objects );
		final int bottom = GameUi.screenHeight - GameUi.commandBarHeight - 44;
		// Four places: bottom, right, top, left. Seats past four reuse them through i % 4.
		final int[][] places = { { GameUi.originX, bottom }, { GameUi.screenWidth - 28, GameUi.originY }, { GameUi.originX, 40 }, { 28, GameUi.originY } };
		this.positions = new MovePoint[this.objects.length];
		for ( int i = 0; i < this.positions.length; ++i )
		{
			this.positions[i] = new MovePoint();
			this.positions[i].x = places[i % 4][0];
			this.positions[i].y = places[i % 4][1];
		}
		this.ready = new boolean[this.objects.length];
		this.timeLeft = new int[this.objects.length];
		this.stake = 0;
		this.area = 0;
		// reset sizes cardsLeft and revealed from objects, so objects must be set first.
		reset();
		// Makes the next update rebuild the name labels.
		this.changed = true;
		if ( GameUi.currentScreen != this )
		{
			this.lobby = GameUi.currentScreen;
		}
		ServerMessageHandler.register();
		show();
	}

	void leave()
	{
		ScreenManager.getInstance().handler = new PacketHandler();
		this.lobby.show();
	}

	public void reset()
	{
		this.hand = new Vector();
		this.trick = null;
		this.cardsLeft = new int[this.objects.length];
		this.revealed = new byte[this.objects.length][];
		this.texts.removeAllElements();
	}

	public void showText( final int id, final String text )
	{
		// The label starts at the seat of the player with this id.
		final MovePoint place = this.positions[indexOf( id )];
		new FloatingText().show( text, place.x, place.y, 0xFFFF00, 0 );
	}

	public void setReady( final int id, final int timeLeft, final boolean ready )
	{
		final int seat = indexOf( id );
		this.ready[seat] = ready;
		this.timeLeft[seat] = timeLeft;
	}

	/**
	 * Restarts the deal animation. Every seat's count is set to this hand's size.
	 */
	public void dealHand( final int stake, final int areaId, final Vector cards )
	{
		this.stake = stake;
		this.area = areaId;
		this.hand = cards;
		this.dealStep = 0;
		for ( int i = 0; i < this.cardsLeft.length; ++i )
		{
			this.cardsLeft[i] = cards.size();
		}
	}

	/**
	 * State 1 shows a new-round label. Played cards leave the hand only when seat 0, the bottom
	 * seat, plays.
	 */
	public void playCards( final int id, final byte[] cards, final int cardsLeft, final int state )
	{
		final int seat = indexOf( id );
		if ( state == 1 )
		{
			new FloatingText().show( "Vòng mới", GameUi.originX, GameUi.originY - 14, 0x00FF00, 0 );
		}
		this.trick = cards;
		this.cardsLeft[seat] = cardsLeft;
		for ( int i = 0; seat == 0 && i < cards.length; ++i )
		{
			// Backward, so removing element j leaves the indices still to visit unchanged.
			for ( int j = this.hand.size() - 1; j >= 0; --j )
			{
				if ( ( (ItemSlot) this.hand.elementAt( j ) ).card == cards[i] )
				{
					this.hand.removeElementAt( j );
				}
			}
		}
	}

	public void clearTrick()
	{
		this.trick = null;
	}

	public void revealCards( final int id, final byte[] cards, final String text )
	{
		this.revealed[indexOf( id )] = cards;
		showText( id, text );
	}

	public void update()
	{
		if ( this.dealStep < DEAL_STEPS )
		{
			++this.dealStep;
		}
		// Backward for the same reason: a removal never shifts labels not yet visited.
		for ( int i = this.texts.size() - 1; i >= 0; --i )
		{
			if ( !( (FloatingText) this.texts.elementAt( i ) ).rise() )
			{
				this.texts.removeElementAt( i );
			}
		}
		// Labels are built here only after a change, instead of on every paint. paint reads the
		// array reference once.
		if ( this.changed )
		{
			final String[] fresh = new String[this.objects.length];
			for ( int i = 0; i < fresh.length; ++i )
			{
				final PlantInstance player = (PlantInstance) this.objects[i];
				fresh[i] = player.name + ": " + player.values[0];
			}
			this.labels = fresh;
			this.changed = false;
		}
	}

	/**
	 * Draws a 15 by 21 card with the rank top left and the suit bottom right. For example, card 22
	 * is RANKS[5], "8", with suit 2, so it is red.
	 */
	private static void drawCard( final Graphics g, final byte card, final int x, final int y )
	{
		g.setColor( 0xFFFFFF );
		g.fillRect( x, y, 15, 21 );
		g.setColor( 0 );
		g.drawRect( x, y, 15, 21 );
		g.setColor( card % 4 < 2 ? 0 : 0xD00000 );
		g.drawString( RANKS[card / 4], x + 1, y, Graphics.TOP | Graphics.LEFT );
		g.drawString( SUITS.substring( card % 4, card % 4 + 1 ), x + 14, y + 21, Graphics.BOTTOM | Graphics.RIGHT );
	}

	private static void drawCards( final Graphics g, final byte[] cards, final int x, final int y )
	{
		for ( int i = 0; i < cards.length; ++i )
		{
			// Centres the row on x at 12-pixel spacing. Three cards at x 120 start at 102, 114 and
			// 126.
			drawCard( g, cards[i], x - cards.length * 6 + i * 12, y );
		}
	}

	public void paint( final Graphics g )
	{
		g.setColor( 0x0B5D1E );
		g.fillRect( 0, 0, GameUi.screenWidth, GameUi.screenHeight );
		TextRenderer.drawText( g, "Bàn " + this.table + " (" + this.area + ")  Cược: " + this.stake, 2, 1, 0xFFFFFF, 0, Graphics.TOP | Graphics.LEFT );
		final String[] names = this.labels;
		for ( int i = 0; names != null && i < names.length; ++i )
		{
			final MovePoint place = this.positions[i];
			TextRenderer.drawText( g, names[i], place.x, place.y, 0xFFFFFF, 0, Graphics.TOP | Graphics.HCENTER );
			// Ready takes precedence over the countdown, and a countdown of 0 shows nothing.
			final String mark = this.ready[i] ? "Sẵn sàng" : this.timeLeft[i] > 0 ? this.timeLeft[i] + "s" : "";
			// Seat 0 shows no card count, since its hand is drawn at the bottom.
			TextRenderer.drawText( g, i == 0 ? mark : mark + " " + this.cardsLeft[i] + " lá", place.x, place.y + 12, 0x00FF00, 0, Graphics.TOP | Graphics.HCENTER );
			if ( this.revealed[i] != null )
			{
				drawCards( g, this.revealed[i], place.x, place.y - 22 );
			}
		}
		final byte[] played = this.trick;
		if ( played != null )
		{
			drawCards( g, played, GameUi.originX, GameUi.originY - 10 );
		}
		final Vector cards = this.hand;
		// Thirteen places across the width less 20.
		final int step = ( GameUi.screenWidth - 20 ) / 13;
		final int y = GameUi.screenHeight - GameUi.commandBarHeight - 23;
		for ( int i = 0; i < cards.size(); ++i )
		{
			final ItemSlot slot = (ItemSlot) cards.elementAt( i );
			final int x = 2 + i * step;
			// Moves linearly from the card's origin to its place. At step 5 of 10, a card going
			// from x 120 to 2 is drawn at 61.
			drawCard( g, slot.card, slot.originX + ( x - slot.originX ) * this.dealStep / DEAL_STEPS, slot.originY + ( y - slot.originY ) * this.dealStep / DEAL_STEPS );
		}
		for ( int i = 0; i < this.texts.size(); ++i )
		{
			( (FloatingText) this.texts.elementAt( i ) ).paint( g );
		}
		super.paint( g );
	}
}
