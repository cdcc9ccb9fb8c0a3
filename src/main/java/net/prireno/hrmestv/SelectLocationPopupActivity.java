/*
 * A full-width popup pinned to the bottom of the screen, with two wheels for picking a province
 * and a city in it. onCreate parses the district_list string array into two parallel arrays:
 * provinces, and cities indexed by province position. The city wheel starts on the first
 * province's cities, and a WheelChangeListener built with this activity watches the province
 * wheel. The wheels are then preset from the "initialProvince" and "initialCity" extras. Confirm
 * returns the selected names in "province" and "city" extras, and cancel or a tap outside closes
 * with no result.
 */
package net.prireno.hrmestv;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import net.prireno.hrmestv.view.WheelView;

import org.apache.commons.lang3.ArrayUtils;

public class SelectLocationPopupActivity extends Activity implements
		android.view.View.OnClickListener {

	private String[] provinces;
	private WheelView provinceWheel;
	String[][] cities;
	WheelView cityWheel;
	WheelAdapter cityAdapter;

	private void confirm() {
		Intent intent = new Intent();
		int provinceId = provinceWheel.getCurrentItem();
		int cityId = cityWheel.getCurrentItem();
		intent.putExtra("province", provinces[provinceId]);
		// The city index is looked up in the row of the current province, so the city wheel has to
		// be showing that province's list.
		intent.putExtra("city", cities[provinceId][cityId]);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.cancel_location :
				finish();
				break;
			case R.id.confirm_location :
				confirm();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_location_selection);
		getWindow().setGravity(Gravity.BOTTOM);

		LayoutParams params = getWindow().getAttributes();
		params.width = LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(params);
		// Touching outside the popup closes it without calling setResult.
		this.setFinishOnTouchOutside(true);

		findViewById(R.id.cancel_location).setOnClickListener(this);
		findViewById(R.id.confirm_location).setOnClickListener(this);

		provinceWheel = (WheelView) findViewById(R.id.province_wheel);
		cityWheel = (WheelView) findViewById(R.id.city_wheel);
		Resources resources = getResources();
		String[] adminList = resources.getStringArray(R.array.district_list);
		provinces = new String[adminList.length];
		cities = new String[adminList.length][];
		for (int i = 0; i < adminList.length; i++) {
			// split takes a regex, so the pipe is escaped; an entry "P|C1|C2" yields province "P"
			// and cities {"C1", "C2"}.
			String[] adminTokens = adminList[i].split("\\|");
			provinces[i] = adminTokens[0];
			// Starting the subarray at index 1 drops the province token, and an entry with no pipe
			// gives that province an empty city array.
			cities[i] = ArrayUtils.subarray(adminTokens, 1, adminTokens.length);
		}

		// Show a certain city at first and change the city in each province.
		cityAdapter = new WheelAdapter(this, cities[0]);
		cityWheel.setAdapter(cityAdapter);
		cityWheel.setCyclic(false);
		provinceWheel.setAdapter(new WheelAdapter(this, provinces));
		provinceWheel.addScrollListener(new WheelChangeListener(this));

		// Show the existing location information
		Intent intent = getIntent();
		String initialProvince = intent.getStringExtra("initialProvince");
		String initialCity = intent.getStringExtra("initialCity");
		// indexOf gives -1 when the extra is missing or the name is not in the list, and the city
		// lookup is skipped in that case.
		int indexOfProvince = ArrayUtils.indexOf(provinces, initialProvince, 0);
		int indexOfCity;
		if (indexOfProvince < 0) {
			indexOfCity = -1;
		} else {
			indexOfCity = ArrayUtils.indexOf(cities[indexOfProvince],
					initialCity, 0);
		}
		provinceWheel.setCurrentItem(indexOfProvince);
		cityWheel.setCurrentItem(indexOfCity);

	}
}
