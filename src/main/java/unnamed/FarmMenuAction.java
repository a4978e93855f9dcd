/*
 * Entry -1 builds a popup of six entries, each a new FarmMenuAction holding its index, so the
 * order of ENTRIES must match the switch cases. The other entries open the lucky wheel or the
 * lobby, or send a request behind the loading dialog. They can also put the recharge form on the
 * display or run ResetSessionAction.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Display;

import main.GameUi;
import main.SkyGardenMidlet;

/**
 * The farm's "Khác" menu (entry -1) and each of its entries.
 */
public final class FarmMenuAction implements Action
{
	private static final String[] ENTRIES = { "Quay số", "Nhiệm vụ", "Kết bạn", "Sân chơi", "Nạp tiền", "Thoát" };
	private final FarmScreen owner;
	private final int entry;

	FarmMenuAction( final FarmScreen owner, final int entry )
	{
		this.owner = owner;
		this.entry = entry;
	}

	public void perform()
	{
		switch ( this.entry )
		{
			case -1:
				final Vector items = new Vector();
				for ( int i = 0; i < ENTRIES.length; ++i )
				{
					items.addElement( new MenuItem( ENTRIES[i], new FarmMenuAction( this.owner, i ) ) );
				}
				GameUi.popupMenu.showMenu( items, 1 );
				break;
			case 0:
				LuckyWheelScreen.getInstance().show();
				break;
			case 1:
				GameUi.showLoading( GameUi.LOADING );
				NetworkSender.getInstance().sendQuest();
				break;
			case 2:
				GameUi.showLoading( GameUi.LOADING );
				NetworkSender.getInstance().sendPlayers();
				break;
			case 3:
				new LobbyScreen().show();
				NetworkSender.getInstance().sendTables();
				break;
			case 4:
				// Replaces the canvas on the display. The canvas loop thread keeps running behind
				// the form.
				Display.getDisplay( SkyGardenMidlet.instance ).setCurrent( new RechargeDialog() );
				break;
			case 5:
				new ResetSessionAction( this.owner ).perform();
				break;
			default:
				break;
		}
	}
}
