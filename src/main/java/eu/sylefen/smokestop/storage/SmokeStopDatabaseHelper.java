package eu.sylefen.smokestop.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Database connection that creates the settings and cigarette tables
 * when opened writable
 * @see SettingsHelper
 * @see CigaretteHelper
 */
public class SmokeStopDatabaseHelper extends SQLiteOpenHelper {
	
	// If you change the database schema, you must increment the database version.
	public static final int DATABASE_VERSION = 1;
	public static final String DATABASE_NAME = "SmokeStop.db";

	public SmokeStopDatabaseHelper(Context context){
		super(context,DATABASE_NAME,null,DATABASE_VERSION);
	}
	
	/**
	 * Left empty: the tables are created in openWritable instead.
	 */
	public void onCreate(SQLiteDatabase db) {
		
	}
	public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion){
		
	}
	/**
	 * open Database readable
	 * @return SQLiteDatabase readable
	 */
	public SQLiteDatabase openReadable(){
		return getReadableDatabase();
	}
	
	/**
	 * open Database writable
	 * @return SQLIteDatabase writable
	 */
	public SQLiteDatabase openWritable(){
		SQLiteDatabase db=getWritableDatabase();
		try{ //Create Tables in Database that don't exist yet
		String SQL_CREATE_TABLESETTINGS=
				"CREATE TABLE IF NOT EXISTS settings (\n" +
				"id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
				"currency TEXT,\n" +
				"pricepp DECIMAL,\n" +
				"cigpp INTEGER,\n" +
				"name text,\n" +
				"cigperday INTEGER);";
			db.execSQL(SQL_CREATE_TABLESETTINGS);
		String SQL_CREATE_TABLECIGARETTES=
				"CREATE TABLE IF NOT EXISTS cigarette (\n" +
				"cid INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,\n" +
				"time TEXT);";
			db.execSQL(SQL_CREATE_TABLECIGARETTES);}
		catch(Exception e){
			// A failure of the statements is logged and the database is still returned.
			Log.d("BackupHandler.java .restore()","Tables already Created:"+e);
		}
		return db;
	}

}
