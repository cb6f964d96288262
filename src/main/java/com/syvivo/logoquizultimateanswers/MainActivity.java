/*
 * Fills a plain list with the categories string array and, on a tap, starts
 * SuperAwesomeCardFragment with the tapped row's zero-based index. The intent extra key is the
 * only data passed between the two screens.
 */
package com.syvivo.logoquizultimateanswers;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The launcher: lists the 22 categories, and a row opens SuperAwesomeCardFragment at that position.
 */
public class MainActivity extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Row order follows the array resource, so the list index equals the index into that
		// array.
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, getResources()
						.getStringArray(R.array.categories)));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent i = new Intent(getApplicationContext(),
				SuperAwesomeCardFragment.class);
		// The tests read this same "position" key, so renaming it here breaks the card screen.
		i.putExtra("position", position);
		startActivity(i);
	}

}
