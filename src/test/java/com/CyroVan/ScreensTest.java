/*
 * Robolectric tests that start each of the app's launcher screens through its MAIN/LAUNCHER entry
 * and check what their buttons dial. launcherEntries queries the package manager, launch picks one
 * entry by class name and builds that activity, and tapAll clicks the nine amount buttons in
 * BUTTONS order, then the parent's tenth child, checking after each click through assertDials that
 * the next started intent is the expected dial.
 */
package com.CyroVan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Order matters: tapAll pairs the i-th id here with the i-th amount it is given.
     */
    private static final int[] BUTTONS = {R.id.p1, R.id.p2, R.id.p3, R.id.p4, R.id.p5, R.id.p6,
            R.id.p7, R.id.p8, R.id.p9};

    private static List<ResolveInfo> launcherEntries() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.CyroVan");
        return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    }

    /** Starts the screen the way the launcher does: from its MAIN/LAUNCHER entry. */
    private static Activity launch(String screen) throws Exception {
        for (ResolveInfo entry : launcherEntries()) {
            // Matching on the full class name means a screen with no launcher entry fails with the
            // AssertionError below instead of being built directly.
            if (entry.activityInfo.name.equals("com.CyroVan." + screen)) {
                Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
                Class<? extends Activity> type =
                        Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
                // setup() drives the activity through creation and resume, so its views exist
                // before any click.
                return Robolectric.buildActivity(type, start).setup().get();
            }
        }
        throw new AssertionError(screen + " has no launcher entry");
    }

    private static void assertDials(Activity screen, String number) {
        // Takes the oldest intent the activity started, so each click must be checked before the
        // next one is made.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    private static void tapAll(String screen, String... amounts) throws Exception {
        Activity activity = launch(screen);
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            assertDials(activity, "*799*12345678*" + amounts[i] + "%23");
        }
        ((ViewGroup) activity.findViewById(R.id.p1).getParent()).getChildAt(9).performClick();
        assertDials(activity, "0610000000");
    }

    @Test
    public void launcherListsTheThreeScreens() {
        List<String> names = new ArrayList<>();
        for (ResolveInfo entry : launcherEntries()) {
            names.add(entry.activityInfo.name);
        }
        // The names are sorted before comparing, so the test does not depend on the order the
        // query returns.
        assertEquals(List.of("com.CyroVan.hormuud", "com.CyroVan.somnet", "com.CyroVan.somtel"),
                names.stream().sorted().toList());
    }

    @Test
    public void hormuudDialsItsAmountsAndContact() throws Exception {
        tapAll("hormuud", "5", "9", "14", "18", "27", "45", "50", "54", "81");
    }

    @Test
    public void somnetDialsItsAmountsAndContact() throws Exception {
        tapAll("somnet", "1", "2", "3", "4", "5", "10", "15", "20", "30");
    }

    @Test
    public void somtelDialsItsAmountsAndContact() throws Exception {
        tapAll("somtel", "1", "2", "3", "4", "5", "10", "15", "20", "30");
    }

    @Test
    public void viewWithNoCaseDialsAmountZero() throws Exception {
        hormuud screen = (hormuud) launch("hormuud");
        // A fresh View has no id matching any amount button, so the expected amount is 0.
        screen.getdata_money(new View(screen));
        assertDials(screen, "*799*12345678*0%23");
    }
}
