/*
 * Lets the user search the DrugStores table and see matching stores in an animated list. Every
 * text change in the search box calls refreshStoreList, which builds a new StoreAdapter, runs a
 * LIKE query against example.db and fills the adapter; an empty box just shows an empty list. Each
 * row is a DrugEntry that carries the store's id, name, phone and fax, and its text views get
 * click listeners built from the adapter. On resume the fragment takes over MainActivity's shared
 * floating button, while the options menu routes to Telegram, rating, sharing and Facebook.
 */
package a.apps.drugs_in_jordan.ui.drug_stores;

import a.apps.drugs_in_jordan.App;
import a.apps.drugs_in_jordan.MainActivity;

import ammanify.apps.drugs_in_jordan.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.drugs.data.DatabaseHelper;
import app.models.DrugEntry;
import app.drugstore.listeners.DrugStoreFocusListener;
import app.drugstore.listeners.DrugStoreMoreOptionsListener;
import app.drugstore.listeners.DrugStoreSearchListenerA;
import app.drugstore.listeners.DrugStoreSearchListenerB;
import app.drugstore.listeners.DrugStoreSearchListenerC;
import app.drugstore.listeners.DrugStoreTouchListener;
import app.share.ShareHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;

import java.util.ArrayList;

public class DrugStoreFragment extends Fragment {

    /**
     * Read by refreshStoreList as the query text, so onCreateView must set it before any refresh.
     */
    public EditText searchText;
    public AdView adView;
    public AlertDialog dialog;


    /**
     * Always replaces the list's adapter with a new, empty one before filling it, so results never
     * pile up across calls; clearList true stops there and leaves the list empty. The ListView is
     * looked up from v's root view, so any view inside the fragment's layout works as v.
     */
    public static void refreshStoreList(DrugStoreFragment fragment, View v, boolean clearList) {
        final ArrayList<DrugEntry> store_array_list = new ArrayList<>();
        final StoreAdapter store_adapter = fragment.new StoreAdapter(fragment.getContext(), store_array_list);
        BaseAdapterDecorator animation_adapter = new SwingBottomInAnimationAdapter(store_adapter);
        ListView myList = v.getRootView().findViewById(R.id.StoreSearchList);
        animation_adapter.setAbsListView(myList);
        myList.setAdapter(animation_adapter);
        myList.setOnTouchListener(new DrugStoreTouchListener(fragment));

        if (!clearList) {
            DatabaseHelper myDbHelper = new DatabaseHelper(App.appContext);
            SQLiteDatabase myDatabase;
            try {
                // Opens example.db, closes the helper, then queries through getReadableDatabase;
                // the helper is closed again once the cursor has been read.
                myDbHelper.database = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH + "example.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
                myDbHelper.close();
                myDatabase = myDbHelper.getReadableDatabase();
            } catch (SQLException sqle) {
                throw sqle;
            }
            String query = fragment.searchText.getText().toString();
            // The text is bound as a parameter, but % and _ typed by the user still act as LIKE
            // wildcards. Typing "12" gives "%12%", which matches any store whose name, phone, fax
            // or notes contain 12. SQLite's LIKE ignores ASCII letter case, and DISTINCT merges
            // rows that are equal in all four selected columns.
            String pattern = "%" + query + "%";
            Cursor cursor = myDatabase.rawQuery("SELECT distinct DrugStore_ID, DrugStoreName, DrugStorePhone, DrugStoreFax FROM DrugStores" +
                    " WHERE ((" +
                    "DrugStoreName LIKE ?) OR (" +
                    "DrugStorePhone LIKE ?) OR (" +
                    "DrugStoreFax LIKE ?) OR (" +
                    "Notes LIKE ?))" +
                    " ORDER BY DrugStoreName ASC;", new String[]{pattern, pattern, pattern, pattern});
            try {
                // Rows are first copied into four parallel arrays sized to the row count and then
                // turned into entries below; with zero rows the arrays are empty and the adapter
                // is cleared.
                int[] store_id = new int[cursor.getCount()];
                String[] store_name = new String[cursor.getCount()];
                String[] store_phone = new String[cursor.getCount()];
                String[] store_fax = new String[cursor.getCount()];

                for (int position = 0; position < cursor.getCount(); position++) {
                    // Move to the row at this position.
                    cursor.moveToPosition(position);
                    store_id[position] = cursor.getInt(0);
                    store_name[position] = cursor.getString(1);
                    store_phone[position] = cursor.getString(2);
                    store_fax[position] = cursor.getString(3);
                }


                if (cursor.getCount() > 0) {
                    for (int position = 0; position < cursor.getCount(); position++) {
                        // The id goes into code, the phone into company and the fax into dosage,
                        // which getView reads back as the ID, Tel and Fax texts; the last three
                        // fields are left empty.
                        DrugEntry newWord = new DrugEntry(store_id[position], store_name[position], store_phone[position], store_fax[position], "", "", "");
                        store_adapter.add(newWord);
                    }
                } else {
                    store_adapter.clear();
                }
            } catch (Throwable t) {
                // On any failure while reading, the cursor is closed, errors from close itself are
                // ignored, and the original throwable is rethrown.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw t;
            }
            cursor.close();
            myDbHelper.close();
        } else store_adapter.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View root = inflater.inflate(R.layout.fragment_drug_stores, container, false);


        adView = root.findViewById(R.id.adView);


        // Load the ad.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        // Loads a default ad request into the layout's banner each time the view is created.
        adView.loadAd(adRequest);


        searchText = root.findViewById(R.id.StoreSearchText);
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both branches skip the refresh while the fragment has no view, since
                // refreshStoreList needs one to find the list.
                if (s.length() > 0) {
                    if (getView() == null) {
                        return;
                    }

                    refreshStoreList(DrugStoreFragment.this, getView(), false);
                } else {
                    if (getView() == null) {
                        return;
                    }

                    refreshStoreList(DrugStoreFragment.this, getView(), true);
                }
            }
        });
        searchText.setOnFocusChangeListener(new DrugStoreFocusListener(this));

        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops the items the activity already inflated from the same main menu, so
        // each item appears once.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
    }


    @Override
    public void onResume() {
        super.onResume();
        // The floating button is shared across fragments, so its icon, visibility and click
        // listener are reset on every resume rather than once in onCreateView.
        MainActivity.floatingButton.setImageResource(R.drawable.more_options);
        MainActivity.setFabVisible(true);
        MainActivity.floatingButton.setOnClickListener(new DrugStoreMoreOptionsListener(this));
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    public final void hideKeyboard(View view) {
        if (getActivity() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int itemID = item.getItemId();
        if (itemID == R.id.action_telegram) {
            openTelegram();
        } else if (itemID == R.id.action_rate) {
            if (getActivity() != null) {
                ShareHelper.rateApp(getActivity());
            }
        } else if (itemID == R.id.action_share) {
            if (getActivity() != null) {
                ShareHelper.shareApp(getActivity());
            }
        } else if (itemID == R.id.action_facebook) {
            ShareHelper.shareOnFacebook(getActivity());
        }

        // The item is passed to super in every case, so the return value comes from the base
        // Fragment, not from whether an item matched.
        return super.onOptionsItemSelected(item);
    }

    public final void openTelegram() {
        boolean isAppInstalled;
        // requireActivity throws if the fragment is not attached.
        Context context = requireActivity().getApplicationContext();
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }

        if (isAppInstalled) {
            Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel"));
            startActivity(telegram);
        } else {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/ExampleChannel"));
            startActivity(browserIntent);
        }
    }

    /**
     * Built with layout id 0 because getView inflates row_store itself; holds the DrugEntry list
     * that refreshStoreList fills.
     */
    public class StoreAdapter extends ArrayAdapter<DrugEntry> {
        public StoreAdapter(Context context, ArrayList<DrugEntry> arrayList1) {
            super(context, 0, arrayList1);

        }

        public class ViewHolder {
            public TextView idText;
            public TextView nameText;
            public TextView phoneText;
            public TextView faxText;
        }

        /**
         * Sends the store id under the key _StoreID to the store details destination through
         * MainActivity's shared NavController.
         */
        public void openStoreDetails(int _StoreID) {
            Bundle bundle = new Bundle();
            bundle.putInt("_StoreID", _StoreID);
            // Navigate to the store details with the store id as argument.
            MainActivity.navController.navigate(R.id.action_nav_drug_stores_to_nav_drug_stores_details, bundle, null);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Get the data item for this position
            final DrugEntry store_entry = getItem(position);


            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder;

            final View result;

            // View lookup cache
            if (convertView == null) {
                // A new row is inflated and its text views are cached in a ViewHolder stored as
                // the row's tag. Click listeners and position tags are attached only here, so a
                // recycled row keeps those it was given when first inflated.
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.row_store, parent, false);
                viewHolder.idText = convertView.findViewById(R.id.tvStoreID);
                viewHolder.nameText = convertView.findViewById(R.id.tvDrugStoreName);
                viewHolder.nameText.setTag(position);
                viewHolder.phoneText = convertView.findViewById(R.id.tvDrugStorePhone1);
                viewHolder.phoneText.setTag(position);
                viewHolder.faxText = convertView.findViewById(R.id.tvDrugStorePhone2);
                viewHolder.faxText.setTag(position);

                viewHolder.nameText.setOnClickListener(new DrugStoreSearchListenerA(this, viewHolder));
                viewHolder.phoneText.setOnClickListener(new DrugStoreSearchListenerB(this, viewHolder));
                viewHolder.faxText.setOnClickListener(new DrugStoreSearchListenerC(this, viewHolder));
                convertView.setTag(viewHolder);
                result = convertView;
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                result = convertView;
            }


            // Texts are rewritten on every call, including recycled rows, with a leading space
            // before the name and Tel/Fax prefixes before phone and fax.
            viewHolder.idText.setText("" + store_entry.code);
            viewHolder.nameText.setText(" " + store_entry.name);
            viewHolder.phoneText.setText(" Tel: " + store_entry.company);
            viewHolder.faxText.setText(" Fax: " + store_entry.dosage);
            return result;
        }
    }


}
