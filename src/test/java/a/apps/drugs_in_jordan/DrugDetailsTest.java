/*
 * Robolectric tests of the drug details screen. visit opens nav_drugs_details with the drug id
 * under _DrugID, and the helpers read text, visibility and SimilarDrugs ids from that screen's own
 * view. The tests cover which ingredient groups and record tabs show for drugs with one, two or
 * more records, how the tabs switch between the records and the similar list, and the Ads counter
 * that decides when an interstitial is logged.
 */
package a.apps.drugs_in_jordan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import ammanify.apps.drugs_in_jordan.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class DrugDetailsTest extends AppTest {

    private View screen;

    private void visit(int drugId) {
        Bundle args = new Bundle();
        args.putInt("_DrugID", drugId);
        // requireView throws if the fragment has no view, so open must have let the navigation
        // settle first; the helpers then search only this screen's view.
        screen = open(R.id.nav_drugs_details, args).requireView();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return screen.findViewById(id).getVisibility();
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private String[] similarIds() {
        ListView list = screen.findViewById(R.id.SimilarDrugs);
        String[] ids = new String[list.getAdapter().getCount()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvDrugID)).getText().toString();
        }
        return ids;
    }

    @Test
    public void detailsShowTheDrugAndItsFirstIngredientRecord() {
        visit(5);
        assertTrue(currentScreen() instanceof DrugDetails);
        assertEquals("5", text(R.id.tvDrugID));
        assertEquals("Duocodin", text(R.id.tvDrugTradeName));
        assertEquals("2000000005005", text(R.id.tvDrugBarCode));
        // The barcode screen shows the same price with the month in capitals, so the two screens
        // format it differently.
        assertEquals("4.25 JD - last update Dec 2020", text(R.id.tvDrugPrice));
        assertEquals("Amberline Pharma Supply", text(R.id.tvDrugStore));
        assertEquals("Ibuprofen", text(R.id.tvDrugGenericName_A));
        assertEquals("200 mg", text(R.id.tvDrugGenericName_A_Conc));
        assertEquals("Codeine", text(R.id.tvDrugGenericName_B));
        assertEquals("12.5 mg", text(R.id.tvDrugGenericName_B_Conc));
        assertEquals("20 tablets", text(R.id.tvDrugPackage));
        assertEquals("Acmecare Labs", text(R.id.tvDrugManufacturer));
        assertEquals("Jordan", text(R.id.tvDrugCountry));
        assertEquals(View.VISIBLE, shown(R.id.tvDrugGenericName_B_Group));
        assertEquals(View.GONE, shown(R.id.tvDrugGenericName_C_Group));
        assertEquals(View.GONE, shown(R.id.tvDrugGenericName_D_Group));
        assertEquals(View.GONE, shown(R.id.tvDrugGenericName_E_Group));

        assertEquals("Ibuprofen", text(R.id.tvActiveBrand));
        assertEquals("Musculoskeletal System", text(R.id.tvActiveSystem));
        assertEquals("Propionic acid derivatives", text(R.id.tvActiveSubClass));
        assertEquals("Sample important points 2", text(R.id.tvActiveImportantPoints));
        // With tab B visible, tab A is labelled Ingredient 1; with a single record it reads
        // Ingredients instead.
        assertEquals("Ingredient 1", text(R.id.btnActiveA));
        assertEquals(View.VISIBLE, shown(R.id.btnActiveB));
        assertEquals(View.VISIBLE, shown(R.id.layoutComponents));
        assertEquals(View.GONE, shown(R.id.layoutSimilarDrugs));
    }

    @Test
    public void tabsSwitchBetweenRecordBRecordAAndSimilarDrugs() {
        visit(5);
        tap(R.id.btnActiveB);
        assertEquals("Codeine", text(R.id.tvActiveBrand));
        assertEquals("Opioid analgesics", text(R.id.tvActiveSubClass));
        assertEquals("Sample dosage text 3", text(R.id.tvActiveDosage));

        tap(R.id.btnSimilar);
        assertEquals(View.VISIBLE, shown(R.id.layoutSimilarDrugs));
        assertEquals(View.GONE, shown(R.id.layoutComponents));
        // The similar list holds this drug and one other, as ids read from each row's tvDrugID.
        assertArrayEquals(new String[]{"5", "6"}, similarIds());

        tap(R.id.btnActiveA);
        assertEquals(View.GONE, shown(R.id.layoutSimilarDrugs));
        assertEquals(View.VISIBLE, shown(R.id.layoutComponents));
        assertEquals("Ibuprofen", text(R.id.tvActiveBrand));
        assertEquals("Sample dosage text 2", text(R.id.tvActiveDosage));
    }

    @Test
    public void recordButtonsGroupsAndSimilarListFollowTheDrugRow() {
        // Drug 12 has a single record, so tab B is hidden; its similar list has four ids, itself
        // included.
        visit(12);
        assertEquals(View.GONE, shown(R.id.btnActiveB));
        assertEquals("Ingredients", text(R.id.btnActiveA));
        assertArrayEquals(new String[]{"4", "5", "6", "12"}, similarIds());

        // Drug 10 has no B group and is the only entry in its own similar list.
        visit(10);
        assertEquals("Zinc oxide", text(R.id.tvActiveBrand));
        assertEquals("Sample MOA text 5000", text(R.id.tvActiveMOA));
        assertEquals(View.GONE, shown(R.id.tvDrugGenericName_B_Group));
        assertArrayEquals(new String[]{"10"}, similarIds());

        // Drug 11 fills groups C to E, and tab B then shows its second record's ingredient.
        visit(11);
        assertEquals(View.VISIBLE, shown(R.id.tvDrugGenericName_C_Group));
        assertEquals(View.VISIBLE, shown(R.id.tvDrugGenericName_D_Group));
        assertEquals(View.VISIBLE, shown(R.id.tvDrugGenericName_E_Group));
        assertEquals("Chlorphenamine", text(R.id.tvDrugGenericName_D));
        assertEquals("Ascorbic acid", text(R.id.tvDrugGenericName_E));
        assertEquals("50 mg", text(R.id.tvDrugGenericName_E_Conc));
        assertArrayEquals(new String[]{"11"}, similarIds());
        tap(R.id.btnActiveB);
        assertEquals("Caffeine", text(R.id.tvActiveBrand));
    }

    @Test
    public void visitCounterWrapsAfterSevenAndOnlySixShowsTheInterstitial() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each visit adds one to Ads, so from the default the first visit stores 1, and no
        // interstitial is logged for it.
        visit(1);
        assertEquals(1, settings.getInt("Ads", -1));
        pass(1500);
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());

        // Starting from 5, the visit stores 6, and the single shown log appears only after the
        // delay, so the ad is posted for later rather than shown during the visit.
        settings.edit().putInt("Ads", 5).commit();
        visit(1);
        assertEquals(6, settings.getInt("Ads", -1));
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        pass(1500);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals("shown", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);

        // 7 wraps to 0 on the following visit, and the log count stays at 1, so only the visit
        // that stores 6 shows the ad.
        visit(1);
        assertEquals(7, settings.getInt("Ads", -1));
        visit(1);
        assertEquals(0, settings.getInt("Ads", -1));
        pass(1500);
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    private void pass(int millis) {
        // idleFor moves the main looper clock forward and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
