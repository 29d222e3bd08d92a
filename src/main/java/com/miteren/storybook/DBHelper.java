/*
 * Keeps a prepackaged SQLite file from the app's assets available in the app's databases
 * directory. createDataBase must run before the database is read: it probes the target path with
 * checkDataBase and copies the asset of the same name over only when that open fails. The name and
 * path are static, so every instance shares them and the latest constructor call sets them.
 */
package com.miteren.storybook;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

	private static String DB_NAME = "app.db";

	private static String DB_PATH = "";

	private final Context myContext;

	private static final int DB_VER = 1;

	public DBHelper(Context context, String dbname) {

		super(context,dbname, null, DB_VER);

		myContext = context;

		DB_NAME = dbname;
		
		DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	public void createDataBase() throws IOException {
		boolean dbExist = checkDataBase();

		if (dbExist) {
			Log.i("DATABASE", "ALREADY EXIST");
			Log.i("DATABASE", "ALREADY EXIST");
			Log.i("DATABASE", "ALREADY EXIST");
			Log.i("DATABASE", "ALREADY EXIST");

		} else {


			// Opening through the helper first creates the databases directory and an empty file,
			// so the FileOutputStream in copyDataBase has a directory to write into; the copy then
			// overwrites that file.
			this.getReadableDatabase().close();
			
			try {
				Log.i("DATABASE", "before copy");
				copyDataBase();
				Log.i("DATABASE", "INSTALLING NOW");
				Log.i("DATABASE", "INSTALLING NOW");
				Log.i("DATABASE", "INSTALLING NOW");
				Log.i("DATABASE", "INSTALLING NOW");
			} catch (IOException e) {
				throw new Error("Error copying database");
			}

		}
	}

	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;
		try {

			String myPath = DB_PATH + DB_NAME;
			checkDB = SQLiteDatabase.openDatabase(myPath, null,SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			Log.i("database", "NOT EXIST");
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null ? true : false;
	}

	private void copyDataBase() throws IOException {

			InputStream myInput = myContext.getAssets().open(DB_NAME);

			String outFileName = DB_PATH + DB_NAME;

			OutputStream myOutput = new FileOutputStream(outFileName);

			byte[] buffer = new byte[2000];

			int length;
			// read returns -1 at the end, which ends the loop; a 4500-byte asset is written as
			// 2000, 2000 and 500 bytes.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}

			myOutput.flush();
			myOutput.close();
			myInput.close();
	}
}
