package app.drugs.data;

import a.apps.drugs_in_jordan.App;

import ammanify.apps.drugs_in_jordan.R;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Builds shibo.db in the app's databases directory from seven asset pieces, whose names are read
 * from string resources into part1 to part7.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static String DB_PATH = "";
	public static String part1;
	public static String part2;
	public static String part3;
	public static String part4;
	public static String part5;
	public static String part6;
	public static String part7;
	public final Context context;
	public SQLiteDatabase database;
	/** Set by onUpgrade; getReadableDatabase copies the assets once SQLite has let go of the file. */
	public boolean copyPending;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application assets and resources.
	 *
	 * @param context Context
	 */
	public DatabaseHelper(Context context) {
		super(context, "shibo.db", null, 3);
		// DB_PATH is static and reassigned by every constructor; DrugQueries.open builds its file
		// path from it.
		DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
		part1 = context.getResources().getString(R.string.GMAX2kLMySMbLeL5jDSH);
		part2 = context.getResources().getString(R.string.lWO4lk83aHvqyzSYhAPX);
		part3 = context.getResources().getString(R.string.gCukAGQ2Qo8Ap903rhYf);
		part4 = context.getResources().getString(R.string.inRuJdMC84EY22doI9TT);
		part5 = context.getResources().getString(R.string.SVB39zhRGnsutI83UCWM);
		part6 = context.getResources().getString(R.string.VEcOqXCbEzcCWPk0Zzg5);
		part7 = context.getResources().getString(R.string.XmW90PnI9I1Zc2rJdivx);
		this.context = context;
	}

	/**
	 * Close the database
	 */
	@Override
	public synchronized void close() {
		if (database != null)
			database.close();
		super.close();
	}

	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		SQLiteDatabase db = super.getReadableDatabase();
		if (copyPending) {
			copyPending = false;
			this.close();
			try {
				copyDatabase();
			}
			catch (IOException e) {
				throw new Error(e);
			}
			db = super.getReadableDatabase();
		}
		return db;
	}

	/**
	 * Creates an empty database on the system and rewrites it with your own database.
	 */
	public void checkDatabase() throws IOException {
		File dbFile = new File(App.appContext.getDatabasePath("shibo.db").getPath());
		boolean dbExist = dbFile.exists();
		boolean dbDirExist = new File(dbFile.getParentFile().getAbsolutePath()).exists();

		// The databases directory must exist before getReadableDatabase can create the file in it.
		if (!dbDirExist) {
			File newParentFile = new File(dbFile.getParentFile().getAbsolutePath());
			newParentFile.mkdirs();
			dbFile.getParentFile().mkdirs();
		}

		if (!dbExist) {
			// Opening and closing lets SQLite create the file first. onCreate does no copy, so the
			// copy below is what fills it.
			this.getReadableDatabase();
			this.close();
			try {
				copyDatabase();
			}
			catch (IOException e) {
				// Wrapped as an Error, which a catch of Exception does not intercept.
				throw new Error("ErrorCopyingDataBase");
			}
		}
		else {
			Log.e("DataBaseHelper", "database found");
		}
	}

	/**
	 * Copies your database from your local assets-folder to the just created empty database in the system folder
	 */
	public final void copyDatabase() throws IOException {
		//Open your local db as the input stream
		InputStream myInput1 = context.getAssets().open(part1);
		InputStream myInput2 = context.getAssets().open(part2);
		InputStream myInput3 = context.getAssets().open(part3);
		InputStream myInput4 = context.getAssets().open(part4);
		InputStream myInput5 = context.getAssets().open(part5);
		InputStream myInput6 = context.getAssets().open(part6);
		InputStream myInput7 = context.getAssets().open(part7);

		// Path to the just created empty db
		String outFileName = DB_PATH + "shibo.db";

		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;

		// read returns -1 at end of stream; the loop also stops on a read of 0 bytes.
		while ((length = myInput1.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		while ((length = myInput2.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		while ((length = myInput3.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		while ((length = myInput4.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		while ((length = myInput5.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		while ((length = myInput6.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		while ((length = myInput7.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput3.close();
		myInput2.close();
		myInput5.close();
		myInput4.close();
		myInput1.close();
		myInput6.close();
		myInput7.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Passing 7 as the old version makes the check in onUpgrade false, so creating the
		// database never copies the assets.
		this.onUpgrade(db, 7, 3);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only upgrades from version 1 or 2 copy the assets again, replacing the whole file and
		// any rows written to it. SQLite holds the file open here, so the copy waits for
		// getReadableDatabase to close it.
		if (oldVersion < 3) {
			copyPending = true;
			Log.e("DataBaseHelper", "createDatabase database upgraded from " + oldVersion + " to " + newVersion);
		}
	}
}
