import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Keeps the five-entry score table plus level, bonus and music settings in a single record.
 */
public final class HighScoreStore
{
	// The record store
	private RecordStore store;
	private String storeName;
	private String newName = "";
	// These arrays hold the names and scored. The array is kept sorted with the best score first.
	public String[] names = new String[] {"Tony", "Julie", "Sam", "Sandy", "Anna"};
	public int[] scores = new int[] {0,0,0,0,0};
	public int level;
	private int bonus;
	public boolean musicOn;
	
	
	/**
	 * Create a new storage manager for this application.
	 *
	 * @param s The name of the storage store.
	 */
	public HighScoreStore(String s)
	{
		storeName = s;
	}
	
	/**
	 * Save the current high scores into the store.
	 */
	public final void save()
	{
		ByteArrayOutputStream bous = null;
		DataOutputStream dous = null;
		
		try 
		{
			// Open up a record store with the given name
			// and create it if it doesn't already exist.
			store = RecordStore.openRecordStore(storeName, true);
			
			// Create a stream that we will write into
			bous = new ByteArrayOutputStream();
			dous = new DataOutputStream(bous);
			
			// Write out the settings, then each name followed by its score.
			dous.writeInt(level);
			dous.writeInt(bonus);
			dous.writeBoolean(musicOn);
			int len = names.length;
			
			for (int i = 0; i < len; i++)
			{
				dous.writeUTF(names[i]);
				dous.writeInt(scores[i]);
			}
			
			//Write the record
			
			//Writes a new record if no records exist else rewrites the existing record.
			if (store.getNumRecords() > 0)
			{
				store.setRecord(1, bous.toByteArray(), 0, bous.size());
			}
			else
			{
				store.addRecord(bous.toByteArray(), 0, bous.size());
			}
		}
		catch (Exception e)
		{
			System.out.println("Exception while closing record after writing " + e);
		}
		
		// Close down the stream and the store.
		try 
		{
			if (store.getNumRecords() != 0)
			{
				bous.close();
				dous.close();
			}
			store.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println("Exception while closing record after writing " + e);
		}
	}
	
	/**
	 * Load the high scores into the high scores arrays.
	 */
	public final void load()
	{
		ByteArrayInputStream bais = null;
		DataInputStream dais = null;
		
		// Open up a record store with the given name
		// and create it if it doesn't already exist.
		try
		{
			store = RecordStore.openRecordStore(storeName, true);
		}
		catch (RecordStoreNotFoundException rsnfe)
		{
			try
			{
				if (store.getNumRecords() != 0)
				{
					bais.close();
					dais.close();
					System.gc();
				}
				store.closeRecordStore();
			}
			catch (Exception e)
			{
				System.out.println("Error in closing Rms while reading   " + e);
			}
			return;
		}
		
		catch (Exception e)
		{
		}
		// Read each record.
		try
		{
			// Check if any records exist
			if (store.getNumRecords() == 0)
			{
				// Reset the high scores to some default values
				names = new String[] {"Tony", "Julie", "Sam", "Sandy", "Anna"};
				
				scores = new int[] {0,0,0,0,0};
			}
			else
			{
				// Get the first record
				byte[] record = store.getRecord(1);
				bais = new ByteArrayInputStream(record);
				dais = new DataInputStream(bais);
				
				// The record contains the settings, then names and scores. Match the code in
				// the save() method.
				level = dais.readInt();
				bonus = dais.readInt();
				musicOn = dais.readBoolean();
				// The entry count comes from the current names array, so it must match the count
				// save() wrote.
				int len = names.length;
				for (int i = 0; i < len; i++)
				{
					names[i] = dais.readUTF();
					scores[i] = dais.readInt();
				}
			}
		}
		catch (Exception e)
		{
		}	
		
		// Close down the streams and the store.
		try 
		{
			if (store.getNumRecords() != 0)
			{
				bais.close();
				dais.close();
				System.gc();
			}
			store.closeRecordStore();
		}
		catch (Exception e)
		{
			System.out.println("Error in closing Rms while reading   "+e);
		}
	}
	
	
	/**
	 * Insert a new score into the list of high scores.
	 *
	 * @param pos The position in the list to place the new score.
	 * @param score The score to be added to the list.
	 * @param name The name associated with the score.
	 */
	public final void insertScore(int pos, int score, String name)
	{
		// Save the name for later.
		newName = name;
		
		// Insert like a 'good' insertion sort would.
		int j;
		// Shifts entries from pos down one place, dropping the last; pos must lie in 0..length-1.
		// Example: pos 1 of 5 copies entry 3 to 4, 2 to 3 and 1 to 2, then writes the new entry at
		// 1.
		for (j = scores.length - 1; j > pos; j--)
		{
			scores[j] = scores[j - 1];
			names[j] = names[j - 1];
		}
		// Update the arrays.
		scores[pos] = score;
		// No scores are compared here, so the table stays sorted only if the caller passes the
		// right rank.
		names[pos] = newName;
		
		// Finally, save the array data.
		save();
	}
}
