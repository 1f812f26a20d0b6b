/*
 * Holds static app-wide values that are read from App.appContext when the class loads, so
 * App.appContext must already be set; drugIcons is indexed in step with the home titles.
 */
package app.drugs;

import a.apps.drugs_in_jordan.App;

import ammanify.apps.drugs_in_jordan.R;

public class DrugConfig {
	public static String facebookUrl = App.appContext.getString(R.string.facebook_goto_http);
	public static String facebookId = App.appContext.getString(R.string.facebook_goto_id);
	public static int[] drugIcons = new int[]{
			R.drawable.main_drugs,
			R.drawable.main_drugs,
			R.drawable.drug_use,
			R.drawable.main_stores,
			R.drawable.main_barcode,
			R.drawable.share,
			R.drawable.rating
	};
	public static int[] colors = new int[]{
			R.color.white,
			R.color.DarkBar
	};
}
