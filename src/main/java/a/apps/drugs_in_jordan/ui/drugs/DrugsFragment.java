/*
 * Drives a drug-search screen: text typed into the search field is combined with two spinner
 * choices to build a SQL LIKE query over the DrugList table of a local SQLite file, and the
 * matching rows are shown through an animated list adapter. The text watcher and both spinner
 * listeners all call the static loadDrugs, which reads the fragment's public searchText and
 * spinner fields, so onCreateView must bind them before any search runs. The nested DrugAdapter
 * draws each DrugInfo row with a view holder and can open a details screen by id. onResume points
 * the activity's shared floating button at this screen, and the options menu offers share, rate
 * and Telegram actions.
 */
package a.apps.drugs_in_jordan.ui.drugs;

import a.apps.drugs_in_jordan.MainActivity;

import ammanify.apps.drugs_in_jordan.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.drugs.data.DatabaseHelper;
import app.models.DrugInfo;
import app.share.ShareHelper;
import app.ui.drugs.listeners.DrugsGenericNameClickListener;
import app.ui.drugs.listeners.DrugsPriceClickListener;
import app.ui.drugs.listeners.DrugsStoreClickListener;
import app.ui.drugs.listeners.DrugsTradeNameClickListener;
import app.ui.drugs.listeners.DrugsFocusChangeListener;
import app.ui.drugs.listeners.DrugsTouchListener;
import app.ui.drugs.listeners.ShowDrugsShareDialogListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import java.util.ArrayList;

public class DrugsFragment extends Fragment {

    /**
     * Base offset for the trade/generic spinner; onCreateView selects DEFAULT_INDEX + 2, that is
     * position 2, which loadDrugs handles in its final else branch.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * The selected item ids of these spinners steer the WHERE clause in loadDrugs; with an
     * ArrayAdapter the id equals the position, so 0 is the first entry of each array resource.
     */
    public Spinner tradeOrGenericSpinner, startOrContainSpinner;
    /**
     * Read by loadDrugs as the search term; its length also decides whether a spinner change
     * reruns the query.
     */
    public EditText searchText;
    /**
     * Hint image that slides down and fades out while the search field has text, and comes back
     * when the field is emptied.
     */
    public ImageView tipImage;
    public AlertDialog dialog;

    /**
     * Rebuilds the result list from scratch: each call makes a fresh DrugAdapter wrapped in an
     * alpha-in animation decorator and installs it on DrugSearchList, so earlier results are
     * dropped rather than merged. With clear true the list is left empty and the database is not
     * touched; otherwise the query is built from the fragment's fields and run, and every returned
     * row is added to the adapter. The list is found from the view's root, so any view inside the
     * fragment's layout works as the view argument.
     */
    public static void loadDrugs(final DrugsFragment activity, final View view, boolean clear) {
        ArrayList<DrugInfo> DrugArray = new ArrayList<>();
        final DrugAdapter adapter = new DrugAdapter(activity.getContext(), DrugArray);
        BaseAdapterDecorator animationAdapter = new AlphaInAnimationAdapter(adapter);
        ListView listView = (ListView) view.getRootView().findViewById(R.id.DrugSearchList);
        // The decorator is given the list it animates before it is installed as that list's
        // adapter.
        animationAdapter.setAbsListView(listView);
        listView.setAdapter(animationAdapter);
        listView.setOnTouchListener(new DrugsTouchListener(activity));
        if (!clear) {
            Cursor cursor;
            Context mContext = view.getContext();
            DatabaseHelper drugsOfflineDatabase = new DatabaseHelper(mContext);
            SQLiteDatabase drugs_database;
            try {
                // The database file at DB_PATH + "shibo.db" is opened, and created if absent,
                // before the helper hands out its readable handle.
                drugsOfflineDatabase.database = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH + "shibo.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
                drugsOfflineDatabase.close();
                drugs_database = drugsOfflineDatabase.getReadableDatabase();
            } catch (SQLException sqle) {
                throw sqle;
            }
            // single quotes are doubled so the text stays inside the SQL string literals
            String SearchByText = activity.searchText.getText().toString().replace("'", "''");
            // Base query; the WHERE clause added below depends on both spinners. Example:
            // trade/generic at 0, start/contain at 0 and the text O'Ne give SELECT ... WHERE
            // (TradeName LIKE 'O''Ne%') ORDER BY TradeName ASC;
            String SearchBy = "SELECT distinct id, TradeName, GenericName" + ", DrugStore_Ar, CurrentPrice" + " FROM DrugList WHERE ";
            // Position 0 searches the trade name only: start mode puts % after the text for a
            // prefix match, and contain mode puts % on both sides.
            if (activity.tradeOrGenericSpinner.getSelectedItemId() == 0) {
                if (activity.startOrContainSpinner.getSelectedItemId() == 0) {
                    SearchBy = new StringBuilder(SearchBy + "(TradeName LIKE '").
                            append(SearchByText).
                            append("%')").toString();
                } else {
                    SearchBy = new StringBuilder(SearchBy + "(TradeName LIKE '%").
                            append(SearchByText).
                            append("%')").toString();
                }

            } else if (activity.tradeOrGenericSpinner.getSelectedItemId() == 1) {
                if (activity.startOrContainSpinner.getSelectedItemId() == 0) {
                    SearchBy = SearchBy + "((TradeName LIKE '";
                    SearchBy = new StringBuilder(SearchBy).append(SearchByText).append("%') OR (Generic_A LIKE '").
                            append(SearchByText).
                            append("%') OR (Generic_B LIKE '").
                            append(SearchByText).
                            append("%') OR (Generic_C LIKE '").
                            append(SearchByText).
                            append("%') OR (Generic_D LIKE '").
                            append(SearchByText).
                            append("%'))").toString();

                } else {
                    SearchBy = SearchBy + "(GenericName LIKE '%";
                    SearchBy = new StringBuilder(SearchBy).append(SearchByText).
                            append("%')").toString();

                }

            } else {
                if (activity.startOrContainSpinner.getSelectedItemId() == 0) {
                    SearchBy = SearchBy + "((TradeName LIKE '";
                    SearchBy = new StringBuilder(SearchBy).append(SearchByText).append("%') OR (Generic_A LIKE '").
                            append(SearchByText).
                            append("%') OR (Generic_B LIKE '").
                            append(SearchByText).
                            append("%') OR (Generic_C LIKE '").
                            append(SearchByText).
                            append("%') OR (Generic_D LIKE '").
                            append(SearchByText).
                            append("%'))").toString();

                } else {
                    SearchBy = SearchBy + "((TradeName LIKE '%";
                    SearchBy = new StringBuilder(SearchBy).append(SearchByText).append("%') OR (GenericName LIKE '%").
                            append(SearchByText).
                            append("%'))").toString();

                }
            }
            // Rows come back sorted alphabetically by TradeName, and the adapter shows them in
            // that order.
            SearchBy = SearchBy + " ORDER BY TradeName ASC";
            SearchBy = SearchBy + ";";
            cursor = drugs_database.rawQuery(SearchBy, null);
            try {
                // Columns are copied by index in SELECT order (id, TradeName, GenericName,
                // DrugStore_Ar, CurrentPrice). Every array is sized by getCount, so each row has
                // exactly one slot.
                int[] ID = new int[cursor.getCount()];
                String[] TradeName = new String[cursor.getCount()];
                String[] GenericName = new String[cursor.getCount()];
                String[] CompanyName = new String[cursor.getCount()];
                float[] Price = new float[cursor.getCount()];

                for (int count = 0; count < cursor.getCount(); ++count) {
                    cursor.moveToPosition(count);
                    ID[count] = cursor.getInt(0);
                    TradeName[count] = cursor.getString(1);
                    GenericName[count] = cursor.getString(2);
                    CompanyName[count] = cursor.getString(3);
                    Price[count] = cursor.getFloat(4);
                }
                // With no matches the adapter is cleared, so the list shows nothing for that text.
                if (cursor.getCount() > 0) {

                    for (int index = 0; index < cursor.getCount(); ++index) {
                        adapter.add(new DrugInfo(ID[index], TradeName[index], GenericName[index], CompanyName[index], Price[index]));
                    }
                } else {
                    adapter.clear();
                }

            } finally {
                // The cursor and the helper are closed whether or not reading the rows succeeds.
                if (cursor != null)
                    cursor.close();
                drugsOfflineDatabase.close();
            }
        } else {
            // Clear path: the new adapter stays empty, which blanks the list shown for an empty
            // search field.
            adapter.clear();
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View root_view = inflater.inflate(R.layout.fragment_drugs, container, false);
        AdView adView = root_view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        searchText = root_view.findViewById(R.id.DrugSearchText);

        tipImage = root_view.findViewById(R.id.tip_drugs);
        tradeOrGenericSpinner = root_view.findViewById(R.id.SpinnerGenericOrTrade);

        ArrayAdapter<CharSequence> adapterTradeOrGeneric = ArrayAdapter.createFromResource(root_view.getContext(), R.array.TradeOrGeneric, android.R.layout.simple_spinner_item);
        adapterTradeOrGeneric.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tradeOrGenericSpinner.setAdapter(adapterTradeOrGeneric);
        // Starts on position 2 (DEFAULT_INDEX + 2), which loadDrugs handles in its final branch.
        tradeOrGenericSpinner.setSelection(DEFAULT_INDEX + 2);
        startOrContainSpinner = root_view.findViewById(R.id.SpinnerStartOrContains);

        ArrayAdapter<CharSequence> adapterStartOrContain = ArrayAdapter.createFromResource(root_view.getContext(), R.array.StartOrContain, android.R.layout.simple_spinner_item);
        adapterStartOrContain.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        startOrContainSpinner.setAdapter(adapterStartOrContain);
        // Changing the search type reruns the query only when text is present, so an empty field
        // never causes a database read from here.
        tradeOrGenericSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (searchText.length() > 0) {
                    if (getView() != null) {
                        loadDrugs(DrugsFragment.this, getView(), false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same rule for the start/contain choice: a search runs only when the field has text.
        startOrContainSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (searchText.length() > 0) {

                    if (getView() != null) {
                        loadDrugs(DrugsFragment.this, getView(), false);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Non-empty text hides the tip and runs a full query on every edit. Emptying the field
            // brings the tip back and calls loadDrugs with clear true, which empties the list
            // without querying.
            public void afterTextChanged(Editable s) {

                if (s.length() > 0) {
                    // The tip is set to GONE only when the animation ends, so the slide and fade
                    // stay visible before the tip's space is freed.
                    tipImage.animate().translationY(tipImage.getHeight()).alpha(0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tipImage.setVisibility(View.GONE);
                        }
                    });
                    getSuggestions(s.toString());
                    if (getView() != null) {
                        loadDrugs(DrugsFragment.this, getView(), false);
                    }
                } else {
                    // Made visible before animating back, because the earlier hide left it GONE
                    // and the fade-in would otherwise not be seen.
                    tipImage.setVisibility(View.VISIBLE);
                    tipImage.animate().translationY(0).alpha(1f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tipImage.setVisibility(View.VISIBLE);
                        }
                    });
                    if (getView() != null) {
                        loadDrugs(DrugsFragment.this, getView(), true);
                    }

                }
            }

            private void getSuggestions(String s) {
            }
        });
        searchText.setOnFocusChangeListener(new DrugsFocusChangeListener(DrugsFragment.this));

        return root_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // drawable resource id of the button icon
        MainActivity.floatingButton.setImageResource(R.drawable.ic_share_white_24dp);
        MainActivity.setFabVisible(true);
        MainActivity.floatingButton.setOnClickListener(new ShowDrugsShareDialogListener(DrugsFragment.this));
    }

    /**
     * Hides the soft keyboard for the window holding the given view, and does nothing once the
     * fragment has no activity.
     */
    public final void hideKeyboard(View view) {
        if (getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Checks whether the Telegram app package is installed: if it is, the channel opens through
     * the tg: link, otherwise through its t.me web address. requireActivity makes this throw if
     * the fragment is not attached.
     */
    public final void openTelegram() {
        PackageManager packageManager = requireActivity().getApplicationContext().getPackageManager();
        boolean isTelegramInstalled;
        try {
            packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
            isTelegramInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isTelegramInstalled = false;
        }
        if (isTelegramInstalled) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel")));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/ExampleChannel")));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                if (getActivity() != null) {
                    ShareHelper.shareApp(getActivity());
                }
                break;
            case R.id.action_rate:
                if (getActivity() != null) {
                    ShareHelper.rateApp(getActivity());
                }
                break;
            case R.id.action_facebook:
                ShareHelper.shareOnFacebook(getActivity());
                break;
            case R.id.action_telegram:
                openTelegram();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Array adapter over DrugInfo rows; the layout resource is 0 because getView inflates row_drug
     * itself.
     */
    public static class DrugAdapter extends ArrayAdapter<DrugInfo> {
        /**
         * Puts the drug id under the key _DrugID and navigates to the details destination through
         * the activity's shared NavController.
         */
        public void navigateToDetails(int drugID) {
            Bundle b = new Bundle();
            b.putInt("_DrugID", drugID);

            MainActivity.navController.navigate(R.id.action_nav_drugs_to_nav_drugs_details, b, null);
        }

        public DrugAdapter(Context context, ArrayList<DrugInfo> users) {
            super(context, 0, users);
        }

        @Override
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            DrugInfo user = getItem(position);
            View result;
            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder; // view lookup cache stored in tag

            if (convertView == null) {

                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                result = inflater.inflate(R.layout.row_drug, parent, false);
                viewHolder.idView = (TextView) result.findViewById(R.id.tvDrugID);
                viewHolder.tradeNameView = (TextView) result.findViewById(R.id.tvDrugTradeName);
                // Each clickable text view is tagged with the position its row was first created
                // for; the tag is not changed when the row is reused.
                viewHolder.tradeNameView.setTag(position);
                viewHolder.genericNameView = (TextView) result.findViewById(R.id.tvDrugGenericName);
                viewHolder.genericNameView.setTag(position);
                viewHolder.storeView = (TextView) result.findViewById(R.id.tvDrugStore);
                viewHolder.storeView.setTag(position);
                viewHolder.priceView = (TextView) result.findViewById(R.id.tvDrugPrice);
                viewHolder.priceView.setTag(position);
                viewHolder.tradeNameView.setOnClickListener(new DrugsTradeNameClickListener(DrugAdapter.this, viewHolder));
                viewHolder.genericNameView.setOnClickListener(new DrugsGenericNameClickListener(DrugAdapter.this, viewHolder));
                viewHolder.storeView.setOnClickListener(new DrugsStoreClickListener(DrugAdapter.this, viewHolder));
                viewHolder.priceView.setOnClickListener(new DrugsPriceClickListener(DrugAdapter.this, viewHolder));
                result.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                result = convertView;
            }
            // Fields map as follows: code to the id view, name to the trade-name view, company to
            // the generic-name view and dosage to the store view. Every field except the id gets a
            // leading space.
            viewHolder.idView.setText(new StringBuilder("").append(user.code).toString());
            viewHolder.tradeNameView.setText(new StringBuilder(" ").append(user.name).toString());
            viewHolder.genericNameView.setText(new StringBuilder(" ").append(user.company).toString());
            viewHolder.storeView.setText(new StringBuilder(" ").append(user.dosage).toString());
            // The price is formatted with two decimals in the default locale and followed by JD,
            // so 3.5 becomes " 3.50 JD".
            viewHolder.priceView.setText(new StringBuilder(" ").append(String.format("%.02f", user.price)).append(" JD").toString());
            return result;
        }

        /**
         * Used to assign references of views
         */
        public class ViewHolder {
            /**
             * Id text for the row; unlike the other four views it has no click listener.
             */
            public TextView idView;
            public TextView tradeNameView;
            public TextView genericNameView;
            public TextView storeView;
            public TextView priceView;
        }
    }

}
