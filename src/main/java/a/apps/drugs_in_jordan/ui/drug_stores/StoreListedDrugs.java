/*
 * Shows one drug store's contact details and the drugs it lists, read from the local database by
 * the store ID passed in the fragment's arguments. onCreateView queries the DrugStores table for
 * the contact fields and the DrugList table for that store's drugs. It feeds the drugs into a
 * DrugAdapter wrapped in an alpha fade-in decorator. onResume turns MainActivity's shared floating
 * button into a share button, and the options menu routes to Telegram, rating, sharing and
 * Facebook helpers. Row clicks go to per-field listeners, and openDrugDetails navigates to the
 * drug details screen.
 */
package a.apps.drugs_in_jordan.ui.drug_stores;

import a.apps.drugs_in_jordan.MainActivity;

import ammanify.apps.drugs_in_jordan.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.drugs.data.DrugQueries;
import app.models.DrugInfo;
import app.drugstore.listeners.StoreListedBackListener;
import app.drugstore.listeners.StoreListedMoreOptionsListener;
import app.drugstore.listeners.StoreListedSearchListenerA;
import app.drugstore.listeners.StoreListedSearchListenerB;
import app.drugstore.listeners.StoreListedSearchListenerC;
import app.drugstore.listeners.StoreListedSearchListenerD;
import app.share.ShareHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import java.util.ArrayList;

public class StoreListedDrugs extends Fragment {
    /**
     * Fallback store ID read when the arguments carry no "_StoreID" entry.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Replaced by a new instance before each of the two queries in onCreateView; each instance is
     * opened, queried, then its helper is closed.
     */
    public DrugQueries dbHelper;
    /**
     * Filled from the first row of the DrugStores query and shown in the header labels.
     */
    public String storeName, phone, fax, website, email, location;
    /**
     * itemCount holds the row count of the drug query and is shown in the "Number of Items" label.
     */
    public int storeID, itemCount;
    public AdView mAdView;
    public AlertDialog dialog;

    /**
     * Passes 0 as the layout resource because getView inflates row_drug itself instead of relying
     * on ArrayAdapter's default row.
     */
    public static class DrugAdapter extends ArrayAdapter<DrugInfo> {

        /**
         * Caches a row's TextViews so a recycled row can be refilled without repeating the
         * findViewById lookups.
         */
        public static class ViewHolder {
            public TextView idView;
            public TextView tradeNameView;
            public TextView genericNameView;
            public TextView storeView;
            public TextView priceView;
        }

        public DrugAdapter(Context context, ArrayList<DrugInfo> user) {
            super(context, 0, user);
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            DrugInfo temp = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder holder;
            // Only a newly inflated row gets its views looked up, tagged and given listeners; a
            // reused row keeps the ones set when it was first built.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.row_drug, parent, false);
                holder.idView = convertView.findViewById(R.id.tvDrugID);
                holder.tradeNameView = convertView.findViewById(R.id.tvDrugTradeName);
                holder.tradeNameView.setTag(position);
                holder.genericNameView = convertView.findViewById(R.id.tvDrugGenericName);
                holder.genericNameView.setTag(position);
                holder.storeView = convertView.findViewById(R.id.tvDrugStore);
                holder.storeView.setTag(position);
                holder.priceView = convertView.findViewById(R.id.tvDrugPrice);
                holder.priceView.setTag(position);

                // Each field gets its own listener object built from this adapter and the row's
                // holder, so clicks can reach openDrugDetails.
                holder.tradeNameView.setOnClickListener(new StoreListedSearchListenerC(this, holder));
                holder.genericNameView.setOnClickListener(new StoreListedSearchListenerA(this, holder));
                holder.storeView.setOnClickListener(new StoreListedSearchListenerD(this, holder));
                holder.priceView.setOnClickListener(new StoreListedSearchListenerB(this, holder));

                // Storing the holder as the view's tag is what lets the reuse branch below recover
                // it with getTag.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The code field is concatenated with an empty string to turn it into text; the other
            // fields get a leading space as padding after their labels.
            holder.idView.setText("" + temp.code);
            holder.tradeNameView.setText(" " + temp.name);
            holder.genericNameView.setText(" " + temp.company);
            holder.storeView.setText(" " + temp.dosage);
            // "%.02f" rounds to two decimals in the default locale, so a price of 3.5 shows as "
            // 3.50 JD", and some locales use a comma instead of the dot.
            holder.priceView.setText(" " +
                    String.format("%.02f", temp.price)
            + " JD");
            // Return the completed view to render on screen
            return convertView;
        }

        /**
         * Passes the ID under the "_DrugID" key and uses the static navController, so MainActivity
         * must already have set it up.
         */
        public void openDrugDetails(int DrugID) {
            Bundle activityBundle = new Bundle();
            activityBundle.putInt("_DrugID", DrugID);
            MainActivity.navController.navigate(R.id.action_nav_drug_stores_details_to_nav_drugs_details, activityBundle, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume because the floating button is shared across screens and
        // another screen may have changed its icon or click action.
        MainActivity.floatingButton.setImageResource(R.drawable.ic_share_white_24dp);
        MainActivity.setFabVisible(true);
        MainActivity.floatingButton.setOnClickListener(new StoreListedMoreOptionsListener(this));
    }

    // Opens the channel in the Telegram app if it is installed, otherwise in the browser
    public final void openTelegram() {
        // getPackageInfo throws NameNotFoundException when the package is absent, which is how the
        // install check is decided.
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
            Intent goToMarket = new Intent(Intent.ACTION_VIEW);
            goToMarket.setData(Uri.parse("https://t.me/ExampleChannel"));
            startActivity(goToMarket);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Whichever branch runs, the method ends by returning the result of the superclass call.
        if (id == R.id.action_telegram) {
            openTelegram();
        } else if (id == R.id.action_rate) {
            if (getActivity() != null)
                ShareHelper.rateApp(getActivity());
        } else if (id == R.id.action_share) {
            if (getActivity() != null)
                ShareHelper.shareApp(getActivity());
        }else if (id == R.id.action_facebook){
            ShareHelper.shareOnFacebook(getActivity());

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps items from the activity or earlier fragments from being listed
        // twice beside those inflated from R.menu.main.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
    }

    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Without this call the framework would not invoke onCreateOptionsMenu or
        // onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);
        View root = inflater.inflate(R.layout.fragment_store_listed_drugs, container, false);
        mAdView = root.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        mAdView.loadAd(adRequest);
        // The fragment must be created with an arguments bundle; if the bundle has no "_StoreID",
        // the store ID becomes 0.
        Bundle bundle = getArguments();
        storeID = bundle.getInt("_StoreID", DEFAULT_INT);
        TextView tvStoreID = root.findViewById(R.id.DStvStoreID);
        TextView tvStoreName = root.findViewById(R.id.DStvDrugStoreName);
        TextView tvStoreNumber = root.findViewById(R.id.DStvDrugStorePhone1);
        TextView tvStoreFax = root.findViewById(R.id.DStvDrugStorePhone2);
        TextView tvStoreWebsite = root.findViewById(R.id.DStvDrugStoreWebsite);
        TextView tvStoreEmail = root.findViewById(R.id.DStvDrugStoreEmail);
        TextView tvStoreLocation = root.findViewById(R.id.DStvDrugStoreLocation);
        TextView tvNumberOfItems = root.findViewById(R.id.DStvNumberOfItems);

        int drugStoreID = this.storeID;
        dbHelper = new DrugQueries(root.getContext());
        dbHelper.open();
        int index;
        // The store ID is an int, so it is concatenated into the SQL as a plain number.
        Cursor cr = dbHelper.sqLiteDatabase.rawQuery(
                "SELECT distinct DrugStore_ID, DrugStoreName, DrugStorePhone, DrugStoreFax, DrugStoreWebsite, DrugStoreEmail, Location FROM DrugStores WHERE DrugStore_ID = "
                        + drugStoreID, null);
        try {
            // Only the first row is read; if no store matches, the cursor is empty, getString
            // throws, and the catch below closes the cursor before rethrowing.
            cr.moveToPosition(0);
            storeName = cr.getString(1);
            phone = cr.getString(2);
            fax=cr.getString(3);
            website=cr.getString(4);
            email=cr.getString(5);
            location=cr.getString(6);
        }
        catch (Throwable e) {
            if (cr != null) {
                try {
                    cr.close();
                } catch (Throwable ignored) {
                }
            }
            throw e;
        }
        cr.close();
        // The underlying helper is closed here, so the drug query below opens a fresh DrugQueries
        // instance.
        dbHelper.helper.close();

        tvStoreID.setText(storeID + "");
        tvStoreName.setText(storeName);
        tvStoreNumber.setText("Tel : " + phone);
        tvStoreFax.setText("Fax : " + fax);
        tvStoreWebsite.setText("Web : " + website);
        tvStoreEmail.setText("Email : " + email);
        tvStoreLocation.setText("Location : " + location);

        ArrayList<DrugInfo> drugList = new ArrayList<>();
        DrugAdapter adapter = new DrugAdapter(getContext(), drugList);
        // The decorator is given the ListView before it becomes the list's adapter, and it fades
        // rows in as they appear.
        BaseAdapterDecorator animationAdapter = new AlphaInAnimationAdapter(adapter);
        // The list is found through the root view of the inflated layout instead of directly on
        // root.
        ListView storeDrugs = root.getRootView().findViewById(R.id.StoreDrugs);
        animationAdapter.setAbsListView(storeDrugs);
        storeDrugs.setAdapter(animationAdapter);
        dbHelper = new DrugQueries(root.getContext());
        dbHelper.open();
        index=0;
        int drugID;
        String drugTradeName, drugGenericName, drugStore;
        float drugPrice;
        Cursor cr2 = dbHelper.sqLiteDatabase.rawQuery(
                "SELECT distinct id, TradeName, GenericName, DrugStore_Ar, CurrentPrice FROM DrugList WHERE DrugStore_ID = "
                        + drugStoreID, null);
        try {
            // Reads in two passes: the first copies each column into parallel arrays sized by the
            // row count, and the second builds one DrugInfo per index; for 3 rows, each array has
            // length 3, itemCount is 3 and three items are added.
            int[] drugIDArray=new int[cr2.getCount()];
            String[] drugTradeNameArray=new String[cr2.getCount()], drugGenericNameArray=new String[cr2.getCount()], drugStoreArray=new String[cr2.getCount()];
            float[] drugPriceArray=new float[cr2.getCount()];
            itemCount = cr2.getCount();
            for (index = 0; index< cr2.getCount(); index++){
                cr2.moveToPosition(index);
                drugIDArray[index] = cr2.getInt(0);
                drugTradeNameArray[index] = cr2.getString(1);
                drugGenericNameArray[index] = cr2.getString(2);
                drugStoreArray[index] = cr2.getString(3);
                drugPriceArray[index] = cr2.getFloat(4);
            }
            // With no rows, the adapter is cleared, which leaves the list empty.
            if(cr2.getCount()>0){
                for (index = 0 ;index< cr2.getCount();index++){

                    drugID=drugIDArray[index];
                    drugTradeName=drugTradeNameArray[index];
                    drugGenericName=drugGenericNameArray[index];
                    drugStore=drugStoreArray[index];
                    drugPrice=drugPriceArray[index];

                    // Constructor arguments follow the query's column order: id, TradeName,
                    // GenericName, DrugStore_Ar, CurrentPrice.
                    adapter.add(
                            new DrugInfo(drugID,drugTradeName,drugGenericName,drugStore,drugPrice)
                    );
                }
            }
            else {
                adapter.clear();
            }
        } catch (Throwable e) {
            if (cr2 != null) {
                try {
                    cr2.close();
                } catch (Throwable ignored) {
                }
            }
            throw e;
        }
        cr2.close();
        dbHelper.helper.close();
        // The count reflects rows returned by the distinct query, so exact duplicate rows are
        // counted once.
        tvNumberOfItems.setText("Number of Items : " + itemCount);

        Button btnGoBack = root.findViewById(R.id.DSbtnGoBack);
        // The back listener is handed this fragment.
        btnGoBack.setOnClickListener(new StoreListedBackListener(this));
        return root;
    }
}
