/*
 * Shows the answer images for one logo category, chosen by the integer "position" extra on the
 * launching intent, which defaults to 0 when the intent carries no extras. onCreate turns that
 * position into a category label and into drawable names card<position+1><letter>, resolves each
 * name to a resource id through getDrawable, and stacks one ImageView per drawable in the image
 * container. The same method starts a banner ad and an interstitial that is shown as soon as it
 * finishes loading. Each pause posts a notification that reopens this screen at the same position,
 * and pressing back leaves for MainActivity.
 */
package com.syvivo.logoquizultimateanswers;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import junit.framework.Assert;

public class SuperAwesomeCardFragment extends Activity {

	/**
	 * Category label for the current position; it is shown in textView1 and also used as the
	 * notification text, so it must be set before onPause can run.
	 */
	private String level;

	/**
	 * Request shared by both interstitial loadAd calls; the banner uses its own adRequest.
	 */
	AdRequest adRequest_fp;
	/**
	 * Loaded in onCreate and shown from the listener's onAdLoaded through displayInterstitial.
	 */
	private InterstitialAd interstitial;
	/**
	 * Banner that is added to the R.id.add container and released in onDestroy.
	 */
	private AdView adView;
	AdRequest adRequest;
	private RelativeLayout rl;
	/**
	 * Index into the category table, read from the intent; it drives the label switch, the
	 * drawable prefix and the notification extra.
	 */
	private int position = 0;

	private AQuery aq;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws at this call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_card);

		aq = new AQuery(this);

		// Create the banner AdView.
		adView = new AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adView.setAdSize(AdSize.SMART_BANNER);

		// Container in activity_card that holds the banner once it is added below.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.add);
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		// Create ad request.
		adRequest_fp = new AdRequest.Builder().build();
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest_fp);
		// Set the adListener.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});

		// Start loading the ad.
		interstitial.loadAd(adRequest_fp);
		layout.addView(adView);
		adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Without extras the field keeps its initializer 0, which selects the first category.
			position = extras.getInt("position");
		}

		// Maps position 0..21 to a label; a number outside that range falls to default and leaves
		// level null.
		switch (position) {

		case 0:

			level = "WEB";

			break;

		case 1:

			level = "WATCHES";

			break;

		case 2:

			level = "TV";

			break;

		case 3:

			level = "TECH";

			break;

		case 4:

			level = "SPORTS";

			break;

		case 5:

			level = "SHOPS";

			break;

		case 6:

			level = "PETROL";

			break;

		case 7:

			level = "OTHERS";

			break;

		case 8:

			level = "ORGANIZATIONS";

			break;

		case 9:

			level = "MUSIC";

			break;

		case 10:

			level = "MEDIA";

			break;

		case 11:

			level = "KIDS";

			break;

		case 12:

			level = "INDUSTRY";

			break;

		case 13:

			level = "HEALTH";

			break;

		case 14:

			level = "FOOD";

			break;

		case 15:

			level = "FASHION";

			break;

		case 16:

			level = "ELECTRONICS";

			break;

		case 17:

			level = "DRINKS";

			break;

		case 18:

			level = "COSMETICS";

			break;

		case 19:

			level = "CARS";

			break;

		case 20:

			level = "BANKS";

			break;

		case 21:

			level = "AIRLINES";

			break;

		default:

			break;

		}
		// AQuery finds textView1 in the content view and sets the label on it.
		aq.id(R.id.textView1).text(level);

		// Container that receives the image views; its variable is distinct from the field of the
		// same name.
		LinearLayout rl = (LinearLayout) findViewById(R.id.imgcontainer);

		// One MATCH_PARENT params object is shared by the container and every image view, so each
		// image is as wide as the container.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		rl.setLayoutParams(params);
		ImageView img = new ImageView(this);
		img.setLayoutParams(params);
		// FIT_XY stretches each drawable to the view bounds without keeping its aspect ratio.
		img.setScaleType(ScaleType.FIT_XY);
		ImageView img1 = new ImageView(this);
		img1.setLayoutParams(params);
		img1.setScaleType(ScaleType.FIT_XY);
		ImageView img2 = new ImageView(this);
		img2.setLayoutParams(params);
		img2.setScaleType(ScaleType.FIT_XY);
		ImageView img3 = new ImageView(this);
		img3.setLayoutParams(params);
		img3.setScaleType(ScaleType.FIT_XY);
		ImageView img4 = new ImageView(this);
		img4.setLayoutParams(params);
		img4.setScaleType(ScaleType.FIT_XY);
		ImageView img5 = new ImageView(this);
		img5.setLayoutParams(params);
		img5.setScaleType(ScaleType.FIT_XY);
		ImageView img6 = new ImageView(this);
		img6.setLayoutParams(params);
		img6.setScaleType(ScaleType.FIT_XY);
		ImageView img7 = new ImageView(this);
		img7.setLayoutParams(params);
		img7.setScaleType(ScaleType.FIT_XY);
		ImageView img8 = new ImageView(this);
		img8.setLayoutParams(params);
		img8.setScaleType(ScaleType.FIT_XY);
		ImageView img9 = new ImageView(this);
		img9.setLayoutParams(params);
		img9.setScaleType(ScaleType.FIT_XY);
		ImageView img10 = new ImageView(this);
		img10.setLayoutParams(params);
		img10.setScaleType(ScaleType.FIT_XY);
		ImageView img11 = new ImageView(this);
		img11.setLayoutParams(params);
		img11.setScaleType(ScaleType.FIT_XY);

		// Only img to img6 let their bounds follow the drawable's aspect ratio; img7 to img11 keep
		// the default.
		img.setAdjustViewBounds(true);
		img1.setAdjustViewBounds(true);
		img2.setAdjustViewBounds(true);
		img3.setAdjustViewBounds(true);
		img4.setAdjustViewBounds(true);
		img5.setAdjustViewBounds(true);
		img6.setAdjustViewBounds(true);

		// Drawables are named card<position+1><letter>
		String imgName = "card" +( position + 1);
		// Picks how many images each category gets, always starting at suffix "a"; for example,
		// position 4 gives prefix "card5" and twelve views, card5a to card5h and then card5j to
		// card5m. The suffix runs from h straight to j, so a new drawable must follow that
		// lettering to be found.
		switch (position) {

		// Position 0 adds six images, a to f.
		case 0:
			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));

			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			img2.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "c"));
			rl.addView(img2);
			img3.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "d"));
			rl.addView(img3);
			img4.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "e"));
			rl.addView(img4);
			img5.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "f"));
			rl.addView(img5);

			break;

		// The largest set: twelve images, with suffixes a to h and j to m.
		case 4:
			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			img2.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "c"));
			rl.addView(img2);
			img3.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "d"));
			rl.addView(img3);
			img4.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "e"));
			rl.addView(img4);
			img5.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "f"));
			rl.addView(img5);
			img6.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "g"));
			rl.addView(img6);
			img7.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "h"));
			rl.addView(img7);
			img8.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "j"));
			rl.addView(img8);
			img9.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "k"));
			rl.addView(img9);
			img10.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "l"));

			rl.addView(img10);
			img11.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "m"));

			rl.addView(img11);

			break;
		// Ten images, a to h, j and k.
		case 14:

			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			img2.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "c"));
			rl.addView(img2);
			img3.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "d"));
			rl.addView(img3);
			img4.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "e"));
			rl.addView(img4);
			img5.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "f"));
			rl.addView(img5);
			img6.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "g"));
			rl.addView(img6);
			img7.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "h"));
			rl.addView(img7);
			img8.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "j"));
			rl.addView(img8);
			img9.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "k"));
			rl.addView(img9);
			break;
		// Three categories that share a case list and get seven images each, a to g.
		case 3:
		case 15:
		case 17:
			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			img2.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "c"));
			rl.addView(img2);
			img3.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "d"));
			rl.addView(img3);
			img4.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "e"));
			rl.addView(img4);
			img5.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "f"));
			rl.addView(img5);
			img6.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "g"));
			rl.addView(img6);
			break;

		// Two images, a and b.
		case 1:
		case 5:
		case 6:
		case 8:
		case 20:
			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			break;

		// Five images, a to e.
		case 7:
		case 16:
			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			img2.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "c"));
			rl.addView(img2);
			img3.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "d"));
			rl.addView(img3);
			img4.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "e"));
			rl.addView(img4);
			break;

		// Four images, a to d.
		case 2:
		case 10:
		case 21:

			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			img2.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "c"));
			rl.addView(img2);
			img3.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "d"));
			rl.addView(img3);
			break;

		// Three images, a to c.
		case 18:
		case 11:
			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			img2.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "c"));
			rl.addView(img2);
			break;
		// A single image with suffix "a".
		case 9:
		case 13:
			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			break;
		// Eleven images, a to h and j to l.
		case 19:
		case 12:
			img.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "a"));
			rl.addView(img);
			img1.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "b"));
			rl.addView(img1);
			img2.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "c"));
			rl.addView(img2);
			img3.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "d"));
			rl.addView(img3);
			img4.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "e"));
			rl.addView(img4);
			img5.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "f"));
			rl.addView(img5);
			img6.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "g"));
			rl.addView(img6);
			img7.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "h"));
			rl.addView(img7);
			img8.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "j"));
			rl.addView(img8);
			img9.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "k"));
			rl.addView(img9);
			img10.setImageResource(getDrawable(getApplicationContext(), imgName
					+ "l"));
			rl.addView(img10);
			break;
		}

	}

	/**
	 * Resolves a drawable by name in this app's package through Resources.getIdentifier, which
	 * returns 0 when no drawable of that name exists. The JUnit asserts throw AssertionFailedError
	 * on a null context or name.
	 */
	public static int getDrawable(Context context, String name) {
		Assert.assertNotNull(context);
		Assert.assertNotNull(name);

		return context.getResources().getIdentifier(name, "drawable",
				context.getPackageName());
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onDestroy() {

		// Releases the banner's resources before the activity is torn down.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Runs on every pause, including when the user leaves with back, and posts under the same
		// notification id, so the previous notification is replaced rather than stacked.
		notification();

	}

	@Override
	public void onBackPressed() {

		// The default handling already finishes this activity; MainActivity is then started
		// explicitly, so back always lands on the main screen.
		super.onBackPressed();
		finish();

		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(i);
	}

	private void notification() {

		// The text joins the current label with a fixed suffix, e.g. "SPORTS | ExampleDev" for
		// position 4.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle("Ultimate Logo Quiz Answers")
				.setContentText(level + " | ExampleDev");

		Intent i = new Intent(getApplicationContext(),
				SuperAwesomeCardFragment.class);

		// Carries the current position so that tapping the notification rebuilds the same category
		// in onCreate.
		i.putExtra("position", position);

		// The stack builder object will contain an artificial back stack for
		// the
		// started Activity.
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
		// Adds the back stack for the Intent (but not the Intent itself)
		stackBuilder.addParentStack(SuperAwesomeCardFragment.class);

		// Adds the Intent that starts the Activity to the top of the stack
		stackBuilder.addNextIntent(i);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
		// its extras, so the notification opens the position saved most recently.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// A fixed id of 1 keeps at most one notification from this activity on screen.
		mNotificationManager.notify(1, mBuilder.build());
	}

	/**
	 * Called from the interstitial listener once loading has finished.
	 */
	public void displayInterstitial() {
		// show() is only called when the ad reports itself loaded, so a call before loading
		// completes does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

	}

}
