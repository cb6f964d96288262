/*
 * Each test starts SuperAwesomeCardFragment as an activity, with or without a "position" extra,
 * and checks one behaviour: the title and images, the banner, the notification posted on pause,
 * back navigation, or the static name-to-resource lookup.
 */
package com.syvivo.logoquizultimateanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import junit.framework.AssertionFailedError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SuperAwesomeCardFragmentTest {

	/**
	 * A null position leaves the extra out entirely, which is not the same as putting 0. setup()
	 * drives the activity through create, start and resume before returning the controller, so the
	 * views are already filled.
	 */
	private static ActivityController<SuperAwesomeCardFragment> open(Integer position) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), SuperAwesomeCardFragment.class);
		if (position != null) {
			i.putExtra("position", position);
		}
		return Robolectric.buildActivity(SuperAwesomeCardFragment.class, i).setup();
	}

	private static String title(SuperAwesomeCardFragment activity) {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private static ViewGroup images(SuperAwesomeCardFragment activity) {
		return (ViewGroup) activity.findViewById(R.id.imgcontainer);
	}

	@Test
	public void showsTitleAndImagesOfItsCategory() {
		SuperAwesomeCardFragment activity = open(4).get();
		assertEquals("SPORTS", title(activity));
		// Category 4 has 12 images, and a non-null drawable on each shows that every image name
		// resolved to a resource.
		assertEquals(12, images(activity).getChildCount());
		for (int k = 0; k < 12; k++) {
			assertNotNull(((ImageView) images(activity).getChildAt(k)).getDrawable());
		}
	}

	@Test
	public void noExtrasOpensFirstCategory() {
		// With no extra the activity falls back to position 0, WEB, which has 6 images.
		SuperAwesomeCardFragment activity = open(null).get();
		assertEquals("WEB", title(activity));
		assertEquals(6, images(activity).getChildCount());
	}

	@Test
	public void positionOutOfRangeShowsNothing() {
		// 22 is one past the last index (0 to 21). The expected result is an empty title and no
		// images, not a crash.
		SuperAwesomeCardFragment activity = open(22).get();
		assertEquals("", title(activity));
		assertEquals(0, images(activity).getChildCount());
	}

	@Test
	public void bannerGoesIntoItsContainer() {
		ViewGroup add = (ViewGroup) open(0).get().findViewById(R.id.add);
		assertTrue(add.getChildAt(0) instanceof AdView);
	}

	@Test
	public void pausePostsNotificationThatReopensCategory() {
		// pause() runs onPause on the resumed activity, and that is where notification id 1 must
		// have been posted.
		SuperAwesomeCardFragment activity = open(3).pause().get();
		NotificationManager manager = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("TECH | ExampleDev", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
		// The last saved intent is the one the notification opens, whether its PendingIntent holds
		// one intent or several.
		Intent reopen = intents[intents.length - 1];
		assertEquals(SuperAwesomeCardFragment.class.getName(), reopen.getComponent().getClassName());
		assertEquals(3, reopen.getIntExtra("position", -1));
	}

	@Test
	public void backFinishesAndStartsLauncher() {
		SuperAwesomeCardFragment activity = open(0).get();
		// Back is expected both to finish this screen and to start MainActivity explicitly.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void getDrawableFindsByName() {
		Context context = RuntimeEnvironment.getApplication();
		// Known names map to their resource id, and an unknown name ("card1i") gives 0. A null
		// context or a null name must fail with junit.framework.AssertionFailedError, not return
		// 0.
		assertEquals(R.drawable.ic_launcher, SuperAwesomeCardFragment.getDrawable(context, "ic_launcher"));
		assertEquals(0, SuperAwesomeCardFragment.getDrawable(context, "card1i"));
		assertThrows(AssertionFailedError.class, () -> SuperAwesomeCardFragment.getDrawable(context, null));
		assertThrows(AssertionFailedError.class, () -> SuperAwesomeCardFragment.getDrawable(null, "card1a"));
	}

}
