/*
 * Robolectric builds MainActivity through its start-up, checks the list against the category
 * array, then clicks a row and reads the intent that the activity shadow recorded as started.
 */
package com.syvivo.logoquizultimateanswers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void rowOpensItsCategory() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ListView list = activity.getListView();
		assertEquals(22, list.getAdapter().getCount());
		// Index 21 is the last of the 22 rows, so this pins the end of the array.
		assertEquals("AIRLINES", list.getAdapter().getItem(21));

		// Row 5 must arrive as extra 5. The index passes through unchanged, with no offset.
		list.performItemClick(null, 5, 5);

		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SuperAwesomeCardFragment.class.getName(), started.getComponent().getClassName());
		assertEquals(5, started.getIntExtra("position", -1));
	}

}
