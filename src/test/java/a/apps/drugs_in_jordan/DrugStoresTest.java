package a.apps.drugs_in_jordan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import a.apps.drugs_in_jordan.ui.drug_stores.DrugStoreFragment;
import a.apps.drugs_in_jordan.ui.drug_stores.StoreListedDrugs;
import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import ammanify.apps.drugs_in_jordan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrugStoresTest extends AppTest {

    private List<View> search(String text) {
        ((EditText) view(R.id.StoreSearchText)).setText(text);
        idle();
        return rows(R.id.StoreSearchList);
    }

    private List<View> rows(int listId) {
        ListView list = view(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void searchOpensAStoreWithItsDrugsAndADrugsDetails() {
        assertTrue(open(R.id.nav_drug_stores, null) instanceof DrugStoreFragment);
        List<View> found = search("mberl");
        assertEquals(1, found.size());
        View row = found.get(0);
        assertEquals("1", text(row, R.id.tvStoreID));
        assertEquals(" Amberline Pharma Supply", text(row, R.id.tvDrugStoreName));
        assertEquals(" Tel: 06-555-0101", text(row, R.id.tvDrugStorePhone1));
        assertEquals(" Fax: 06-555-0102", text(row, R.id.tvDrugStorePhone2));

        row.findViewById(R.id.tvDrugStoreName).performClick();
        idle();
        StoreListedDrugs store = (StoreListedDrugs) currentScreen();
        View screen = store.getView();
        assertEquals("Amberline Pharma Supply", text(screen, R.id.DStvDrugStoreName));
        assertEquals("Tel : 06-555-0101", text(screen, R.id.DStvDrugStorePhone1));
        assertEquals("Fax : 06-555-0102", text(screen, R.id.DStvDrugStorePhone2));
        assertEquals("Web : www.amberline-pharma.example", text(screen, R.id.DStvDrugStoreWebsite));
        assertEquals("Email : info@amberline-pharma.example", text(screen, R.id.DStvDrugStoreEmail));
        assertEquals("Location : Sample City, Block 1", text(screen, R.id.DStvDrugStoreLocation));
        assertEquals("Number of Items : 6", text(screen, R.id.DStvNumberOfItems));
        List<View> drugs = rows(R.id.StoreDrugs);
        List<String> ids = new ArrayList<>();
        for (View drug : drugs) {
            ids.add(text(drug, R.id.tvDrugID));
        }
        Collections.sort(ids);
        assertEquals(Arrays.asList("1", "11", "12", "3", "5", "7"), ids);

        int[] texts = {R.id.tvDrugTradeName, R.id.tvDrugGenericName, R.id.tvDrugStore, R.id.tvDrugPrice};
        for (int i = 0; i < texts.length; i++) {
            drugs.get(i).findViewById(texts[i]).performClick();
            idle();
            DrugDetails details = (DrugDetails) currentScreen();
            assertEquals(text(drugs.get(i), R.id.tvDrugID), "" + details.getArguments().getInt("_DrugID"));
            assertEquals(text(drugs.get(i), R.id.tvDrugTradeName).trim(), details.tradeName);
            assertTrue(activity.onSupportNavigateUp());
            idle();
            assertTrue(currentScreen() instanceof StoreListedDrugs);
        }

        click(R.id.DSbtnGoBack);
        assertTrue(currentScreen() instanceof DrugStoreFragment);
    }

    @Test
    public void searchMatchesPhoneFaxAndNotesAndEachRowTextOpensItsStore() {
        open(R.id.nav_drug_stores, null);
        List<View> all = search("06-555");
        List<String> names = new ArrayList<>();
        for (View row : all) {
            names.add(text(row, R.id.tvDrugStoreName));
        }
        assertEquals(Arrays.asList(" Amberline Pharma Supply", " Bluebay Medical Trading",
                " Cedarview Health Distributors", " Dunmore Drug Store"), names);

        assertEquals(0, search("").size());
        assertEquals(0, search("no such store").size());

        String[] queries = {"7788", "0301", "night"};
        String[] ids = {"2", "3", "3"};
        int[] texts = {R.id.tvDrugStorePhone2, R.id.tvDrugStorePhone1, R.id.tvDrugStoreName};
        String[] storeNames = {"Bluebay Medical Trading", "Cedarview Health Distributors", "Cedarview Health Distributors"};
        for (int i = 0; i < queries.length; i++) {
            List<View> found = search(queries[i]);
            assertEquals(queries[i], 1, found.size());
            assertEquals(ids[i], text(found.get(0), R.id.tvStoreID));
            found.get(0).findViewById(texts[i]).performClick();
            idle();
            StoreListedDrugs store = (StoreListedDrugs) currentScreen();
            assertEquals(storeNames[i], text(store.getView(), R.id.DStvDrugStoreName));
            click(R.id.DSbtnGoBack);
        }
        assertTrue(currentScreen() instanceof DrugStoreFragment);
    }

    @Test
    public void floatingButtonDialogRowsStartTheirIntentAndHide() {
        open(R.id.nav_drug_stores, null);
        int[] rows = {R.id.llShare, R.id.llRate, R.id.llFacebook, R.id.llTelegram};
        String[] expected = {Intent.ACTION_CHOOSER, "market://details?id=ammanify.apps.drugs_in_jordan",
                activity.getString(R.string.facebook_goto_http), "https://t.me/ExampleChannel"};
        for (int i = 0; i < rows.length; i++) {
            click(R.id.fab);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(rows[i]).performClick();
            idle();
            assertFalse(dialog.isShowing());
            Intent started = lastStarted();
            assertEquals(expected[i], i == 0 ? started.getAction() : started.getDataString());
        }
        click(R.id.fab);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Hide Dialog", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
