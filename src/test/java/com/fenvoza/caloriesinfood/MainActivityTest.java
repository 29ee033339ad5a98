package com.fenvoza.caloriesinfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvoza.caloriesinfood.application.CIFApplication;
import com.fenvoza.caloriesinfood.commons.Tags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import xyz.calvitra.ael.registry.EventRegistry;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * DetailsActivityTest loops over this same array.
     */
    static final int[] TILES = {R.id.inc1, R.id.inc2, R.id.inc3, R.id.inc4, R.id.inc5, R.id.inc6, R.id.inc7,
            R.id.inc8, R.id.inc9, R.id.inc10, R.id.inc11, R.id.inc12, R.id.inc13, R.id.inc14, R.id.inc15};

    /** Starts the app's launcher activity as the manifest declares it. */
    static MainActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails early if the manifest stops naming MainActivity as the launcher.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs the activity through its start-up lifecycle, so views and dialogs exist
        // before the test reads them.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    /** Starts the activity that the given screen asked for, with the intent it sent. */
    static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> expected) {
        // With no activity started this is null, and the next line fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // An empty list makes get(-1) throw, so the test fails when nothing was logged under the
        // tag.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void appStarts() {
        MainActivity activity = launch();

        assertTrue(activity.getApplication() instanceof CIFApplication);
        for (String tag : new String[]{Tags.TAG_BTN_CLICK, Tags.TAG_CAT_CLICK, Tags.TAG_SEARCH, Tags.TAG_CALCULATE}) {
            // Each tag must already be in EventRegistry right after launch, found by its tag.
            assertEquals(tag, EventRegistry.getInstance().getEventByTag(tag).getTag());
        }
        Set<String> labels = new HashSet<>();
        for (int tile : TILES) {
            labels.add(((TextView) activity.findViewById(tile).findViewById(R.id.txtTitle)).getText().toString());
            assertNotNull(((ImageView) activity.findViewById(tile).findViewById(R.id.imgLogo)).getDrawable());
        }
        // The set collapses duplicates; with any empty label dropped, a size of fifteen means
        // fifteen distinct non-empty titles.
        labels.remove("");
        assertEquals(15, labels.size());
        assertEquals(Manifest.permission.GET_ACCOUNTS,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void signUpShowsOnFirstRunOnly() {
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText name = dialog.findViewById(R.id.smrUsersName);

        // A two-letter name is rejected: an error is set and the dialog stays open.
        name.setText("Al");
        dialog.findViewById(R.id.smrSignUpButton).performClick();
        assertNotNull(name.getError());
        assertTrue(dialog.isShowing());

        name.setText("Rahim");
        dialog.findViewById(R.id.smrSignUpButton).performClick();
        assertFalse(dialog.isShowing());
        activity.findViewById(R.id.inc1).performClick();
        // The accepted name shows up in the next SMR event line.
        assertTrue(lastLog("SMR").contains("Rahim"));

        int shown = ShadowDialog.getShownDialogs().size();
        launch();
        // A second launch in the same test must add no shown dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void shareMenuOpensChooserWithStoreLink() {
        MainActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Commons.openShareIntent puts the package name after the store link, so the tail of the
        // text identifies the app.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.fenvoza.caloriesinfood"));
    }

    @Test
    public void tileTapLogsAndOpensItsCategory() {
        MainActivity activity = launch();
        activity.findViewById(R.id.inc9).performClick();

        assertTrue(lastLog("SMR").contains(Tags.TAG_CAT_CLICK));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries the tapped tile's view id; 0 is only the default when it is absent.
        assertEquals(R.id.inc9, next.getIntExtra("clickedItemId", 0));
    }
}
