/*
 * Wraps a DatabaseHelper and runs read queries on the database it opens, returning Cursors to the
 * caller. open must be called before either query, since sqLiteDatabase is set only there.
 */
package app.drugs.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DrugQueries {

	public final Context context;

	public DatabaseHelper helper;
	public SQLiteDatabase sqLiteDatabase;
	public DrugQueries(Context context) {
		this.context = context;
		helper = new DatabaseHelper(context);
	}

	public DrugQueries open() {

		try {
			// Opening the path directly with CREATE_IF_NECESSARY makes sure the file exists.
			// helper.close then closes it, and getReadableDatabase reopens it through the helper
			// so its version handling runs.
			helper.database = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH + "shibo.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
			helper.close();
			sqLiteDatabase = helper.getReadableDatabase();
			return this;
		} catch (SQLException sqle) {

			throw sqle;

		}
	}

	public Cursor queryDrugInfo(int drugInfoId) {
		Cursor c = sqLiteDatabase.rawQuery("SELECT distinct " +
				"DrugInfo_ID, brand,System, Class, SubClass, Generic_Names, MOA, Indication, Contraindications, Adverse_Reactions, Dosage," +
				" Adminstration, Specific_Consideration, Conunciling, Impornat_Points, Notes " +
				"FROM DrugInfo WHERE DrugInfo_ID = "+drugInfoId,null);
		return c;
	}

	public Cursor queryDrugsByGenerics(String genA, String genB, String genC, String genD) {
		String qry = "SELECT distinct id, TradeName, GenericName, DrugStore_Ar, CurrentPrice " +
				"FROM DrugList WHERE " +
				"(((Generic_A = ?) OR (Generic_B = ?) OR (Generic_C = ?) " +
				"OR (Generic_D = ?)) AND " +
				"((Generic_A = ?) OR (Generic_B = ?) OR (Generic_C = ?) " +
				"OR (Generic_D = ?))AND " +
				"((Generic_A = ?) OR (Generic_B = ?) OR (Generic_C = ?) " +
				"OR (Generic_D = ?))AND " +
				"((Generic_A = ?) OR (Generic_B = ?) OR (Generic_C = ?) " +
				"OR (Generic_D = ?)))";
		// each generic name is bound to the four Generic_* columns in turn
		String[] generics = {genA, genB, genC, genD};
		String[] args = new String[16];
		for (int n = 0; n < args.length; n++) {
			// n / 4 maps args 0-3 to genA, 4-7 to genB, and so on. Each group therefore needs one
			// generic to match any Generic column, and all four groups must match. A null generic
			// becomes the text "null".
			args[n] = String.valueOf(generics[n / 4]);
		}
		return sqLiteDatabase.rawQuery(qry, args);
	}
}
