/*
 * Shows a drug browser screen that narrows drugs through four chained spinners and lists the
 * matches. Picking a system fills the class spinner from DrugInfo, a class fills the subclass
 * spinner, a subclass fills the brand spinner with id and brand pairs, and a brand with a positive
 * id loads matching DrugList rows through DrugAdapter into the ListView. The spinners are fields
 * so each listener can reach the next one, and each query opens its own DatabaseHelper and closes
 * the database after reading. The fragment also takes over the activity's shared floating button
 * for sharing and handles the options menu.
 */
package a.apps.drugs_in_jordan.ui.drug_use;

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
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.drugs.data.DatabaseHelper;
import app.models.DrugInfo;
import app.share.ShareHelper;
import app.ui.druguse.listeners.GenericNameClickListener;
import app.ui.druguse.listeners.PriceClickListener;
import app.ui.druguse.listeners.StoreClickListener;
import app.ui.druguse.listeners.TradeNameClickListener;
import app.ui.druguse.listeners.ShowShareDialogListener;
import app.ui.druguse.listeners.SpinnerItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class DrugUseFragment extends Fragment
{

	/**
	 * Shared between the selection listeners: each listener fills the spinner after its own, so
	 * all four must be looked up before the first adapter is set.
	 */
	public Spinner systemSpinner, classSpinner, subclassSpinner, brandSpinner;

	public AlertDialog dialog;

	/**
	 * Fragments need a public no-argument constructor so the framework can recreate them.
	 */
	public DrugUseFragment()
	{

	}
	
	/**
	 * The floating button is a static field of MainActivity shared by screens, so this screen
	 * resets its icon, visibility and click listener each time it comes to the front.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		FloatingActionButton btn = MainActivity.floatingButton;
		btn.setImageResource(R.drawable.ic_share_white_24dp);
        MainActivity.setFabVisible(true);

        btn.setOnClickListener(new ShowShareDialogListener(this));
	}

	public final void openTelegram()
	{
		Context applicationContext = requireActivity().getApplicationContext();
		PackageManager packageManager = applicationContext.getPackageManager();
		boolean telegramInstalled = true;
		try
		{
			packageManager.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			telegramInstalled = false;
		}
		if(telegramInstalled)
			startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tg://resolve?domain=ExampleMedChannel")));
		else
			startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://t.me/ExampleMedChannel")));
	}

	/**
	 * Builds the layout, loads a banner ad, wires the four spinner listeners, then fills the
	 * system spinner last. That order matters, because the system listener writes into
	 * classSpinner, which must already be looked up when the system adapter triggers a selection.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Without this the fragment receives no onCreateOptionsMenu or onOptionsItemSelected
		// calls.
		setHasOptionsMenu(true);
		View search_root = inflater.inflate(R.layout.fragment_drug_use, container, false);
		AdView adView = search_root.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest(new AdRequest.Builder());

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		systemSpinner = search_root.findViewById(R.id.spinnerDrugSystem);
		systemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{


				@Override
				public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4)
				{
					String item=p1.getItemAtPosition(p3).toString();
					// An entry of "-" leaves the class spinner as it is; any other system reloads
					// it.
					if(!item.equals("-"))
					{
						Context context=getContext();
						SQLiteOpenHelper sd=new DatabaseHelper(App.appContext);
						ArrayList<String> sub_classes=new ArrayList<String>();
						SQLiteDatabase db;
						db = (SQLiteDatabase) sd.getReadableDatabase();
						// DISTINCT with ORDER BY gives each class once, sorted; if no row matches,
						// moveToFirst is false and the class spinner gets an empty list.
						Cursor cursor = db.rawQuery("SELECT DISTINCT Class FROM DrugInfo where (system = ?) ORDER BY Class ASC", new String[]{item});

						if (cursor.moveToFirst()) {
							do {
								sub_classes.add(cursor.getString(0));
							} while (cursor.moveToNext());
						}
						cursor.close();
						db.close();

						ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, sub_classes);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						classSpinner.setAdapter(adapter);
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> p1)
				{

				}

			});
		classSpinner = search_root.findViewById(R.id.spinnerDrugClass);
		classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{


				@Override
				public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4)
				{
					// Unlike the system listener, every class entry is queried, with no
					// placeholder check.
					String item=p1.getItemAtPosition(p3).toString();
					{
						Context context=getContext();
						SQLiteOpenHelper sd=new DatabaseHelper(App.appContext);
						ArrayList<String> sub_classes=new ArrayList<String>();
						SQLiteDatabase db;
						db = (SQLiteDatabase) sd.getReadableDatabase();
						Cursor cursor = db.rawQuery("SELECT DISTINCT SubClass FROM DrugInfo where (Class = ?) ORDER BY SubClass ASC", new String[]{item});

						if (cursor.moveToFirst()) {
							do {
								sub_classes.add(cursor.getString(0));
							} while (cursor.moveToNext());
						}
						cursor.close();
						db.close();

						ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, sub_classes);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						subclassSpinner.setAdapter(adapter);
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> p1)
				{

				}

			});
		subclassSpinner = search_root.findViewById(R.id.spinnerDrugSubclass);
		subclassSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{


				@Override
				public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4)
				{
					String item=p1.getItemAtPosition(p3).toString();
					{
						Context context=getContext();
						SQLiteOpenHelper sd=new DatabaseHelper(App.appContext);
						ArrayList<SpinnerItem> sub_classes=new ArrayList<SpinnerItem>();
						SQLiteDatabase db;
						db = (SQLiteDatabase) sd.getReadableDatabase();
						// Each row keeps its DrugInfo_ID as the SpinnerItem key next to the brand
						// text, so the brand listener can query by id rather than by name.
						Cursor cursor = db.rawQuery("SELECT DISTINCT DrugInfo_ID, brand FROM DrugInfo where (SubClass = ?) ORDER BY brand ASC", new String[]{item});

						if (cursor.moveToFirst()) {
							do {
								sub_classes.add(new SpinnerItem(cursor.getInt(0),cursor.getString(1)));
							} while (cursor.moveToNext());
						}
						cursor.close();
						db.close();

						ArrayAdapter<SpinnerItem> adapter = new ArrayAdapter<SpinnerItem>(context, android.R.layout.simple_spinner_item, sub_classes);
						adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						brandSpinner.setAdapter(adapter);
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> p1)
				{

				}

			});
		brandSpinner = search_root.findViewById(R.id.spinnerDrugBrand);
		brandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
			{


				@Override
				public void onItemSelected(AdapterView<?> p1, View p2, int p3, long p4)
				{
					// Only keys above zero trigger a search; a selection whose key is zero or less
					// leaves the current list unchanged.
					SpinnerItem item=(SpinnerItem)p1.getSelectedItem();
					if(item.key>0)
					{
						View root = getView();
						ArrayList<DrugInfo> arrayOfUsers = new ArrayList<DrugInfo>();
						// Create the adapter to convert the array to views
						DrugAdapter adapter = new DrugAdapter(getContext(), arrayOfUsers);
						// Attach the adapter to a ListView
						ListView listView = root.getRootView().findViewById(R.id.DrugSearchList);
						listView.setAdapter(adapter);

						Context context = root.getContext();
						int[] _ID;
						String[] _TradeName;
						String[] _GenericName;
						String[] _DrugStoreArabic;
						float[] _Price;
						DatabaseHelper sd = new DatabaseHelper(context);
						SQLiteDatabase db;

						try
						{
							// CREATE_IF_NECESSARY creates the file under DatabaseHelper.DB_PATH if
							// absent; the helper is then closed and its readable database is
							// opened for the query.
							sd.database = SQLiteDatabase.openDatabase(DatabaseHelper.DB_PATH + "shibo.db", null, SQLiteDatabase.CREATE_IF_NECESSARY);
							sd.close();
							db = sd.getReadableDatabase();
							// item.key is an int, so for key 12 the filter reads DrugInfo_ID_A =
							// 12 OR DrugInfo_ID_B = 12, matching a drug linked to the brand
							// through either column.
							Cursor cursor = db.rawQuery("SELECT distinct id, TradeName, GenericName, DrugStore_Ar, CurrentPrice FROM DrugList WHERE (DrugInfo_ID_A = " + item.key + ") OR (DrugInfo_ID_B = " + item.key + ")  ORDER by TradeName", null);

							try
							{
								// Rows are first copied into parallel arrays sized to the row
								// count, indexed alike, then turned into DrugInfo objects.
								_ID = new int[cursor.getCount()];
								_TradeName = new String[cursor.getCount()];
								_GenericName = new String[cursor.getCount()];
								_DrugStoreArabic = new String[cursor.getCount()];
								_Price = new float[cursor.getCount()];

								for (int i = 0; i < cursor.getCount(); i++)
								{
									cursor.moveToPosition(i);
									_ID[i] = cursor.getInt(0);
									_TradeName[i] = cursor.getString(1);
									_GenericName[i] = cursor.getString(2);
									_DrugStoreArabic[i] = cursor.getString(3);
									_Price[i] = cursor.getFloat(4);
								}
								if (cursor.getCount() > 0)
								{
									for (int i = 0; i < cursor.getCount(); i++)
									{
										DrugInfo info = new DrugInfo(_ID[i], _TradeName[i], _GenericName[i], _DrugStoreArabic[i], _Price[i]);
										adapter.add(info);
									}
								}
								else
								{
									// With no matching rows the adapter is cleared, leaving the
									// list blank.
									adapter.clear();
								}
							}
							finally
							{
								// The finally block closes the cursor and database even when
								// reading a row throws.
								if (cursor != null)
								{
									cursor.close();
								}
								db.close();
							}
						}

						catch (SQLException mSQLException)
						{
							// The SQLException is passed on unchanged to the caller of the
							// listener.
							throw mSQLException;

						}
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> p1)
				{

				}

			});

		// Fills the system spinner once the view is built; setting its adapter starts the cascade
		// down through the other spinners.
		SQLiteOpenHelper sd=new DatabaseHelper(App.appContext);
		ArrayList<String> systems=new ArrayList<String>();
		SQLiteDatabase db = sd.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT DISTINCT system FROM DrugInfo ORDER BY System ASC",null);

		if (cursor.moveToFirst()) {
			do {
				systems.add(cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, systems);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		systemSpinner.setAdapter(adapter);

		return search_root;
	}




	@Override
	public boolean onOptionsItemSelected(MenuItem menu)
	{
		// Whatever item is handled, the result of the superclass call is returned.
		switch(menu.getItemId())
		{
			case R.id.action_telegram:
				openTelegram();
				break;
			case R.id.action_rate:
				if(getActivity() != null)
				ShareHelper.rateApp(getActivity());
				break;
			case R.id.action_share:
				if(getActivity() != null)
				ShareHelper.shareApp(getActivity());
				break;
			case R.id.action_facebook:
				ShareHelper.shareOnFacebook(getActivity());
				break;
		}
		return super.onOptionsItemSelected(menu);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first means the menu shows only the entries from R.menu.main, not items added
		// earlier.
		menu.clear();
		inflater.inflate(R.menu.main, menu);

	}






	
    /**
     * Passes 0 as the layout resource because getView inflates R.layout.row_drug itself.
     */
    public static class DrugAdapter extends ArrayAdapter<DrugInfo> {
        public DrugAdapter(Context context, ArrayList<DrugInfo> users) {
            super(context, 0, users);
        }
		


        /**
         * Puts the id in a Bundle under "_DrugID" and navigates to the drug details screen through
         * MainActivity's shared navController.
         */
        public void openDrugDetails(int id)
		{
			Bundle b=new Bundle();
			b.putInt("_DrugID", id);
			MainActivity.navController.navigate(R.id.action_nav_drug_use_to_nav_drugs_details, b, null);
		}

        /**
         * Recycles row views: a new row is inflated and its text views and click listeners are set
         * up once, with the ViewHolder stored as the row's tag; a reused row gets its holder back
         * from that tag.
         */
        @SuppressLint({"SetTextI18n", "DefaultLocale"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
		{
			// Get the data item for this position
			DrugInfo dr = getItem(position);

			ViewHolder viewHolder; // view lookup cache stored in tag
			if (convertView == null) {
				viewHolder = new ViewHolder();
				LayoutInflater inflater = LayoutInflater.from(getContext());
				convertView = inflater.inflate(R.layout.row_drug, parent, false);
				viewHolder.idView = (TextView) convertView.findViewById(R.id.tvDrugID);
				viewHolder.tradeNameView = (TextView) convertView.findViewById(R.id.tvDrugTradeName);
            	viewHolder.tradeNameView.setTag(position);
				viewHolder.genericNameView = (TextView) convertView.findViewById(R.id.tvDrugGenericName);
				viewHolder.genericNameView.setTag(position);
				viewHolder.storeView = (TextView) convertView.findViewById(R.id.tvDrugStore);
				viewHolder.storeView.setTag(position);
				viewHolder.priceView = (TextView) convertView.findViewById(R.id.tvDrugPrice);
				viewHolder.priceView.setTag(position);

				// Each listener gets this adapter and the row's holder, so one listener set serves
				// whatever drug the recycled row later shows.
				viewHolder.tradeNameView.setOnClickListener(new TradeNameClickListener(this, viewHolder));
				viewHolder.genericNameView.setOnClickListener(new GenericNameClickListener(this, viewHolder));
				viewHolder.storeView.setOnClickListener(new StoreClickListener(this, viewHolder));
				viewHolder.priceView.setOnClickListener(new PriceClickListener(this, viewHolder));

				convertView.setTag(viewHolder);
			}

			else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Lookup view for data population
			viewHolder.idView.setText("" + dr.code);
			viewHolder.tradeNameView.setText(" " + dr.name);
			viewHolder.genericNameView.setText(" " + dr.company);
			viewHolder.storeView.setText(" " + dr.dosage);
			// Formats with two decimals in the default locale, so a price of 3.5 shows as " 3.50
			// JD", with the locale's decimal separator.
			viewHolder.priceView.setText(" " + String.format("%.02f", dr.price) + " JD");
			// Return the completed view to render on screen
			return convertView;
		}
		/**
		 * Holds a row's five text views so a recycled row needs no further findViewById lookups.
		 */
		public class ViewHolder
		{
			public TextView idView;
			public TextView tradeNameView;
			public TextView genericNameView;
			public TextView priceView;
			public TextView storeView;

		}
    }


}
