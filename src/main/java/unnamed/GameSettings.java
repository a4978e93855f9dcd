/*
 * getInstance loads the flag once from the first byte of record 1, creating the store if it is
 * absent. save writes the flag back. Both methods print and swallow storage errors, so a failed
 * load leaves enabled false.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

/**
 * The remembered login, kept in a record store: when enabled the start screen goes straight in.
 */
public final class GameSettings
{
	private static final String STORE = "settings";
	private static GameSettings instance;
	public boolean enabled;

	public static GameSettings getInstance()
	{
		if ( instance == null )
		{
			instance = new GameSettings();
			try
			{
				final RecordStore store = RecordStore.openRecordStore( STORE, true );
				if ( store.getNumRecords() > 0 )
				{
					// Only the byte value 1 counts as enabled.
					instance.enabled = store.getRecord( 1 )[0] == 1;
				}
				store.closeRecordStore();
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
		return instance;
	}

	public void save()
	{
		final byte[] data = { (byte) ( this.enabled ? 1 : 0 ) };
		try
		{
			final RecordStore store = RecordStore.openRecordStore( STORE, true );
			// setRecord needs the record to exist, so the first save adds it instead.
			if ( store.getNumRecords() > 0 )
			{
				store.setRecord( 1, data, 0, 1 );
			}
			else
			{
				store.addRecord( data, 0, 1 );
			}
			store.closeRecordStore();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
}
