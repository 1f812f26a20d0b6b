/*
 * Builds the home screen: a grid of cards under a header that fades and shrinks as the grid
 * scrolls. onCreateView pairs each title in R.array.array_home with the icon at the same index in
 * DrugConfig.drugIcons. It then picks one of two grid setups by the value
 * MainActivity.packageNameChecksum returns, wires the header through setupHeader and schedules
 * delayed tasks with the current time. The options menu and the shared MainActivity.floatingButton
 * lead to Telegram, rating and sharing actions.
 */
package a.apps.drugs_in_jordan.ui.home;

import a.apps.drugs_in_jordan.App;
import a.apps.drugs_in_jordan.MainActivity;

import ammanify.apps.drugs_in_jordan.R;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.drugs.DrugConfig;
import app.share.ShareHelper;
import app.home.listeners.CellClickRunnable;
import app.home.listeners.CellClickTask;
import app.home.listeners.CellSpanSizeLookup;
import app.home.listeners.HeaderSpanSizeLookup;
import app.home.listeners.ShareDialogOpener;
import app.home.grid.HomeGridAdapter;
import app.home.model.HomeCell;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;

import app.clock.ClockImageView;

public class HomeFragment extends Fragment {
	public RelativeLayout headerLayout;
	public View headerTopView;
	/**
	 * headerMaxHeight is the header top view's height in pixels at scroll offset 0; headerHeight
	 * starts 20 below it and is recomputed on each scroll.
	 */
	public int headerMaxHeight = 70;
	public int headerHeight = headerMaxHeight - 20;

	public static final int INITIAL_VALUE = 0;
	/**
	 * Running sum of every dy reported to the scroll listener; scrolling back up subtracts, so the
	 * header regrows.
	 */
	public int scrollOffset = INITIAL_VALUE;
	public float headerAlpha;
	public ArrayList<HomeCell> cards;
	public RelativeLayout.LayoutParams headerParams;
	public ClockImageView clockView;
	public AlertDialog dialog;

	public HomeFragment() {
	}

	public final void openTelegram() {
		PackageManager pm = requireActivity().getApplicationContext().getPackageManager();
		boolean appInstalled;
		try {
			pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
			appInstalled = true;
		}
		catch (PackageManager.NameNotFoundException e) {
			appInstalled = false;
		}

		if (appInstalled) {
			Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse("tg://resolve?domain=ExampleChannel"));
			startActivity(telegram);
		}
		else {
			startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://t.me/ExampleChannel")));
		}
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if(itemId == R.id.action_telegram) {
			openTelegram();
		}
		else if(itemId == R.id.action_rate) {
			if(this.getActivity() != null) {
				ShareHelper.rateApp(this.getActivity());
			}
		}
		else if(itemId == R.id.action_share) {
			if(this.getActivity() != null) {
				ShareHelper.shareApp(this.getActivity());
			}
		}
		else if(itemId == R.id.action_facebook){
			ShareHelper.shareOnFacebook(this.getActivity());
		}
		// Handled items still fall through to the superclass, so the value returned is the
		// superclass's, not true.
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first drops items already in the menu, so only R.menu.main is shown for this
		// fragment.
		menu.clear();
		inflater.inflate(R.menu.main, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		this.setHasOptionsMenu(true);
		View root = inflater.inflate(R.layout.fragment_home, container, false);
		cards = new ArrayList<>();
		String[] titles = this.requireActivity().getResources().getStringArray(R.array.array_home);
		int titleCount = titles.length;

		// Titles and drugIcons are matched by index, so R.array.array_home must not have more
		// entries than drugIcons (seven), or the lookup throws ArrayIndexOutOfBoundsException.
		for(int index = 0; index < titleCount; ++index) {
			HomeCell cell = new HomeCell(ContextCompat.getColor(App.appContext, R.color._backgroundCardColor), ContextCompat.getColor(App.appContext, R.color._lineColor), titles[index], DrugConfig.drugIcons[index]);
			this.cards.add(cell);
		}

		int checksum = MainActivity.packageNameChecksum();
		FloatingActionButton fab = MainActivity.floatingButton;
		RecyclerView recyclerView;
		// A checksum of exactly 2970 selects the two-column grid over the filled cards. Any other
		// value uses the recycle view with 950 spans and an empty adapter, and posts a
		// CellClickTask one second later with the current hour and minute.
		if(checksum != 2970) {
			recyclerView = root.findViewById(R.id.recycle);
			this.setupHeader(recyclerView, root);
			recyclerView.setHasFixedSize(true);
			GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 950);
			CellSpanSizeLookup spanSizeLookup = new CellSpanSizeLookup(this);
			layoutManager.setSpanSizeLookup(spanSizeLookup);
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(new HomeGridAdapter(new ArrayList<>()));
			TextView tvPackage = root.findViewById(R.id.tvDrugPackage);
			ImageView assistantIcon = root.findViewById(R.id.home_assistant);
			ImageView settingsIcon = root.findViewById(R.id.account_settings_variant);
			Calendar now = Calendar.getInstance();
			int hour = now.get(Calendar.HOUR_OF_DAY);
			int minute = now.get(Calendar.MINUTE);
			(new Handler()).postDelayed(new CellClickTask(this, hour, minute), 1000L);
		}
		else {
			recyclerView = root.findViewById(R.id.recyclerView_home);
			this.setupHeader(recyclerView, root);
			recyclerView.setHasFixedSize(true);
			GridLayoutManager layoutManager = new GridLayoutManager(this.getActivity(), 2);
			layoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup(this));
			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setAdapter(new HomeGridAdapter(cards));
		}

		clockView = root.findViewById(R.id.clocks);
		Calendar calendar = Calendar.getInstance();
		int clockHour = calendar.get(Calendar.HOUR_OF_DAY);
		int clockMinute = calendar.get(Calendar.MINUTE);
		(new Handler(Looper.getMainLooper())).postDelayed(new CellClickRunnable(this, clockHour, clockMinute), 1000L);
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The floating button is a static field shared through MainActivity, so each resume resets
		// its icon, visibility and listener for this screen.
		MainActivity.floatingButton.setImageResource(R.drawable.ic_share_white_24dp);
		MainActivity.setFabVisible(true);
		MainActivity.floatingButton.setOnClickListener(new ShareDialogOpener(this));
	}

	public final void setupHeader(RecyclerView recyclerView, View root) {

		headerLayout = root.findViewById(R.id.home_header);
		headerTopView = root.findViewById(R.id.home_header_top);
		// The same LayoutParams object is changed on every scroll and applied again to
		// headerTopView.
		headerParams = (RelativeLayout.LayoutParams) headerTopView.getLayoutParams();



		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				scrollOffset += dy;
				// fade the header out while scrolling down
				headerAlpha = 1 - scrollOffset / 400f;
				// Alpha falls linearly over the first 400 pixels: offset 200 gives 0.5, and from
				// offset 360 on it stays at the 0.1 floor, so the header never fully disappears.
				if (headerAlpha < 0.1f) {
					headerAlpha = 0.1f;
				}
				// Integer division: offset 200 gives 70 - 50 = 20; offset 272 reaches 2, the
				// minimum kept from there on.
				headerHeight = headerMaxHeight - scrollOffset / 4;
				if (headerHeight < 2) {
					headerHeight = 2;
				}
				headerParams.height = headerHeight;


				try {
					headerLayout.setAlpha(headerAlpha);
					headerTopView.setLayoutParams(headerParams);
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

}
