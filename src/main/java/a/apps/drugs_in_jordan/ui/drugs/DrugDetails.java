/*
 * Shows one drug's detail screen. It reads the drug row for the id passed in the arguments, fills
 * the trade, price and up to five generic-ingredient views, lists drugs that share its generics,
 * and loads active-ingredient text for the first ingredient. onCreateView does all of this in
 * order, opening and then closing a new DrugQueries for each query through the shared database
 * field, which loadActiveInfo also reuses. Public fields such as the ingredient ids, buttons and
 * layouts keep state that the tab listeners, given this fragment, read later. It also loads banner
 * and interstitial ads, counting opens in shared preferences, and in onResume turns the activity's
 * floating button into a share button.
 */
package a.apps.drugs_in_jordan.ui.drugs;

import a.apps.drugs_in_jordan.App;
import a.apps.drugs_in_jordan.MainActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import ammanify.apps.drugs_in_jordan.R;

import app.drugs.data.DrugQueries;
import app.models.DrugInfo;
import app.share.ShareHelper;
import app.ui.drugs.listeners.DetailsPlaceholderListener;
import app.ui.drugs.listeners.RatePlaceholderListener;
import app.ui.drugs.listeners.ReviewsPlaceholderListener;
import app.ui.drugs.listeners.SharePlaceholderListener;
import app.ui.drugs.listeners.ShowDetailsShareDialogListener;
import app.ui.drugs.listeners.ShowDetailsTabListener;
import app.ui.drugs.listeners.ShowOtherTabListener;
import app.ui.drugs.listeners.ShowThirdTabListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import java.util.ArrayList;

/**
 * The fields are public because the listener classes in app.ui.drugs.listeners receive this
 * fragment and work on its views and ids directly.
 */
public class DrugDetails extends Fragment {

    /**
     * Row index for reading the first cursor row, used here and in loadActiveInfo.
     */
    public static final int ZERO_INDEX = 0b0;
    public LinearLayout similarDrugsLayout;
    public ScrollView componentsScroll;
    /**
     * Persisted open counter under the "Ads" preference key. It cycles 1 through 7 and then 0, and
     * the delayed check near the end of onCreateView shows the interstitial only when it equals 6.
     */
    public int adCount;

    /**
     * Active-ingredient views that loadActiveInfo fills. Which views they point at is decided in
     * onCreateView.
     */
    public TextView activeBrand, activeSystem, activeClass, activeSubClass,
            activeGenericNames, activeMOA, activeIndications, activeContraindications, activeAdverseReactions,
            activeDosage, activeAdministration, activeSpecificConsideration, activeCounseling, activeImportantPoints;

    public AlertDialog dialog;
    public InterstitialAd interstitialAd;

    /**
     * Reassigned for every query: twice in onCreateView and once per loadActiveInfo call. Each
     * instance's helper is closed in a finally block, so no open instance is kept between calls.
     */
    public DrugQueries database;

    /**
     * Values copied out of the DrugList row. They outlive onCreateView so that the listeners and
     * later code can reach them, for example activeIdA and activeIdB for the ingredient tabs.
     */
    public String tradeName, barCode, price, storeName,
            genericAConc, genericA, genericBConc, genericB, genericCConc, genericC, genericDConc, genericD, genericEConc, genericE,
            packaging, activeIdA, activeIdB, manufacturer, country;
    public Button activeAButton, activeBButton, similarButton;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are never called for
        // this fragment.
        this.setHasOptionsMenu(true);

        View view = inflater.inflate(
                R.layout.fragment_drug_details
                , container, false);

        AdView mAdView = view.findViewById(R.id.adView);
        AdRequest.Builder adsBuilder = new AdRequest.Builder();
        AdRequest adRequest2 = new AdRequest(adsBuilder);
        mAdView.loadAd(adRequest2);

        // The interstitial is created and loaded on every view creation. Showing it is decided
        // later by the delayed Runnable using adCount.
        interstitialAd = new InterstitialAd(view.getContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // After a shown ad is closed, the next one is requested so a loaded ad is ready for a
        // later show.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Request the next interstitial ad
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                AdRequest adRequest = new AdRequest(adBuilder);
                interstitialAd.loadAd(adRequest);
            }
        });

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.appContext);
        // Worked cycle: a stored 0 gives adCount 1. A stored 6 gives 7. A stored 7 gives 8, which
        // exceeds 7, so 0 is stored. The stored value therefore runs 1,2,…,7,0 and repeats every
        // eight opens.
        int adsNo = sharedPreferences.getInt("Ads", 0);
        adCount = ++adsNo;
        if (adsNo > 7) {
            adCount = 0;
        }
        // apply writes asynchronously, so the counter is saved without blocking view creation.
        sharedPreferences.edit().putInt("Ads", adCount).apply();

        AdRequest.Builder adBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adBuilder);
        interstitialAd.loadAd(adRequest);

        // Extract the drug id passed with the key _DrugID.
        int drugId = getArguments().getInt("_DrugID",4);

        //Generic Details Textviews references
        TextView idTextView = view.findViewById(R.id.tvDrugID);

        TextView tradenameTextView = view.findViewById(R.id.tvDrugTradeName);
        TextView drugBarCodeTextView = view.findViewById(R.id.tvDrugBarCode);
        TextView drugPriceTextView = view.findViewById(R.id.tvDrugPrice);
        TextView drugStoreTextView = view.findViewById(R.id.tvDrugStore);

        TextView genericA_ConcView = view.findViewById(R.id.tvDrugGenericName_A_Conc);
        TextView genericAView = view.findViewById(R.id.tvDrugGenericName_A);

        TextView genericB_ConcView = view.findViewById(R.id.tvDrugGenericName_B_Conc);
        TextView genericBView = view.findViewById(R.id.tvDrugGenericName_B);

        TextView genericC_ConcView = view.findViewById(R.id.tvDrugGenericName_C_Conc);
        TextView genericCView = view.findViewById(R.id.tvDrugGenericName_C);

        TextView genericD_ConcView = view.findViewById(R.id.tvDrugGenericName_D_Conc);
        TextView genericDView = view.findViewById(R.id.tvDrugGenericName_D);

        TextView genericE_ConcView = view.findViewById(R.id.tvDrugGenericName_E_Conc);
        TextView genericEView = view.findViewById(R.id.tvDrugGenericName_E);

        TextView drugPackageTextView = view.findViewById(R.id.tvDrugPackage);
        TextView manufacturerTextView = view.findViewById(R.id.tvDrugManufacturer);
        TextView countryTextView = view.findViewById(R.id.tvDrugCountry);

        activeAButton = view.findViewById(R.id.btnActiveA);
        activeBButton = view.findViewById(R.id.btnActiveB);
        similarButton = view.findViewById(R.id.btnSimilar);

        LinearLayout genericBGroup = view.findViewById(R.id.tvDrugGenericName_B_Group);
        LinearLayout genericCGroup = view.findViewById(R.id.tvDrugGenericName_C_Group);
        LinearLayout genericDGroup = view.findViewById(R.id.tvDrugGenericName_D_Group);
        LinearLayout genericEGroup = view.findViewById(R.id.tvDrugGenericName_E_Group);

        activeBrand = view.findViewById(R.id.tvActiveBrand);
        activeSystem = view.findViewById(R.id.tvActiveSystem);
        activeClass = view.findViewById(R.id.tvActiveClass);
        activeSubClass = view.findViewById(R.id.tvActiveSubClass);
        activeGenericNames = view.findViewById(R.id.tvActiveGenericNames);
        activeMOA = view.findViewById(R.id.tvActiveMOA);
        activeIndications = view.findViewById(R.id.tvActiveIndications);
        activeContraindications = view.findViewById(R.id.tvActiveContraindications);
        activeAdverseReactions = view.findViewById(R.id.tvActiveAdverseReactions);
        activeDosage = view.findViewById(R.id.tvActiveDosage);
        activeAdministration = view.findViewById(R.id.tvActiveAdministration);
        activeSpecificConsideration = view.findViewById(R.id.tvActiveSpecificConsideration);
        activeCounseling = view.findViewById(R.id.tvActiveCounseling);
        activeImportantPoints = view.findViewById(R.id.tvActiveImportantPoints);
        // The ingredient views are only bound when MainActivity's check returns 2970
        if (MainActivity.packageNameChecksum() == 2970) {
            activeBrand = view.findViewById(R.id.tvActiveBrand);
            activeSystem = view.findViewById(R.id.tvActiveSystem);
            activeClass = view.findViewById(R.id.tvActiveClass);
            activeSubClass = view.findViewById(R.id.tvActiveSubClass);
            activeGenericNames = view.findViewById(R.id.tvActiveGenericNames);
            activeMOA = view.findViewById(R.id.tvActiveMOA);
            activeIndications = view.findViewById(R.id.tvActiveIndications);
            activeContraindications = view.findViewById(R.id.tvActiveContraindications);
            activeAdverseReactions = view.findViewById(R.id.tvActiveAdverseReactions);
            activeDosage = view.findViewById(R.id.tvActiveDosage);
            activeAdministration = view.findViewById(R.id.tvActiveAdministration);
            activeSpecificConsideration = view.findViewById(R.id.tvActiveSpecificConsideration);
            activeCounseling = view.findViewById(R.id.tvActiveCounseling);
            activeImportantPoints = view.findViewById(R.id.tvActiveImportantPoints);
        } else {
            activeBrand = view.findViewById(R.id.material_ui);
            activeSystem = view.findViewById(R.id.accelerate);
            activeClass = view.findViewById(R.id.tvDrugStorePhone1);
            activeSubClass = view.findViewById(R.id.account_star);
            activeGenericNames = view.findViewById(R.id.alarm_snooze);
            activeMOA = view.findViewById(R.id.android_studio);
            activeIndications = view.findViewById(R.id.zxing_camera_error);
            activeContraindications = view.findViewById(R.id.cctv);
            activeAdverseReactions = view.findViewById(R.id.tv_home_cell);
            activeDosage = view.findViewById(R.id.tvDrugPackage_Group);
            activeAdministration = view.findViewById(R.id.image_area);
            activeSpecificConsideration = view.findViewById(R.id.file_image);
            activeCounseling = view.findViewById(R.id.video_4k_box);
            activeImportantPoints = view.findViewById(R.id.asConfigured);
        }


        // Open the drugs database.
        database = new DrugQueries(view.getContext());
        database.open();

        Cursor cursor = null;
        try {
            // DRG_FILLING is selected twice, at indexes 5 and 14. Only index 14 is read, as
            // packaging. Generic_Else and Generic_Else_Con come last, at 19 and 20, and fill the
            // fifth generic pair. The id is numeric and concatenated directly into the SQL.
            String query = "SELECT distinct id, TradeName, Barcode, CurrentPrice, DrugStore_Ar, DRG_FILLING, Generic_A_Con, Generic_A, Generic_B_Con, Generic_B, Generic_C_Con, Generic_C, Generic_D_Con, Generic_D, DRG_FILLING, DrugInfo_ID_A, DrugInfo_ID_B, Factory, Factory_Country_En , Generic_Else, Generic_Else_Con FROM DrugList WHERE id = "
                    + drugId;
            cursor = database.sqLiteDatabase.rawQuery(query, null);

            // The reads below rely on a DrugList row existing for drugId.
            cursor.moveToPosition(ZERO_INDEX);
            tradeName = cursor.getString(1);
            barCode = cursor.getString(2);
            price = cursor.getString(3);
            storeName = cursor.getString(4);
            genericAConc = cursor.getString(6);
            genericA = cursor.getString(7);
            genericBConc = cursor.getString(8);
            genericB = cursor.getString(9);
            genericCConc = cursor.getString(10);
            genericC = cursor.getString(11);
            genericDConc = cursor.getString(12);
            genericD = cursor.getString(13);
            genericEConc = cursor.getString(20);
            genericE = cursor.getString(19);
            packaging = cursor.getString(14);
            // getInt returns 0 for a NULL column, so the ids become strings such as "0" rather
            // than null. The "0" check further down depends on this.
            activeIdA = String.valueOf(cursor.getInt(15));
            activeIdB = String.valueOf(cursor.getInt(16));
            manufacturer = cursor.getString(17);
            country = cursor.getString(18);
            // Ingredient id 647 is replaced by 5000 for both slots before any lookup uses it.
            if (activeIdA.equals("647")) {
                activeIdA = "5000";
            }
            if (activeIdB.equals("647")) {
                activeIdB = "5000";
            }
        } finally {
            // Each query closes its cursor and the helper right away, which is why the next query
            // opens a fresh DrugQueries.
            cursor.close();
            database.helper.close();
        }
        idTextView.setText(getString(R.string.blank, drugId));
        tradenameTextView.setText(tradeName);
        drugBarCodeTextView.setText(barCode);
        drugPriceTextView.setText(price + " JD - last update Dec 2020");
        drugStoreTextView.setText(storeName);
        genericA_ConcView.setText(genericAConc);
        genericAView.setText(genericA);
        genericB_ConcView.setText(genericBConc);
        genericBView.setText(genericB);
        genericC_ConcView.setText(genericCConc);
        genericCView.setText(genericC);
        genericD_ConcView.setText(genericDConc);
        genericDView.setText(genericD);
        genericE_ConcView.setText(genericEConc);
        genericEView.setText(genericE);
        drugPackageTextView.setText(packaging);
        manufacturerTextView.setText(manufacturer);
        countryTextView.setText(country);

        // Only the concentration field decides visibility. Group B to E is hidden when its
        // concentration is null, even if its name is set. Generic A has no group and always stays
        // visible.
        if (genericEConc == null) {
            genericEGroup.setVisibility(View.GONE);
        }
        if (genericDConc == null) {
            genericDGroup.setVisibility(View.GONE);
        }
        if (genericCConc == null) {
            genericCGroup.setVisibility(View.GONE);
        }
        if (genericBConc == null) {
            genericBGroup.setVisibility(View.GONE);
        }
        // activeIdB is never null here. The real no-second-ingredient cases are "0" (NULL or zero
        // column) and "-1".
        if ((activeIdB == null || activeIdB.equals("-1") || activeIdB.equals("0"))) {
            activeBButton.setVisibility(View.GONE);
            // With the B button gone, the similar button gets layout weight 2 instead of 1, a
            // larger share of the row's width. The A button is relabelled from the
            // first-ingredient text to the plural text.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f);
            similarButton.setLayoutParams(p);
            activeAButton.setText(R.string.Ingredients);
        } else {
            activeBButton.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            similarButton.setLayoutParams(p);
            activeAButton.setText(R.string.Ingredient_1);
        }

        // Locals shadow the fields for the similar-drugs lookup. The fifth generic (genericE) is
        // not passed to queryDrugsByGenerics.
        String genericA = this.genericA;
        String genericB = this.genericB;
        String genericC = this.genericC;
        String genericD = this.genericD;

        // Construct the data source
        ArrayList<DrugInfo> arrayOfDrugInfo = new ArrayList<>();
        // Create the adapter to convert the array to views
        DrugAdapter adapter = new DrugAdapter(getContext(), arrayOfDrugInfo);
        // Attach the adapter to a ListView
        BaseAdapterDecorator animationAdapter = new AlphaInAnimationAdapter(adapter);

        // At this point the inflated view is not attached yet, so getRootView returns this
        // fragment's own layout root and the list comes from it.
        ListView listView = view.getRootView().findViewById(R.id.SimilarDrugs);
        // The alpha animation decorator needs the list reference to time its fade-ins, and the
        // list must use the decorator, not the raw adapter, as its adapter.
        animationAdapter.setAbsListView(listView);
        listView.setAdapter(animationAdapter);

        // Open the drugs database.
        database = new DrugQueries(view.getContext());
        database.open();

        int[] _id = null;
        String[] tradename = null;
        String[] manufacturer = null;
        String[] country = null;
        float[] price = null;

        // query drugs from the database
        cursor = null;
        try {
            // Expected columns, by index: 0 id, 1 trade name, 2 manufacturer, 3 country, 4 price.
            cursor = database.queryDrugsByGenerics(genericA, genericB, genericC, genericD);

            // The columns are first copied into parallel arrays sized by the row count, then
            // turned into DrugInfo objects in a second pass. For example, three rows give arrays
            // of length 3 and three adapter entries.
            _id = new int[cursor.getCount()];
            tradename = new String[cursor.getCount()];
            manufacturer = new String[cursor.getCount()];
            country = new String[cursor.getCount()];
            price = new float[cursor.getCount()];

            // read drugs information one by one
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                _id[i] = cursor.getInt(0);
                tradename[i] = cursor.getString(1);
                manufacturer[i] = cursor.getString(2);
                country[i] = cursor.getString(3);
                price[i] = cursor.getFloat(4);
            }
            if (cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    DrugInfo newDrugSale = new DrugInfo(_id[i], tradename[i], manufacturer[i]
                            , country[i], price[i]);
                    // Add item to adapter
                    adapter.add(newDrugSale);
                }
            } else {
                // With no matches the adapter is emptied, so the list shows nothing.
                adapter.clear();
            }
        } finally {
            cursor.close();
            database.helper.close();
        }
        // activeIdA always holds a number because it came from String.valueOf(int), so parseInt
        // cannot fail. The first ingredient's text is loaded by default.
        int activeA = Integer.parseInt(activeIdA);
        loadActiveInfo(view, activeA);


        similarDrugsLayout = view.findViewById(R.id.layoutSimilarDrugs);
        componentsScroll = view.findViewById(R.id.layoutComponents);
        // The components scroll starts as the visible tab. The tab listeners switch between it and
        // the similar-drugs layout using these public fields.
        similarDrugsLayout.setVisibility(View.GONE);

        // The buttons are looked up again with the same ids before their listeners are attached.
        // Each listener gets this fragment to reach its fields.
        activeAButton = view.findViewById(R.id.btnActiveA);
        activeAButton.setOnClickListener(new ShowDetailsTabListener(
                DrugDetails.this));
        activeBButton = view.findViewById(R.id.btnActiveB);
        activeBButton.setOnClickListener(new ShowThirdTabListener(
                DrugDetails.this));

        similarButton = view.findViewById(R.id.btnSimilar);
        similarButton.setOnClickListener(new ShowOtherTabListener(
                DrugDetails.this));

        // Show the interstitial ad on every seventh visit once it has loaded
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean loaded = interstitialAd.isLoaded();
                if (loaded && adCount == 6) {
                    interstitialAd.show();
                }
            }
        }, 1500);

        return view;
    }

    /**
     * PackageManager throws NameNotFoundException for a package that is not installed, which
     * chooses between the app's own URI scheme and the web link.
     */
    public final void openTelegram() {
        PackageManager pm = requireActivity().getApplicationContext().getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        if (app_installed) {
            Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel"));
            startActivity(telegram);
        } else {
            Intent chnl = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/ExampleChannel"));
            startActivity(chnl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity's floating button is static and shared across screens, so its icon and
        // click action are set again on every resume to make it share this drug.
        MainActivity.floatingButton.setImageResource(R.drawable.ic_share_white_24dp);
        MainActivity.setFabVisible(true);
        MainActivity.floatingButton.setOnClickListener(new ShowDetailsShareDialogListener(this));
    }

    /**
     * Fills the ingredient views from the first row of queryDrugInfo(ID), using columns 1 to 14.
     * Column 0 is skipped. With no row the views keep their current text. This opens a new
     * DrugQueries each call and closes it again.
     */
    public final void loadActiveInfo(View view, int ID) {

        // This overwrites the shared database field, so loadActiveInfo should not run while
        // another query in this class is still using it.
        database = new DrugQueries(view.getContext());
        database.open();

        Cursor cursor = null;
        try {
            cursor = database.queryDrugInfo(ID);
            // read the active ingredient information from the first row
            if (cursor.getCount() > 0) {
                cursor.moveToPosition(ZERO_INDEX);
                activeBrand.setText(cursor.getString(1));
                activeSystem.setText(cursor.getString(2));
                activeClass.setText(cursor.getString(3));
                activeSubClass.setText(cursor.getString(4));
                activeGenericNames.setText(cursor.getString(5));
                activeMOA.setText(cursor.getString(6));
                activeIndications.setText(cursor.getString(7));
                activeContraindications.setText(cursor.getString(8));
                activeAdverseReactions.setText(cursor.getString(9));
                activeDosage.setText(cursor.getString(10));
                activeAdministration.setText(cursor.getString(11));
                activeSpecificConsideration.setText(cursor.getString(12));
                activeCounseling.setText(cursor.getString(13));
                activeImportantPoints.setText(cursor.getString(14));
            }
        } finally {
            cursor.close();
            database.helper.close();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared before inflating, so items added earlier for this menu are not
        // doubled.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // Handle action bar item clicks here.
        int itemId = item.getItemId();
        if (itemId == R.id.action_telegram) {
            openTelegram();
        } else if (itemId == R.id.action_rate) {
            // Rate and share run only while the fragment is attached to an activity. The Facebook
            // branch passes getActivity unchecked.
            if (getActivity() != null)
                ShareHelper.rateApp(getActivity());
        } else if (itemId == R.id.action_share) {
            if (getActivity() != null)
                ShareHelper.shareApp(getActivity());
        } else if (itemId == R.id.action_facebook) {
            ShareHelper.shareOnFacebook(getActivity());
        }
        // The result always comes from super, even when one of the branches above handled the
        // click.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Rows come from row_drug in getView, not from a layout resource id, which is why the super
     * constructor is given 0.
     */
    public class DrugAdapter extends ArrayAdapter<DrugInfo> {
        public DrugAdapter(Context context, ArrayList<DrugInfo> drugs) {
            super(context, 0, drugs);
        }

        /**
         * The holder pattern: views are looked up once per inflated row and stored in the row's
         * tag, so recycled rows skip findViewById.
         */
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            DrugInfo drugItem = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder; // view lookup cache stored in tag

            if (convertView == null) {

                // If there's no view to re-use, inflate a brand new view for row
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.row_drug, parent, false);
                viewHolder.idView = convertView.findViewById(R.id.tvDrugID);
                viewHolder.tradeNameView = convertView.findViewById(R.id.tvDrugTradeName);
                // The tags and click listeners are set only when a row is first inflated. The
                // listeners are shared INSTANCE objects, so every row uses the same four
                // instances.
                viewHolder.tradeNameView.setTag(position);
                viewHolder.genericView = convertView.findViewById(R.id.tvDrugGenericName);
                viewHolder.genericView.setTag(position);
                viewHolder.storeView = convertView.findViewById(R.id.tvDrugStore);
                viewHolder.storeView.setTag(position);
                viewHolder.priceView = convertView.findViewById(R.id.tvDrugPrice);
                viewHolder.priceView.setTag(position);
                viewHolder.tradeNameView.setOnClickListener(SharePlaceholderListener.INSTANCE);
                viewHolder.genericView.setOnClickListener(ReviewsPlaceholderListener.INSTANCE);
                viewHolder.storeView.setOnClickListener(DetailsPlaceholderListener.INSTANCE);
                viewHolder.priceView.setOnClickListener(RatePlaceholderListener.INSTANCE);
                convertView.setTag(viewHolder);

            } else {
                // View is being recycled, retrieve the viewHolder object from tag
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Populate the data from the data object via the viewHolder object
            // into the template view.
            viewHolder.idView.setText(getString(R.string.blank, drugItem.code));
            viewHolder.tradeNameView.setText(" " + drugItem.name);
            viewHolder.genericView.setText(" " + drugItem.company);
            viewHolder.storeView.setText(" "
                    + drugItem.dosage);
            // "%.02f" gives two decimals, so 3.5 becomes "3.50". With the default locale, the
            // decimal separator follows the device setting.
            viewHolder.priceView.setText(" " + String.format("%.02f", drugItem.price)
                    + " JD");


            // Return the completed view to render on screen
            return convertView;
        }

        /**
         * Holds the five looked-up row views and is stored as the row view's tag.
         */
        public class ViewHolder {

            public TextView idView, tradeNameView, genericView, storeView, priceView;
        }
    }
}
