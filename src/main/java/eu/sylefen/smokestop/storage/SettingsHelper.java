package eu.sylefen.smokestop.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Class to Access Settings in Database
 * Insert,Update,Get
 */
public class SettingsHelper extends SQLiteOpenHelper {

		    /**
		     * Shares the same database file and version as the other helpers, so the onUpgrade of
		     * each helper drops only its own table.
		     */
		    public SettingsHelper(Context context) {
		        super(context, SmokeStopDatabaseHelper.DATABASE_NAME, null,
						SmokeStopDatabaseHelper.DATABASE_VERSION);
		    }
		    public void onCreate(SQLiteDatabase db) {
		    }
		    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		        db.execSQL("DROP TABLE IF EXISTS settings");
		        String SQL_CREATE_TABLESETTINGS= "CREATE TABLE settings (\n" +
		        		"id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
		        		"currency TEXT,\n" +
		        		"pricepp DECIMAL,\n" +
		        		"cigpp INTEGER,\n" +
		        		"name text,\n" +
		        		"cigperday INTEGER);";
    			db.execSQL(SQL_CREATE_TABLESETTINGS);
		    }
		 
		    /**
		     * Insert all given Values into an empty Table Settings 
		     * @param s - Currency 
		     * @param f - Price per Pack
		     * @param cigpp - Cigarettes per Pack
		     * @param name - Name of the Smoker
		     * @param cigperday - Average Cigarettes Smoked per Day
		     */
		    public void insertSettings(String s, float f, int cigpp, String name,
					       int cigperday) {
			SQLiteDatabase db = this.getWritableDatabase();
			String SQL_CREATE_TABLESETTINGS = "CREATE TABLE IF NOT EXISTS settings (\n"
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n"
				+ "currency TEXT,\n" + "pricepp DECIMAL,\n" + "cigpp INTEGER,\n"
				+ "name text,\n" + "cigperday INTEGER);";
			// A restore may have created the table already.
			db.execSQL(SQL_CREATE_TABLESETTINGS);
			
			// Create ContentValues to add key "column"/value
			ContentValues values = new ContentValues();
			values.put("currency", s); // get currency
			values.put("pricepp", f); // get pricepp
			values.put("cigpp", cigpp); // get cigpp
			values.put("name", name); // get name
			values.put("cigperday", cigperday); // get cigperday
			
			// insert
			db.insert("settings", // table
				  null, // nullColumnHack
				  values); // key/value -> keys = column names/ values = column values
			// 4. close
			db.close();
		    }
		    
		    /**
		     * Update the settings row with id 1
		     * @return number of updated rows
		     */
		    public int updateSettings(String currency, float pricepp, int cigpp,
					      String name, int cigperday) {
			
			// 1. get reference to writable DB
			SQLiteDatabase db = this.getWritableDatabase();
			
			// 2. create ContentValues to add key "column"/value
			ContentValues values = new ContentValues();
			values.put("currency", currency); // get currency
			values.put("pricepp", pricepp); // get pricepp
			values.put("cigpp", cigpp); // get cigpp
			values.put("name", name); // get name
			values.put("cigperday", cigperday); // get cigperday
			
			// 3. updating row
			int i = db.update("settings", // table
					  values, // column/value
					  "id=?", // selections
					  new String[] { "1" }); // selection args
			
			// The database is not closed here, unlike in insertSettings.
			return i;
		    }
		    
		    /**
		     * 
		     * @param id of the settings
		     * @return Settings Object
		     */
		    public Settings getSettings(int id) {
			SQLiteDatabase db = this.getReadableDatabase();
			String[] select = { "currency", "pricepp", "cigpp", "name",
					"cigperday" };
			Cursor c = db.query("settings", // a. table
					select, // b. column names
					"id=?", // c. selections
					new String[] { String.valueOf(id) }, // d. selections args
					null, // e. group by
					null, // f. having
					null, // g. order by
					null); // h. limit
			// If no row matches, moveToFirst returns false and the reads below throw; the catch
			// then returns Settings with nulls and zeros.
			if (c != null)// Move to the first record if there is a cursor
				c.moveToFirst();
			
			Settings settings = new Settings();// Generate Settings Object to put
								// Informations inside
			//values by number ... if the columns are reordered or deleted this messes up
			try {
	
				settings.setCurrency(c.getString(0)); // get currency
				// pricepp is read as a string and parsed, so a null column throws and the
				// remaining fields stay unset.
				settings.setPricePerPack(Float.parseFloat(c.getString(1))); // get pricepp
				settings.setCigsPerPack(Integer.parseInt(c.getString(2))); // get cigpp
				settings.setName(c.getString(3)); // get name
				settings.setCigsPerDay(Integer.parseInt(c.getString(4))); // get cigperday
			} catch (Exception e) {
				Log.d("getAsettings(" + id + ")", settings.toString());
			}
			c.close();
			Log.d("getAsettings(" + id + ")", settings.toString());
			
			return settings;
		    }
		    
	
		  

}
