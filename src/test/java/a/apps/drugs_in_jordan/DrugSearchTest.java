/*
 * Robolectric tests of the drug search screen and of the database setup at start. search sets both
 * spinners and then the text, idling after each step; names reads the trimmed trade names from the
 * DrugSearchList rows. The tests cover every kind and match-mode pair, a new search when a spinner
 * changes, tapping a row, and how shibo.db is built from seven asset pieces, then kept or replaced
 * on a later start.
 */
package a.apps.drugs_in_jordan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import ammanify.apps.drugs_in_jordan.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class DrugSearchTest extends AppTest {

    private void search(int tradeOrGeneric, int startOrContain, String text) {
        ((Spinner) view(R.id.SpinnerGenericOrTrade)).setSelection(tradeOrGeneric);
        ((Spinner) view(R.id.SpinnerStartOrContains)).setSelection(startOrContain);
        // Idling here lets any search caused by the selection change finish before the new text
        // starts its own.
        idle();
        ((EditText) view(R.id.DrugSearchText)).setText(text);
        idle();
    }

    private String[] names() {
        ListView list = view(R.id.DrugSearchList);
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            // trim drops the leading space that the rows put before each name.
            names[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvDrugTradeName)).getText().toString().trim();
        }
        return names;
    }

    private void assertFinds(int tradeOrGeneric, int startOrContain, String text, String... expected) {
        search(tradeOrGeneric, startOrContain, text);
        // The message holds kind, mode and text, so a failing call among the many in one test can
        // be told apart.
        assertArrayEquals(tradeOrGeneric + "/" + startOrContain + " " + text, expected, names());
    }

    private String[] filterAfter(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
        return names();
    }

    @Test
    public void typingListsMatchesAndTappingARowOpensItsDetails() {
        open(R.id.nav_drugs, null);
        Spinner kind = view(R.id.SpinnerGenericOrTrade);
        assertEquals(3, kind.getCount());
        // Position 2 is selected before any input, so typing alone searches with that kind.
        assertEquals(2, kind.getSelectedItemPosition());

        ((EditText) view(R.id.DrugSearchText)).setText("Ibu");
        idle();
        ListView list = view(R.id.DrugSearchList);
        assertEquals(4, list.getAdapter().getCount());
        // getView(3) inflates the fourth matching row on its own, and its fields keep the leading
        // space the list shows.
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("4", ((TextView) row.findViewById(R.id.tvDrugID)).getText().toString());
        assertEquals(" Ibufast 400", ((TextView) row.findViewById(R.id.tvDrugTradeName)).getText().toString());
        assertEquals(" Ibuprofen", ((TextView) row.findViewById(R.id.tvDrugGenericName)).getText().toString());
        assertEquals(" Bluebay Medical Trading", ((TextView) row.findViewById(R.id.tvDrugStore)).getText().toString());
        assertEquals(" 3.50 JD", ((TextView) row.findViewById(R.id.tvDrugPrice)).getText().toString());

        // The test expects a tap on the trade-name view to open DrugDetails with that row's id, 4,
        // as _DrugID.
        row.findViewById(R.id.tvDrugTradeName).performClick();
        idle();
        assertTrue(currentScreen() instanceof DrugDetails);
        assertEquals(4, currentScreen().getArguments().getInt("_DrugID"));
        assertEquals("Ibufast 400", ((TextView) view(R.id.tvDrugTradeName)).getText().toString());
    }

    @Test
    public void eachSelectorPairPicksItsWhereBranch() {
        open(R.id.nav_drugs, null);
        assertFinds(0, 0, "Para", "Paramol 500");
        assertFinds(0, 1, "Para", "Kidopara Syrup", "Paramol 500");
        // Listing no names asserts an empty result, for example when no trade name starts with
        // Ibuprofen.
        assertFinds(0, 0, "Ibuprofen");

        assertFinds(1, 0, "Para", "Kidopara Syrup", "Paramol 500", "Paxodol 500", "Tri-Relief Cold");
        assertFinds(1, 0, "Cod", "Codibrufen Forte", "Duocodin");
        assertFinds(1, 0, "Phenyl", "Tri-Relief Cold");
        assertFinds(1, 0, "Chlor", "Tri-Relief Cold");
        assertFinds(1, 0, "Ascorbic");
        assertFinds(1, 1, "Ascorbic", "Tri-Relief Cold");
        assertFinds(1, 1, "Amoxivan");

        assertFinds(2, 0, "Chlor", "Tri-Relief Cold");
        assertFinds(2, 0, "ufen");
        assertFinds(2, 1, "ufen", "Codibrufen Forte");
        assertFinds(2, 1, "eine", "Codibrufen Forte", "Duocodin", "Tri-Relief Cold", "Wakecaf 100");
        assertFinds(2, 0, "Doctor's", "Doctor's Balm");
    }

    @Test
    public void selectorChangeSearchesAgainOnlyWithTextAndEmptyBoxClears() {
        open(R.id.nav_drugs, null);
        Spinner kind = view(R.id.SpinnerGenericOrTrade);
        Spinner match = view(R.id.SpinnerStartOrContains);
        EditText box = view(R.id.DrugSearchText);
        box.setText("Para");
        // The looper runs for 400 ms of clock time rather than just idling, so work posted with a
        // delay after typing also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, view(R.id.tip_drugs).getVisibility());
        assertArrayEquals(new String[]{"Paramol 500"}, filterAfter(kind, 0));
        assertArrayEquals(new String[]{"Kidopara Syrup", "Paramol 500"}, filterAfter(match, 1));

        // Emptying the box clears the list and shows tip_drugs again; a selector change with no
        // text runs no search, so the list stays empty.
        box.setText("");
        idle();
        assertEquals(0, names().length);
        assertEquals(View.VISIBLE, view(R.id.tip_drugs).getVisibility());
        match.setSelection(0);
        idle();
        assertEquals(0, names().length);
    }

    @Test
    public void freshStartJoinsTheSevenPiecesIntoShiboDbOnce() throws Exception {
        File db = activity.getDatabasePath("shibo.db");
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        // Pieces part1.bin to part7.bin are joined in order, and the database file must match that
        // byte stream exactly.
        for (int part = 1; part <= 7; part++) {
            try (InputStream in = activity.getAssets().open("db/part" + part + ".bin")) {
                joined.write(in.readAllBytes());
            }
        }
        assertArrayEquals(joined.toByteArray(), Files.readAllBytes(db.toPath()));

        SQLiteDatabase data = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try (Cursor drugs = data.rawQuery("SELECT count(*) FROM DrugList", null)) {
            drugs.moveToFirst();
            assertEquals(12, drugs.getInt(0));
        }
        // a second start must keep this changed file rather than copy the pieces again
        data.execSQL("DELETE FROM DrugList WHERE id <> 9");
        data.close();

        // A second MainActivity built on the same files acts as a later start; finding only id 9
        // proves the file was not copied again.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        open(R.id.nav_drugs, null);
        assertFinds(2, 1, "a", "Wakecaf 100");
    }

    @Test
    public void installedVersionTwoDatabaseIsReplacedByThePiecesOnStart() {
        // A file at version 2, with an extra table and only one DrugList row left, must be
        // replaced on the next start; the full list of matches afterwards shows the pieces were
        // copied over it.
        SQLiteDatabase data = SQLiteDatabase.openDatabase(activity.getDatabasePath("shibo.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        data.execSQL("DELETE FROM DrugList WHERE id <> 9");
        data.execSQL("CREATE TABLE Favourites (id INTEGER)");
        data.setVersion(2);
        data.close();

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        open(R.id.nav_drugs, null);
        assertFinds(2, 1, "a", "Amoxivan 500", "Amoxivan Suspension 250", "Doctor's Balm", "Ibucalm Gel", "Ibufast 400", "Kidopara Syrup", "Paramol 500", "Paxodol 500", "Tri-Relief Cold", "Wakecaf 100");
    }
}
