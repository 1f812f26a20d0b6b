/*
 * Looks up a drug by a barcode, either scanned with the camera or typed in, and fills this
 * fragment's detail views from the DrugList table of a local SQLite database. onCreateView binds
 * the views once and wires the scan and search buttons. The search button calls showDrugByBarcode
 * directly, and a scan reaches it through onActivityResult. That method reads the first matching
 * row, shows or hides each ingredient row and the second-ingredient tab, then calls
 * showSimilarDrugs and showActiveDetails to fill the similar-drugs list and the ingredient detail
 * fields. The view fields are shared state reused by every lookup, so each lookup must set
 * visibility both ways rather than only showing things. The options menu and the activity's shared
 * floating button add channel, rating and sharing actions.
 */
package a.apps.drugs_in_jordan.ui.barcode;

import a.apps.drugs_in_jordan.App;
import a.apps.drugs_in_jordan.MainActivity;

import ammanify.apps.drugs_in_jordan.R;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.drugs.data.DrugQueries;
import app.models.DrugInfo;
import app.barcode.listeners.BarCodeMoreOptionsListener;
import app.barcode.listeners.BarCodeNoOpListener;
import app.barcode.listeners.BarCodeNoOpListenerFour;
import app.barcode.listeners.BarCodeNoOpListenerThree;
import app.barcode.listeners.BarCodeNoOpListenerTwo;
import app.barcode.listeners.BarCodeShowTabListener;
import app.barcode.listeners.BarCodeTabAListener;
import app.barcode.listeners.BarCodeTabBListener;
import app.share.ShareHelper;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nhaarman.listviewanimations.BaseAdapterDecorator;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;

import java.util.ArrayList;

/**
 * The public fields hold views bound in onCreateView and reused by every later lookup. They are
 * null until onCreateView has run, so no lookup method may run before it.
 */
public class BarCodeReader extends Fragment {

    public AlertDialog dialog;
    public ImageView tipDrugsImage;
    /**
     * Each of the three lookup methods replaces this with a newly constructed and opened helper,
     * and the last one opened stays here.
     */
    public DrugQueries databaseHelper;

    public EditText barcodeResultEdit;

    public LinearLayout drugInfoLayout;
    public TextView noResultFoundText;
    public TextView drugIdText, tradeNameText, priceText, storeText, genericAConcText, genericAText;
    public TextView genericBConcText, genericBText, genericCConcText, genericCText, genericDConcText, genericDText, genericEConcText, genericEText;
    public TextView packageText, descAText, descBText;
    public TextView manufacturerText, countryText;

    public Button activeAButton, activeBButton, similarButton;
    public ScrollView componentsScrollView;

    public TextView activeBrandText, activeSystemText, activeClassText, activeSubClassText;
    public TextView activeGenericNamesText, activeMoaText, activeIndicationsText;
    public TextView activeContraindicationsText, activeAdverseReactionsText;
    public TextView activeDosageText, activeAdministrationText;
    public TextView activeConsiderationText, activeCounselingText, activeImportantPointsText;

    /**
     * Drug info ids read from the matched row. B also decides whether the second-ingredient button
     * appears, and both are shown as description text.
     */
    public String drugInfoIdA, drugInfoIdB;
    public LinearLayout similarDrugsLayout;
    public LinearLayout genericBGroup, genericCGroup, genericDGroup, genericEGroup;

    /**
     * Serves as zero in several roles: the empty-cursor test, the first row position, the first
     * column index and the keyboard-hide flags.
     */
    public static final int INITIAL_FLAG = 0;

    /**
     * Runs the barcode query and, when at least one row matches, fills the detail views from the
     * first row only. With no row, it hides the details and shows the no-result text. The view
     * argument supplies the database context and, through its root, the similar-drugs list. The
     * cursor is closed in finally even if a view update throws.
     */
    @SuppressLint("SetTextI18n")
    public final void showDrugByBarcode(final View view, String strCode) {
        databaseHelper = new DrugQueries(view.getContext());
        databaseHelper.open();

        final String sqlQuery = constructSqlQuery();
        // The barcode is bound as an argument so scanned text cannot alter the query
        Cursor drugsCursor = databaseHelper.sqLiteDatabase.rawQuery(sqlQuery, new String[]{strCode});

        try {
            strCode = strCode.substring(0, Math.min(strCode.length(), 30));
            // DISTINCT only merges identical rows, so different drugs sharing one barcode still
            // give several rows, and only the one at position 0 is shown.
            if (drugsCursor.getCount() > INITIAL_FLAG) {
                drugsCursor.moveToPosition(INITIAL_FLAG);
                // Indices follow the select list in constructSqlQuery, counted from zero: 0 is id,
                // 1 TradeName, 3 CurrentPrice and 4 DrugStore_Ar.
                final int id = drugsCursor.getInt(0);
                final String trade2Name = drugsCursor.getString(1);
                final String price2 = drugsCursor.getString(3);
                final String store2 = drugsCursor.getString(4);

                final String generic2AConc = drugsCursor.getString(6);
                final String generic2AValue = drugsCursor.getString(7);
                final String generic2BConc = drugsCursor.getString(8);
                final String generic2BValue = drugsCursor.getString(9);
                final String generic2CConc = drugsCursor.getString(10);
                final String generic2CValue = drugsCursor.getString(11);
                final String generic2DConc = drugsCursor.getString(12);
                final String generic2DValue = drugsCursor.getString(13);
                // For ingredient E the concentration is at index 20 and the name at 19. This is
                // the reverse of A to D because the select list names Generic_Else before
                // Generic_Else_Con.
                final String generic2EConc = drugsCursor.getString(20);
                final String generic2EValue = drugsCursor.getString(19);

                // Index 14 is the second DRG_FILLING entry in the select list.
                final String package2 = drugsCursor.getString(14);
                drugInfoIdA = drugsCursor.getString(15);
                drugInfoIdB = drugsCursor.getString(16);
                final String manufacturer = drugsCursor.getString(17);
                final String country = drugsCursor.getString(18);

                // Set visible here because an earlier lookup with no match leaves the layout
                // hidden and the message shown.
                drugInfoLayout.setVisibility(View.VISIBLE);
                noResultFoundText.setVisibility(View.GONE);

                // Appending turns the int into text. A bare int passed to setText would be taken
                // as a string resource id.
                drugIdText.setText(id + "");
                // Concatenation turns a null column into the literal text null. The package,
                // description, manufacturer and country fields below are passed directly, so a
                // null there leaves the view empty.
                tradeNameText.setText(trade2Name + "");
                // The price gets a currency suffix and a fixed note appended to the raw column
                // text, with no number formatting.
                priceText.setText(price2 + " JD - last update DEC 2020");
                storeText.setText(store2 + "");

                genericAConcText.setText(generic2AConc + "");
                genericAText.setText(generic2AValue + "");
                genericBConcText.setText(generic2BConc + "");
                genericBText.setText(generic2BValue + "");
                genericCConcText.setText(generic2CConc + "");
                genericCText.setText(generic2CValue + "");
                genericDConcText.setText(generic2DConc + "");
                genericDText.setText(generic2DValue + "");
                genericEConcText.setText(generic2EConc + "");
                genericEText.setText(generic2EValue + "");

                // Package text is set from whatever column 14 holds.
                packageText.setText(package2);
                descAText.setText(drugInfoIdA);
                descBText.setText(drugInfoIdB);

                manufacturerText.setText(manufacturer);
                countryText.setText(country);

                // A null concentration hides that ingredient's whole row, any other shows it again,
                // as the views are reused for every lookup. Ingredient A has no group and is always shown.
                if (generic2EConc == null) {
                    genericEGroup.setVisibility(View.GONE);
                } else {
                    genericEGroup.setVisibility(View.VISIBLE);
                }
                if (generic2DConc == null) {
                    genericDGroup.setVisibility(View.GONE);
                } else {
                    genericDGroup.setVisibility(View.VISIBLE);
                }
                if (generic2CConc == null) {
                    genericCGroup.setVisibility(View.GONE);
                } else {
                    genericCGroup.setVisibility(View.VISIBLE);
                }
                if (generic2BConc == null) {
                    genericBGroup.setVisibility(View.GONE);
                } else {
                    genericBGroup.setVisibility(View.VISIBLE);
                }

                // A B id of null, -1 or 0 all count as having no second ingredient record. For
                // example, 0 hides the B button and relabels A as covering all ingredients.
                if (drugInfoIdB != null && !drugInfoIdB.equals("-1") && !drugInfoIdB.equals("0")) {
                    activeBButton.setVisibility(View.VISIBLE);
                    // Widths are 0 with weights, so the row's space is split by weight. If the
                    // sibling buttons each weigh 1, three visible buttons get a third each, and
                    // with B gone a weight of 2 gives the similar button two thirds.
                    final LinearLayout.LayoutParams paramsA = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    similarButton.setLayoutParams(paramsA);
                    activeAButton.setText("Ingredient 1");
                } else {
                    activeBButton.setVisibility(View.GONE);
                    final LinearLayout.LayoutParams paramsB = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f);
                    similarButton.setLayoutParams(paramsB);
                    activeAButton.setText("Ingredients");
                }

                // Only the A to D generic names go to the similar-drugs query, so ingredient E
                // plays no part in matching.
                showSimilarDrugs(view, generic2AValue, generic2BValue, generic2CValue, generic2DValue, id);
                // Read as an integer column, so a null or non-numeric id gives 0, which matches no record.
                showActiveDetails(view, drugsCursor.getInt(15));

                // Hidden after both sections are filled, so the ingredient details show first. The
                // tab listeners below are rebuilt on every successful lookup, each constructed
                // with this fragment.
                similarDrugsLayout.setVisibility(View.GONE);

                activeAButton.setOnClickListener(new BarCodeTabAListener(this));
                activeBButton.setOnClickListener(new BarCodeTabBListener(this));
                similarButton.setOnClickListener(new BarCodeShowTabListener(this));

            } else {
                // Only the outer layout is hidden, and the similar list and ingredient fields keep
                // the contents of the previous match.
                drugInfoLayout.setVisibility(View.GONE);
                noResultFoundText.setVisibility(View.VISIBLE);
            }
        } finally {
            drugsCursor.close();
        }
    }

    /**
     * Builds a fixed 21-column select against DrugList with one placeholder for the barcode. The
     * column order is a contract with the index reads in showDrugByBarcode, so inserting or moving
     * a column shifts every read after it. DRG_FILLING appears twice, at positions 5 and 14.
     */
    private String constructSqlQuery() {
        return "SELECT distinct id, " +
                "TradeName, " +
                "Barcode, " +
                "CurrentPrice, " +
                "DrugStore_Ar, " +
                "DRG_FILLING, " +
                "Generic_A_Con, " +
                "Generic_A, " +
                "Generic_B_Con, " +
                "Generic_B, " +
                "Generic_C_Con, " +
                "Generic_C, " +
                "Generic_D_Con, " +
                "Generic_D, " +
                "DRG_FILLING, " +
                "DrugInfo_ID_A, " +
                "DrugInfo_ID_B, " +
                "Factory, " +
                "Factory_Country_En, " +
                "Generic_Else, " +
                "Generic_Else_Con " +
                "FROM DrugList " +
                "WHERE Barcode = ?";
    }

    /**
     * Checks whether the Telegram package is installed, treating NameNotFoundException as absent.
     * If it is installed, the app's own deep link opens the channel; otherwise the web link goes
     * to any handler of it. requireActivity throws if the fragment is not attached.
     */
    public final void openTelegram() {
        final PackageManager pm = requireActivity().getApplicationContext().getPackageManager();
        boolean isAppInstalled;
        try {
            pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }

        if (isAppInstalled) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel")));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setData(Uri.parse("https://t.me/ExampleChannel")));
        }
    }

    /**
     * The scanned text is written into the edit field as well as looked up, so a later search
     * press reuses it.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results with this request code are treated as scans; any other code leaves result
        // null, and the method then does nothing. A result that is not OK carries no scan
        // contents, which ends up in the cancelled branch below.
        final IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if (result != null) {
            final String contents = result.getContents();
            if (contents == null) {
                barcodeResultEdit.setText("Cancelled by User");
            } else {
                barcodeResultEdit.setText(contents);
                // getView is null once the fragment's view is gone. The text is still set, but no
                // lookup runs.
                if (getView() != null) {
                    showDrugByBarcode(getView(), result.getContents());
                }
            }
        }
    }

    /**
     * Called because onCreateView sets setHasOptionsMenu. Clearing first removes items already in
     * the menu, so only this fragment's entries show.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();

        inflater.inflate(R.menu.main, menu);
    }

    /**
     * Runs on every return to this fragment, so the activity's shared floating button gets this
     * screen's icon and listener back, whatever set them before.
     */
    @Override
    public void onResume() {
        super.onResume();

        // region Floating Button Utils
        MainActivity.floatingButton.setImageResource(R.drawable.ic_more);
        MainActivity.setFabVisible(true);

        MainActivity.floatingButton.setOnClickListener(new BarCodeMoreOptionsListener(this));
        // endregion Floating Button Utils
    }

    /**
     * Fills the ingredient detail views from the first row the info query returns for id2. Columns
     * 1 to 14 map in order, and column 0 is not shown. With no row, the views keep their previous
     * text and the cursor is still closed.
     */
    public final void showActiveDetails(final View view, final int id2) {
        databaseHelper = new DrugQueries(view.getContext());
        databaseHelper.open();

        Cursor activeCursor = databaseHelper.queryDrugInfo(id2);

        try {
            if (activeCursor.getCount() > INITIAL_FLAG) {
                activeCursor.moveToPosition(INITIAL_FLAG);

                activeBrandText.setText(activeCursor.getString(1));
                activeSystemText.setText(activeCursor.getString(2));
                activeClassText.setText(activeCursor.getString(3));
                activeSubClassText.setText(activeCursor.getString(4));
                activeGenericNamesText.setText(activeCursor.getString(5));
                activeMoaText.setText(activeCursor.getString(6));
                activeIndicationsText.setText(activeCursor.getString(7));
                activeContraindicationsText.setText(activeCursor.getString(8));
                activeAdverseReactionsText.setText(activeCursor.getString(9));
                activeDosageText.setText(activeCursor.getString(10));
                activeAdministrationText.setText(activeCursor.getString(11));
                activeConsiderationText.setText(activeCursor.getString(12));
                activeCounselingText.setText(activeCursor.getString(13));
                activeImportantPointsText.setText(activeCursor.getString(14));
            }

        } finally {
            activeCursor.close();
        }
    }

    /**
     * Lists drugs sharing the given generic names in the SimilarDrugs list. Each call builds a
     * fresh empty adapter and fade-in decorator that replace the ones from the last lookup.
     */
    public final void showSimilarDrugs(final View view, final String genericAV, final String genericBV, final String genericCV, final String genericDV, final int id1) {
        final ArrayList<DrugInfo> drugList = new ArrayList<>();
        final ArrayAdapter<DrugInfo> adapter;
        adapter = new DrugListAdapter(getContext(), drugList);
        final BaseAdapterDecorator animationAdapter = new AlphaInAnimationAdapter(adapter);

        // The passed view may be the clicked search button or the fragment's own view. Going to
        // the window root lets the list be found from either.
        final View rootLayout = view.getRootView();
        final ListView listView = rootLayout.findViewById(R.id.SimilarDrugs);
        // The decorator is given its list view before becoming that list's adapter, as it animates
        // rows through that list.
        animationAdapter.setAbsListView(listView);
        listView.setAdapter(animationAdapter);

        databaseHelper = new DrugQueries(view.getContext());
        databaseHelper.open();

        // Select items from the database
        Cursor drugNamesCursor = databaseHelper.queryDrugsByGenerics(genericAV, genericBV, genericCV, genericDV);

        try {
            // Rows are first copied into parallel arrays sized by the cursor count. For example,
            // three matches fill indices 0 to 2 of each array, and then three DrugInfo items are
            // added.
            final int[] ids = new int[drugNamesCursor.getCount()];
            final String[] nameEngs = new String[drugNamesCursor.getCount()];
            final String[] companyNames = new String[drugNamesCursor.getCount()];
            final String[] packages = new String[drugNamesCursor.getCount()];
            final float[] prices = new float[drugNamesCursor.getCount()];

            for (int index = INITIAL_FLAG; index < drugNamesCursor.getCount(); index++) {
                drugNamesCursor.moveToPosition(index);
                // Columns are read as 0 id, 1 name, 2 company, 3 package and 4 price, in the order
                // the DrugInfo constructor takes them.
                ids[index] = drugNamesCursor.getInt(INITIAL_FLAG);
                nameEngs[index] = drugNamesCursor.getString(1);
                companyNames[index] = drugNamesCursor.getString(2);
                packages[index] = drugNamesCursor.getString(3);
                prices[index] = drugNamesCursor.getFloat(4);
            }

            if (drugNamesCursor.getCount() > INITIAL_FLAG) {
                for (int i = INITIAL_FLAG; i < drugNamesCursor.getCount(); i++) {
                    // ArrayAdapter.add notifies the list on each call by default, so each added
                    // item reaches the list.
                    adapter.add(new DrugInfo(ids[i], nameEngs[i], companyNames[i], packages[i], prices[i]));
                }

            } else {
                adapter.clear();
            }

        } finally {
            drugNamesCursor.close();
        }
    }

    /**
     * Inflates the layout and binds the views, with the detail layout and no-result text both
     * hidden so neither appears before the first lookup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        final View rootView = inflater.inflate(R.layout.fragment_barcode, container, false);

        // region Initializing Views
        tipDrugsImage = rootView.findViewById(R.id.tip_drugs);

        drugInfoLayout = rootView.findViewById(R.id.DrugInfo);
        drugInfoLayout.setVisibility(View.GONE);

        noResultFoundText = rootView.findViewById(R.id.NoResultFound);
        noResultFoundText.setVisibility(View.GONE);

        drugIdText = rootView.findViewById(R.id.tvDrugID);
        tradeNameText = rootView.findViewById(R.id.tvDrugTradeName);
        priceText = rootView.findViewById(R.id.tvDrugPrice);
        storeText = rootView.findViewById(R.id.tvDrugStore);
        genericAConcText = rootView.findViewById(R.id.tvDrugGenericName_A_Conc);
        genericAText = rootView.findViewById(R.id.tvDrugGenericName_A);
        genericBConcText = rootView.findViewById(R.id.tvDrugGenericName_B_Conc);
        genericBText = rootView.findViewById(R.id.tvDrugGenericName_B);
        genericCConcText = rootView.findViewById(R.id.tvDrugGenericName_C_Conc);
        genericCText = rootView.findViewById(R.id.tvDrugGenericName_C);
        genericDConcText = rootView.findViewById(R.id.tvDrugGenericName_D_Conc);
        genericDText = rootView.findViewById(R.id.tvDrugGenericName_D);
        genericEConcText = rootView.findViewById(R.id.tvDrugGenericName_E_Conc);
        genericEText = rootView.findViewById(R.id.tvDrugGenericName_E);
        packageText = rootView.findViewById(R.id.tvDrugPackage);
        descAText = rootView.findViewById(R.id.tvDrugDesc_A);
        descBText = rootView.findViewById(R.id.tvDrugDesc_B);

        activeAButton = rootView.findViewById(R.id.btnActiveA);
        activeBButton = rootView.findViewById(R.id.btnActiveB);
        similarButton = rootView.findViewById(R.id.btnSimilar);

        manufacturerText = rootView.findViewById(R.id.tvDrugManufacturer);
        countryText = rootView.findViewById(R.id.tvDrugCountry);
        genericBGroup = rootView.findViewById(R.id.tvDrugGenericName_B_Group);
        genericCGroup = rootView.findViewById(R.id.tvDrugGenericName_C_Group);
        genericDGroup = rootView.findViewById(R.id.tvDrugGenericName_D_Group);
        genericEGroup = rootView.findViewById(R.id.tvDrugGenericName_E_Group);

        activeBrandText = rootView.findViewById(R.id.tvActiveBrand);
        activeSystemText = rootView.findViewById(R.id.tvActiveSystem);
        activeClassText = rootView.findViewById(R.id.tvActiveClass);
        activeSubClassText = rootView.findViewById(R.id.tvActiveSubClass);
        activeGenericNamesText = rootView.findViewById(R.id.tvActiveGenericNames);
        activeMoaText = rootView.findViewById(R.id.tvActiveMOA);
        activeIndicationsText = rootView.findViewById(R.id.tvActiveIndications);
        activeContraindicationsText = rootView.findViewById(R.id.tvActiveContraindications);
        activeAdverseReactionsText = rootView.findViewById(R.id.tvActiveAdverseReactions);
        activeDosageText = rootView.findViewById(R.id.tvActiveDosage);
        activeAdministrationText = rootView.findViewById(R.id.tvActiveAdministration);
        activeConsiderationText = rootView.findViewById(R.id.tvActiveSpecificConsideration);
        activeCounselingText = rootView.findViewById(R.id.tvActiveCounseling);
        activeImportantPointsText = rootView.findViewById(R.id.tvActiveImportantPoints);

        similarDrugsLayout = rootView.findViewById(R.id.layoutSimilarDrugs);
        componentsScrollView = rootView.findViewById(R.id.layoutComponents);

        activeAButton = rootView.findViewById(R.id.btnActiveA);
        activeBButton = rootView.findViewById(R.id.btnActiveB);
        similarButton = rootView.findViewById(R.id.btnSimilar);
        // endregion Initializing Views

        barcodeResultEdit = rootView.findViewById(R.id.txtBarcodeResult);
        final Button startBarcode = rootView.findViewById(R.id.btnStartBarcode);
        final Button searchButton = rootView.findViewById(R.id.btnBCSearch);

        // Without camera permission, this tap only requests it, with request code 0, and starts no
        // scan. The user taps again once permission is granted.
        startBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (ContextCompat.checkSelfPermission(App.appContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    if (getActivity() != null) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 0);
                    }

                } else {
                    // A 50 ms fade hides the tip image, which is removed from the layout only when
                    // the animation ends.
                    tipDrugsImage.animate().alpha(0.0f).setDuration(50).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tipDrugsImage.setVisibility(View.GONE);
                        }
                    });

                    // The scan is started from this fragment so the result comes back to onActivityResult
                    final IntentIntegrator integrator = IntentIntegrator.forSupportFragment(BarCodeReader.this);
                    // Limits decoding to one-dimensional formats, so two-dimensional codes are not
                    // read.
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES);
                    integrator.addExtra("PROMPT_MESSAGE", "Scan a barcode");
                    integrator.addExtra("SCAN_CAMERA_ID", 0);
                    integrator.addExtra("BEEP_ENABLED", false);
                    integrator.addExtra("SCAN_ORIENTATION_LOCKED", false);

                    // The scan intent falls back to CaptureActivity when no capture activity was set.
                    final Intent intent = integrator.createScanIntent();
                    // IntentIntegrator.REQUEST_CODE is the code parseActivityResult accepts, so
                    // the result is handled in onActivityResult above.
                    startActivityForResult(intent, IntentIntegrator.REQUEST_CODE);
                }
            }
        });

        // Searches for the typed barcode. Unlike a scan, it first forces the result sections
        // visible, and then lets the lookup decide what stays shown.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String strCode = barcodeResultEdit.getText().toString();

                // Accepts only ASCII digits, at least three of them: 123 searches, while 12 or 12a
                // does not. A rejected entry still gets selected below.
                if (strCode.matches("[0-9]+") && strCode.length() > 2) {
                    tipDrugsImage.animate().translationY(tipDrugsImage.getHeight()).alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            tipDrugsImage.setVisibility(View.GONE);
                        }
                    });
                    // These are made visible before the lookup, which then hides the details on no
                    // match and hides the similar list and possibly the B button on a match.
                    drugInfoLayout.setVisibility(View.VISIBLE);
                    similarDrugsLayout.setVisibility(View.VISIBLE);
                    componentsScrollView.setVisibility(View.VISIBLE);
                    activeBButton.setVisibility(View.VISIBLE);
                    showDrugByBarcode(view, strCode.replace(" ", ""));

                    if (getActivity() != null) {
                        InputMethodManager inputMethodManager =
                                (InputMethodManager) getActivity().getSystemService(
                                        Activity.INPUT_METHOD_SERVICE);


                        // The clicked button's window token identifies the window whose soft
                        // keyboard is dismissed.
                        inputMethodManager.hideSoftInputFromWindow(
                                view.getWindowToken(), INITIAL_FLAG);
                    }
                }
                // Runs whether or not a search happened, so the next typing replaces the whole
                // entry.
                barcodeResultEdit.selectAll();
            }
        });
        return rootView;
    }

    /**
     * Passing 0 as the layout resource works only because getView inflates row_drug itself and
     * never falls back to ArrayAdapter's default view.
     */
    public static class DrugListAdapter extends ArrayAdapter<DrugInfo> {
        public DrugListAdapter(Context context, ArrayList<DrugInfo> users) {
            super(context, 0, users);
        }

        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder;
            DrugInfo drugInfo = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.row_drug, parent, false);
                viewHolder.idText = convertView.findViewById(R.id.tvDrugID);
                viewHolder.tradeNameText = convertView.findViewById(R.id.tvDrugTradeName);
                // Position tags are set only when a row is first inflated, so a reused row keeps
                // the position it was created for.
                viewHolder.tradeNameText.setTag(position);
                viewHolder.genericText = convertView.findViewById(R.id.tvDrugGenericName);
                viewHolder.genericText.setTag(position);
                viewHolder.storeText = convertView.findViewById(R.id.tvDrugStore);
                viewHolder.storeText.setTag(position);
                viewHolder.priceText = convertView.findViewById(R.id.tvDrugPrice);
                viewHolder.priceText.setTag(position);

                // The same listener instances are shared by every row.
                viewHolder.tradeNameText.setOnClickListener(BarCodeNoOpListenerTwo.INSTANCE);
                viewHolder.genericText.setOnClickListener(BarCodeNoOpListenerFour.INSTANCE);
                viewHolder.storeText.setOnClickListener(BarCodeNoOpListener.INSTANCE);
                viewHolder.priceText.setOnClickListener(BarCodeNoOpListenerThree.INSTANCE);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Populate the data into the template view using the data object
            viewHolder.idText.setText("" + drugInfo.code);
            // The five views receive code, name, company, dosage and price in that order, each but
            // the first with a leading space.
            viewHolder.tradeNameText.setText(" " + drugInfo.name);

            viewHolder.genericText.setText(" " + drugInfo.company);

            viewHolder.storeText.setText(" " + drugInfo.dosage);

            // Two decimal places in the device's default locale: a price of 3.5 shows as 3.50
            // followed by the currency.
            viewHolder.priceText.setText(" " + String.format("%.02f", drugInfo.price) + " JD");
            // Return the completed view to render on screen
            return convertView;
        }

        // View lookup cache
        public static class ViewHolder {
            public TextView idText;
            public TextView tradeNameText;
            public TextView genericText;
            public TextView storeText;
            public TextView priceText;
        }
    }

    /**
     * Dispatches the four menu actions by item id and returns the superclass result whether or not
     * an item matched.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_telegram) {
            openTelegram();
        } else if (id == R.id.action_rate) {
            if (getActivity() != null) {
                ShareHelper.rateApp(getActivity());
            }

        } else if (id == R.id.action_share) {
            if (getActivity() != null) {
                ShareHelper.shareApp(getActivity());
            }

        } else if (id == R.id.action_facebook) {
            ShareHelper.shareOnFacebook(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }
}
