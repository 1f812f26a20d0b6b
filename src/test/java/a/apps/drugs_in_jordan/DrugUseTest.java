package a.apps.drugs_in_jordan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import a.apps.drugs_in_jordan.ui.drug_use.DrugUseFragment;
import a.apps.drugs_in_jordan.ui.drugs.DrugDetails;

import ammanify.apps.drugs_in_jordan.R;

import app.ui.druguse.listeners.SpinnerItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DrugUseTest extends AppTest {

    private List<String> items(int spinnerId) {
        Spinner spinner = view(spinnerId);
        List<String> items = new ArrayList<>();
        for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i).toString());
        }
        return items;
    }

    private void choose(int spinnerId, String item) {
        Spinner spinner = view(spinnerId);
        int position = items(spinnerId).indexOf(item);
        assertTrue(item + " in " + items(spinnerId), position >= 0);
        spinner.setSelection(position);
        idle();
    }

    private List<String> listedDrugs() {
        ListView list = view(R.id.DrugSearchList);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tvDrugTradeName)).getText().toString().trim());
        }
        return names;
    }

    @Test
    public void cascadeListsAnIngredientsDrugsAndOpensOne() {
        assertTrue(open(R.id.nav_drug_use, null) instanceof DrugUseFragment);
        assertEquals(Arrays.asList("-", "Central Nervous System", "Infections", "Musculoskeletal System"), items(R.id.spinnerDrugSystem));

        choose(R.id.spinnerDrugSystem, "Central Nervous System");
        assertEquals(Arrays.asList("Analgesics", "Stimulants"), items(R.id.spinnerDrugClass));
        assertEquals(Arrays.asList("Non-opioid analgesics", "Opioid analgesics"), items(R.id.spinnerDrugSubclass));
        assertEquals(Arrays.asList("Paracetamol"), items(R.id.spinnerDrugBrand));
        assertEquals(1, ((SpinnerItem) ((Spinner) view(R.id.spinnerDrugBrand)).getSelectedItem()).key);
        assertEquals(Arrays.asList("Kidopara Syrup", "Paramol 500", "Paxodol 500", "Tri-Relief Cold"), listedDrugs());

        ListView list = view(R.id.DrugSearchList);
        int[] texts = {R.id.tvDrugTradeName, R.id.tvDrugGenericName, R.id.tvDrugStore, R.id.tvDrugPrice};
        int[] ids = {3, 1, 2, 11};
        String[] names = {"Kidopara Syrup", "Paramol 500", "Paxodol 500", "Tri-Relief Cold"};
        View[] rows = new View[4];
        for (int i = 0; i < 4; i++) {
            rows[i] = list.getAdapter().getView(i, null, list);
        }
        for (int i = 0; i < 4; i++) {
            rows[i].findViewById(texts[i]).performClick();
            idle();
            DrugDetails details = (DrugDetails) currentScreen();
            assertEquals(ids[i], details.getArguments().getInt("_DrugID"));
            assertEquals(names[i], details.tradeName);
            assertTrue(activity.onSupportNavigateUp());
            idle();
            assertTrue(currentScreen() instanceof DrugUseFragment);
        }
    }

    @Test
    public void eachLevelOnlyOffersWhatTheLevelAboveHolds() {
        open(R.id.nav_drug_use, null);
        assertEquals("-", ((Spinner) view(R.id.spinnerDrugSystem)).getSelectedItem());
        assertEquals(0, items(R.id.spinnerDrugClass).size());
        assertEquals(0, listedDrugs().size());

        choose(R.id.spinnerDrugSystem, "Musculoskeletal System");
        assertEquals(Arrays.asList("NSAIDs"), items(R.id.spinnerDrugClass));
        assertEquals(Arrays.asList("Propionic acid derivatives"), items(R.id.spinnerDrugSubclass));
        assertEquals(Arrays.asList("Ibuprofen"), items(R.id.spinnerDrugBrand));
        assertEquals(Arrays.asList("Codibrufen Forte", "Duocodin", "Ibucalm Gel", "Ibufast 400"), listedDrugs());

        // "-" loads nothing: every level keeps what the last real system gave it.
        choose(R.id.spinnerDrugSystem, "-");
        assertEquals(Arrays.asList("NSAIDs"), items(R.id.spinnerDrugClass));
        assertEquals(Arrays.asList("Ibuprofen"), items(R.id.spinnerDrugBrand));
        assertEquals(4, listedDrugs().size());

        choose(R.id.spinnerDrugSystem, "Infections");
        assertEquals(Arrays.asList("Antibacterials"), items(R.id.spinnerDrugClass));
        assertEquals(Arrays.asList("Penicillins"), items(R.id.spinnerDrugSubclass));
        assertEquals(Arrays.asList("Amoxivan 500", "Amoxivan Suspension 250"), listedDrugs());

        choose(R.id.spinnerDrugSystem, "Central Nervous System");
        choose(R.id.spinnerDrugSubclass, "Opioid analgesics");
        assertEquals(Arrays.asList("Codeine"), items(R.id.spinnerDrugBrand));
        assertEquals(Arrays.asList("Codibrufen Forte", "Duocodin"), listedDrugs());

        choose(R.id.spinnerDrugClass, "Stimulants");
        assertEquals(Arrays.asList("Methylxanthines"), items(R.id.spinnerDrugSubclass));
        assertEquals(Arrays.asList("Caffeine"), items(R.id.spinnerDrugBrand));
        assertEquals(Arrays.asList("Tri-Relief Cold", "Wakecaf 100"), listedDrugs());
    }
}
