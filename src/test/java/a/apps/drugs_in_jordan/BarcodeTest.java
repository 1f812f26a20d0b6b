/*
 * Robolectric tests of the barcode screen. Each test opens nav_barcode, types or scans a code into
 * txtBarcodeResult, and checks which panels are visible and what the text views hold. Expected
 * names and prices come from the shibo.db data the app builds at start. search types a code and
 * presses btnBCSearch, text reads a TextView, and similarNames reads the trade name from each row
 * of the SimilarDrugs list.
 */
package a.apps.drugs_in_jordan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import a.apps.drugs_in_jordan.ui.barcode.BarCodeReader;

import ammanify.apps.drugs_in_jordan.R;

import org.junit.Before;
import org.junit.Test;

public class BarcodeTest extends AppTest {
    private BarCodeReader reader;

    @Before
    public void openBarcode() {
        // open returns the primary navigation fragment; the cast lets a later test call
        // onActivityResult on it directly.
        reader = (BarCodeReader) open(R.id.nav_barcode, null);
    }

    @Test
    public void typedBarcodeShowsTheDrugItsIngredientRecordsAndSimilarDrugs() {
        // This code names a drug with two ingredient records, so tab B is shown, and the similar
        // list stays hidden until btnSimilar is pressed.
        search("2000000005005");
        assertEquals(View.VISIBLE, view(R.id.DrugInfo).getVisibility());
        assertEquals(View.GONE, view(R.id.NoResultFound).getVisibility());
        assertEquals("Duocodin", text(R.id.tvDrugTradeName));
        assertEquals("4.25 JD - last update DEC 2020", text(R.id.tvDrugPrice));
        assertEquals("2", text(R.id.tvDrugDesc_A));
        assertEquals("3", text(R.id.tvDrugDesc_B));
        assertEquals("Ibuprofen", text(R.id.tvActiveBrand));
        assertEquals("Musculoskeletal System", text(R.id.tvActiveSystem));
        assertEquals(View.VISIBLE, view(R.id.btnActiveB).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutSimilarDrugs).getVisibility());

        click(R.id.btnSimilar);
        assertEquals(View.VISIBLE, view(R.id.layoutSimilarDrugs).getVisibility());
        assertEquals(View.GONE, view(R.id.layoutComponents).getVisibility());
        // Names keep the leading space that the list rows put before them.
        assertArrayEquals(new String[]{" Duocodin", " Codibrufen Forte"}, similarNames());

        // Pressing a record tab hides the similar list again and refills the ingredient fields
        // from that record.
        click(R.id.btnActiveB);
        assertEquals(View.GONE, view(R.id.layoutSimilarDrugs).getVisibility());
        assertEquals("Codeine", text(R.id.tvActiveBrand));
        click(R.id.btnActiveA);
        assertEquals("Ibuprofen", text(R.id.tvActiveBrand));
    }

    @Test
    public void onlyThreeOrMoreDigitsAreLookedUp() {
        // Two digits, a letter, empty text and a trailing letter are all refused. Neither panel
        // shows, and a selection as long as the typed text means the whole input is left selected
        // (nothing, for the empty case).
        for (String typed : new String[]{"12", "12a", "", "2000000001001x"}) {
            search(typed);
            assertEquals(typed, View.GONE, view(R.id.DrugInfo).getVisibility());
            assertEquals(typed, View.GONE, view(R.id.NoResultFound).getVisibility());
            EditText input = view(R.id.txtBarcodeResult);
            assertEquals(typed, typed.length(), input.getSelectionEnd() - input.getSelectionStart());
        }
        // Three digits is the shortest input that is looked up; with no match, only NoResultFound
        // shows.
        search("123");
        assertEquals(View.GONE, view(R.id.DrugInfo).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.NoResultFound).getVisibility());
    }

    @Test
    public void singleRecordDrugHidesTheSecondTabAndAnUnknownCodeHidesTheDrug() {
        // Two searches run in a row, so the asserts check that the second lookup rewrites the
        // fields left by the first.
        search("2000000009009");
        search("2000000006006");
        assertEquals("Codibrufen Forte", text(R.id.tvDrugTradeName));
        assertEquals("Codeine", text(R.id.tvDrugGenericName_B));
        assertEquals(View.VISIBLE, view(R.id.tvDrugGenericName_B_Group).getVisibility());
        search("2000000004004");
        assertEquals("Ibufast 400", text(R.id.tvDrugTradeName));
        // With one record, the B group is hidden, tvDrugDesc_B shows 0 and tab A is relabelled
        // Ingredients.
        assertEquals(View.GONE, view(R.id.tvDrugGenericName_B_Group).getVisibility());
        assertEquals("0", text(R.id.tvDrugDesc_B));
        assertEquals(View.GONE, view(R.id.btnActiveB).getVisibility());
        assertEquals("Ingredients", text(R.id.btnActiveA));
        assertEquals("Ibuprofen", text(R.id.tvActiveBrand));
        // The similar list includes the drug itself, here first of four rows.
        assertArrayEquals(new String[]{" Ibufast 400", " Duocodin", " Codibrufen Forte", " Ibucalm Gel"}, similarNames());

        // An unknown code hides DrugInfo even though the previous search had shown it.
        search("2000000099099");
        assertEquals(View.GONE, view(R.id.DrugInfo).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.NoResultFound).getVisibility());
    }

    @Test
    public void drugWithoutAnIngredientRecordIdIsStillShown() {
        // The database file is edited directly before the search, so the lookup must still show a
        // drug whose DrugInfo_ID_A is null, with tab B hidden.
        SQLiteDatabase data = SQLiteDatabase.openDatabase(activity.getDatabasePath("shibo.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        data.execSQL("UPDATE DrugList SET DrugInfo_ID_A = NULL WHERE id = 9");
        data.close();
        search("2000000009009");
        assertEquals(View.VISIBLE, view(R.id.DrugInfo).getVisibility());
        assertEquals("Wakecaf 100", text(R.id.tvDrugTradeName));
        assertEquals(View.GONE, view(R.id.btnActiveB).getVisibility());
    }

    @Test
    public void startButtonAsksForTheCameraThenScansIntoTheLookup() {
        // Without the camera permission, the first press only requests it; the request shows up as
        // an intent with ACTION_REQUEST_PERMISSIONS.
        click(R.id.btnStartBarcode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, lastStarted().getAction());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Once the permission is granted, the same press starts the capture activity, with the
        // SCAN action, a prompt and a format list that includes EAN_13.
        click(R.id.btnStartBarcode);
        Intent scan = lastStarted();
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scan.getComponent().getClassName());
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        assertEquals("Scan a barcode", scan.getStringExtra("PROMPT_MESSAGE"));
        assertTrue(scan.getStringExtra("SCAN_FORMATS").contains("EAN_13"));

        // receiveResult returns the scan as if the capture activity had finished. The code lands
        // in txtBarcodeResult and is looked up without btnBCSearch being pressed.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "2000000001001"));
        idle();
        assertEquals("2000000001001", text(R.id.txtBarcodeResult));
        assertEquals(View.VISIBLE, view(R.id.DrugInfo).getVisibility());
        assertEquals("Paramol 500", text(R.id.tvDrugTradeName));
        assertEquals("Paracetamol", text(R.id.tvActiveBrand));
    }

    @Test
    public void scanResultsOfOtherRequestsOrCancelledScansShowNoDrug() {
        Intent scanned = new Intent().putExtra("SCAN_RESULT", "2000000001001");
        // Request code 1 is ignored even with RESULT_OK and a code, so the box stays empty and no
        // drug shows.
        reader.onActivityResult(1, Activity.RESULT_OK, scanned);
        assertEquals("", text(R.id.txtBarcodeResult));
        assertEquals(View.GONE, view(R.id.DrugInfo).getVisibility());

        // With request code 49374, RESULT_CANCELED and no data intent, the box shows the cancel
        // text but no lookup runs, so both panels stay hidden.
        reader.onActivityResult(49374, Activity.RESULT_CANCELED, null);
        assertEquals("Cancelled by User", text(R.id.txtBarcodeResult));
        assertEquals(View.GONE, view(R.id.DrugInfo).getVisibility());
        assertEquals(View.GONE, view(R.id.NoResultFound).getVisibility());
    }

    private void search(String typed) {
        ((EditText) view(R.id.txtBarcodeResult)).setText(typed);
        click(R.id.btnBCSearch);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String[] similarNames() {
        ListView list = view(R.id.SimilarDrugs);
        String[] names = new String[list.getAdapter().getCount()];
        for (int i = 0; i < names.length; i++) {
            // getView with a null convertView inflates a fresh row for each position, so the list
            // never has to be laid out.
            View row = list.getAdapter().getView(i, null, list);
            names[i] = ((TextView) row.findViewById(R.id.tvDrugTradeName)).getText().toString();
        }
        return names;
    }
}
