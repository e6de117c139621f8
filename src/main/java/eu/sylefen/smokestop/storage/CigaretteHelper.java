package eu.sylefen.smokestop.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Database Access to Cigarettes
 * 
 */
public class CigaretteHelper extends SQLiteOpenHelper {
	/**
	 * Holds the most recent count; it is overwritten on every call.
	 */
	int count;

	public CigaretteHelper(Context context) {
		super(context, SmokeStopDatabaseHelper.DATABASE_NAME, null,
				SmokeStopDatabaseHelper.DATABASE_VERSION);
	}

	public void onCreate(SQLiteDatabase db) {
		String SQL_CREATE_TABLECIGARETTES = "CREATE TABLE cigarette (\n"
				+ "cid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n"
				+ "time TEXT);";
		db.execSQL(SQL_CREATE_TABLECIGARETTES);
	}

	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS cigarette");
		onCreate(db);
	}

	/**
	 * 
	 * @param since - only cigarettes with a later time are counted, all if null
	 * @param until - not used
	 * @return count of smoked cigarettes
	 */
	public int countCigarettes(Integer since, Integer until) {
		if (since == null) {
			SQLiteDatabase db = this.getReadableDatabase();
			String[] columns = { "cid", "time" };
			Cursor c = db.query("cigarette", // a. table
					columns, // b. column names
					null, // c. selections
					null, // d. selections args
					null, // e. group by
					null, // f. having
					null, // g. order by
					null); // h. limit

			c.moveToNext();
			// getCount gives the number of rows whatever the cursor position; the moveToNext
			// before it does not change the result.
			count = c.getCount();
			c.close();
			db.close();
			return count;
		} else {
			SQLiteDatabase db = this.getReadableDatabase();
			String[] columns = { "cid", "time" };
			// time is stored as TEXT and the argument is bound as a string, so the comparison may
			// follow text order rather than number order.
			Cursor c = db.query("cigarette", // a. table
					columns, // b. column names
					"time > ?", // c. selections
					new String[] { "" + since }, // d. selections args
					null, // e. group by
					null, // f. having
					null, // g. order by
					null); // h. limit
			c.moveToNext();
			count = c.getCount();
			c.close();
			db.close();
			return count;

		}
	}

	/**
	 * Deletes Last Smoked Cigarette
	 */
	public void deleteLastCigarette() {
		SQLiteDatabase db = this.getWritableDatabase();
		String[] columns = { "cid", "time" };
		Cursor c = db.query("cigarette", // table
				columns, // column names
				null, // selections
				null, // selections args
				null, // group by
				null, // having
				null, // order by
				null);

		// Move to the last record if there is a cursor
		if (c != null) {
			// On an empty table moveToLast fails and getLong throws; the catch then logs it and
			// closes the database.
			c.moveToLast();
		}
		try {
			// With no ORDER BY, the last row is the last one the query returns, not necessarily
			// the highest cid.
			db.delete("cigarette", "cid=" + c.getLong(c.getColumnIndex("cid")),
					null);
			db.close();
			Log.d("SQL", "cid=" + c.getLong(c.getColumnIndex("cid")));
		} catch (Exception asd) {
			Log.d("Delete", "Didnt work in CigaretteHandler.deleteLastCigarette");
			db.close();
		}
		c.close();
	}

	/**
	 * 
	 * @param time - time in Seconds
	 */
	public void addCigarette(String time) {
		SQLiteDatabase db = this.getWritableDatabase();
		try {
			// Creates the table on first use and relies on the exception when it already exists.
			String SQL_CREATE_TABLECIGARETTES = "CREATE TABLE cigarette (\n"
					+ "cid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n"
					+ "time TEXT);";
			db.execSQL(SQL_CREATE_TABLECIGARETTES);
		} catch (Exception cde) {
			Log.d("Table Cigarettes", "Created, no need to create again");
		}
		ContentValues values = new ContentValues();
		values.put("time", time);
		db.insert("cigarette", null, values);
		db.close();

	}

	/**
	 * 
	 * @return Cigarette Object
	 */
	public CigaretteTimes getLastCigarette() {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = { "cid", "time" };
		Cursor c = db.query("cigarette", // table
				columns, // column names
				null, // selections
				null, // selections args
				null, // group by
				null, // having
				null, // order by
				null);
		// Move to the last record if there is a cursor
		if (c != null) {
			c.moveToLast();
		}
		// create a CigaretteTimes object to return
		CigaretteTimes cigarette = new CigaretteTimes();
		// On an empty table reading from the cursor throws, and the returned object keeps lastTime
		// at 0.
		try {
			cigarette.setCid(Integer.parseInt(c.getString(0))); // get cid
			cigarette.setLastTime(c.getString(1)); // get time
		} catch (Exception asd) {
			Log.d("Exception Last Cigarette ", "Not found CigaretteHandler.java");
		}
		c.close();
		db.close();

		return cigarette;
	}

	/**
	 * 
	 * @return CigaretteTimes holding the time of the first cigarette
	 */
	public CigaretteTimes getFirstCigarette() {
		SQLiteDatabase db = this.getReadableDatabase();
		String[] columns = { "cid", "time" };
		Cursor c = db.query("cigarette", // table
				columns, // column names
				null, // selections
				null, // selections args
				null, // group by
				null, // having
				null, // order by
				null);
		// Move to the first record if there is a cursor
		if (c != null) {
			c.moveToFirst();
		}
		// create a CigaretteTimes object to return
		CigaretteTimes cigarette = new CigaretteTimes();
		// An empty table leaves firstTime at 0.
		try {
			cigarette.setFirstTime(c.getString(1)); // get time
		} catch (Exception asd) {
			Log.d("Exception First Cigarette ", "Not found CigaretteHandler.java");
		}
		c.close();
		db.close();
		return cigarette;
	}
}
