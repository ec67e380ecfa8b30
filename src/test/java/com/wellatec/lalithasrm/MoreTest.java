/*
 * Robolectric tests that start the app from its launcher intent, land on the More menu, click its
 * buttons and check the intents they start. The helpers click and tapInGallery return the next
 * started intent from the activity's shadow, which tests then pass to Robolectric.buildActivity to
 * run the following screen; SecondTest reuses tapInGallery the same way. Offline behaviour is
 * tested by clearing the shadow ConnectivityManager's active network, after which each network
 * button must show an alert and start nothing.
 */
package com.wellatec.lalithasrm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /** Starts the launcher activity as the system would: looked up from the manifest, not named. */
    static Activity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity, so a
        // wrong manifest fails here rather than later.
        Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and makes it visible, which
        // isShown in the first test depends on.
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only later
        // starts; null means the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnTheMenuWithAllItsViews() throws Exception {
        Activity activity = start();
        assertTrue(activity instanceof More);
        for (int id : new int[] {R.id.btn_gallery, R.id.text_gallery, R.id.home_iv, R.id.share, R.id.like, R.id.moreapps}) {
            // isShown needs the view and every ancestor to be visible, so this checks the whole
            // layout path, not just that the view exists.
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void shareOffersTheShareTextInAChooser() throws Exception {
        Intent chooser = click(start(), R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, so the share text is checked on
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.wellatec.lalithasrm"));
    }

    @Test
    public void likeOpensTheStorePage() throws Exception {
        Intent like = click(start(), R.id.like);
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("market://details?id=com.wellatec.lalithasrm", like.getDataString());
    }

    @Test
    public void moreAppsLoadsTheDeveloperPageAndTheAd() throws Exception {
        Intent intent = click(start(), R.id.moreapps);
        assertEquals(Moreapps.class.getName(), intent.getComponent().getClassName());
        Moreapps moreapps = Robolectric.buildActivity(Moreapps.class, intent).setup().get();
        WebView wv = moreapps.findViewById(R.id.wv);
        // url is read straight from the Moreapps field, which works because the test shares its
        // package.
        assertEquals(moreapps.url, shadowOf(wv).getLastLoadedUrl());
        assertTrue(wv.getSettings().getJavaScriptEnabled());
        // The stub AdView keeps the last request passed to loadAd, so a non-null request proves
        // the activity called loadAd.
        assertNotNull(((AdView) moreapps.findViewById(R.id.adView)).request);
    }

    @Test
    public void offlineShareLikeAndMoreAppsOnlyShowTheAlert() throws Exception {
        Activity activity = start();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the connectivity check reports offline for every button that
        // follows.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int id : new int[] {R.id.share, R.id.like, R.id.moreapps}) {
            assertNull(click(activity, id));
        }
        // ShadowDialog keeps every dialog shown during the test, so three buttons must give
        // exactly three alerts.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    /** Opens the gallery from the menu and taps the image at index; gives the intent it starts. */
    static Intent tapInGallery(int index) throws Exception {
        Intent intent = click(start(), R.id.btn_gallery);
        assertEquals(Photogallery.class.getName(), intent.getComponent().getClassName());
        Photogallery gallery = Robolectric.buildActivity(Photogallery.class, intent).setup().get();
        GridView grid = gallery.findViewById(R.id.gallery);
        // Six must match GlobalData.lrg_image.length, since the adapter reports that array's
        // length.
        assertEquals(6, grid.getAdapter().getCount());
        // A null view is enough here: the listener only uses the position, which Photogallery
        // forwards as "ig_id".
        grid.performItemClick(null, index, index);
        return shadowOf(gallery).getNextStartedActivity();
    }

    @Test
    public void galleryOpensTheTappedImageInTheViewer() throws Exception {
        Intent second = tapInGallery(2);
        assertEquals(Second.class.getName(), second.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing silently as 0.
        assertEquals(2, second.getIntExtra("ig_id", -1));
    }
}
