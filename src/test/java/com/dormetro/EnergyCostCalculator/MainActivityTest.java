/*
 * Drives MainActivity through its views under Robolectric and checks what a user would see or
 * start. Each test gets a fresh activity from start(), fills the three inputs with type(), changes
 * spinners with select(), and clicks buttons or menu items. It then reads the eight outputs in
 * OUTPUTS order, their text sizes or the next started intent. The ad stubs' loads, and possibly
 * spinner callbacks, wait in the main looper's queue, so start() and select() idle it, while text
 * edits recalculate at once.
 */
package com.dormetro.EnergyCostCalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Output field ids in the order assertOutputs and assertSizes expect their values: usage per
     * day, week, month and year, then cost in that same order.
     */
    private static final int[] OUTPUTS = {R.id.usageperday, R.id.usageperweek, R.id.usagepermonth,
            R.id.usageperyear, R.id.costperday, R.id.costperweek, R.id.costpermonth, R.id.costperyear};

    private MainActivity activity;

    /** Starts the manifest's launcher activity as a phone's launcher does. */
    @Before
    public void start() {
        // Takes the launch intent from the package manager and checks that it names MainActivity,
        // so a manifest that launches another activity fails before any test body runs.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dormetro.EnergyCostCalculator");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible; the idle after it
        // runs the posted ad loads so the banner's listener has fired.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText text(int id) {
        return activity.findViewById(id);
    }

    private Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    /**
     * Idles after setSelection so any selection callback left queued runs and the outputs are
     * recalculated before the caller asserts.
     */
    private void select(int id, int position) {
        spinner(id).setSelection(position);
        idle();
    }

    private void type(String usage, String hours, String cost) {
        text(R.id.usageperhour).setText(usage);
        text(R.id.hoursperday).setText(hours);
        text(R.id.costper).setText(cost);
    }

    private void assertOutputs(String... expected) {
        for (int i = 0; i < OUTPUTS.length; i++) {
            assertEquals(expected[i], text(OUTPUTS[i]).getText().toString());
        }
    }

    private Menu optionsMenu() {
        // The options menu is read from the app-compat toolbar acting as the action bar, found by
        // the support library's action_bar id.
        Toolbar toolbar = activity.findViewById(android.support.v7.appcompat.R.id.action_bar);
        return toolbar.getMenu();
    }

    @Test
    public void startShowsTitleSpinnersAndBanner() {
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        for (int id : new int[]{R.id.usageperhourunit, R.id.costperunit}) {
            // Both unit spinners list Watt at position 0 and KiloWatt at 1, which the later select
            // calls with position 1 rely on.
            assertEquals(2, spinner(id).getCount());
            assertEquals("Watt", spinner(id).getItemAtPosition(0));
            assertEquals("KiloWatt", spinner(id).getItemAtPosition(1));
        }
        Spinner days = spinner(R.id.monthdays);
        assertEquals(4, days.getCount());
        assertEquals("28", days.getItemAtPosition(0));
        assertEquals("31", days.getItemAtPosition(3));
        assertEquals("30", days.getSelectedItem());
        // The banner starts gone and is shown by MainActivity's listener once the ad loads.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void typingCalculatesAndEditsRecalculateOrBlank() {
        type("100", "5", "0.20");
        // 100 W for 5 h is 500 Wh, shown as 0.50 kWh a day, then 3.50, 15.00 and 182.50 for 7, 30
        // and 365 days; 0.20 per Watt-hour times 500 gives 100.00 a day.
        assertOutputs("0.50", "3.50", "15.00", "182.50", "100.00", "700.00", "3000.00", "36500.00");
        select(R.id.costperunit, 1);
        // With cost per KiloWatt, 0.20 times 0.5 kWh gives 0.10 a day, while usage is unchanged.
        assertOutputs("0.50", "3.50", "15.00", "182.50", "0.10", "0.70", "3.00", "36.50");

        text(R.id.hoursperday).setText("");
        // Emptying any one input blanks all eight outputs rather than showing zero.
        assertOutputs("", "", "", "", "", "", "", "");

        // A lone decimal point is rewritten to 0., hours above 24 are capped at 24, and with usage
        // 0 the day's cost formats as 0.00.
        text(R.id.usageperhour).setText(".");
        assertEquals("0.", text(R.id.usageperhour).getText().toString());
        text(R.id.hoursperday).setText("30");
        assertEquals("24", text(R.id.hoursperday).getText().toString());
        assertEquals("0.00", text(R.id.costperday).getText().toString());
    }

    @Test
    public void clearEmptiesEverythingAndResetsSpinners() {
        type("100", "5", "0.20");
        select(R.id.usageperhourunit, 1);
        select(R.id.costperunit, 1);
        select(R.id.monthdays, 0);
        text(R.id.costper).requestFocus();

        // After clear, the spinners return to Watt, Watt and 30 days, positions 0, 0 and 2, and
        // focus leaves the cost field for usage per hour.
        activity.findViewById(R.id.energycostclear).performClick();
        idle();

        for (int id : new int[]{R.id.usageperhour, R.id.hoursperday, R.id.costper}) {
            assertEquals("", text(id).getText().toString());
        }
        assertOutputs("", "", "", "", "", "", "", "");
        assertEquals(0, spinner(R.id.usageperhourunit).getSelectedItemPosition());
        assertEquals(0, spinner(R.id.costperunit).getSelectedItemPosition());
        assertEquals(2, spinner(R.id.monthdays).getSelectedItemPosition());
        assertTrue(text(R.id.usageperhour).isFocused());
    }

    /**
     * Builds the timestamp the share subject is expected to carry: month name from month_array,
     * two-digit day and minute, and an unpadded 24-hour hour.
     */
    private static String now() {
        Calendar c = Calendar.getInstance();
        String[] months = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.month_array);
        return String.format("%s %02d, %d %d:%02d", months[c.get(Calendar.MONTH)], c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.YEAR), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    @Test
    public void shareSendsInputsAndResultsOnlyWhenAllInputsAreFilled() {
        type("100", "5", "0.20");
        select(R.id.costperunit, 1);
        // Taking the time before and after the click lets the subject match either one if the
        // minute changes during the click.
        String before = now();
        activity.findViewById(R.id.energycostshare).performClick();
        String after = now();

        // Results are shared through a chooser titled rvia_name that wraps a plain-text SEND
        // intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.rvia_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String subject = send.getStringExtra(Intent.EXTRA_SUBJECT);
        assertTrue(subject, subject.equals("Energy Cost Calculator - " + before)
                || subject.equals("Energy Cost Calculator - " + after));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // startsWith leaves room for text after the yearly line; the monthly lines carry the
        // selected day count, here 30.
        assertTrue(text, text.startsWith("Usage per hour : 100 Watt\nHours per day : 5\nCost per KiloWatt : 0.20\n\n"
                + "Usage per day : 0.50\nCost per day : 0.10\n\nUsage per week : 3.50\nCost per week : 0.70\n\n"
                + "Usage per month (30) : 15.00\nCost per month (30) : 3.00\n\n"
                + "Usage per year : 182.50\nCost per year : 36.50"));

        text(R.id.costper).setText("");
        activity.findViewById(R.id.energycostshare).performClick();
        // With any input empty, share starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void menuOffersAboutRateShareAndMoreApps() {
        Menu menu = optionsMenu();
        assertEquals(4, menu.size());

        // getNextStartedActivity removes the intent it returns from the shadow's queue, so each
        // later read sees only the next menu item's intent.
        menu.performIdentifierAction(R.id.ratemenu, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.dormetro.EnergyCostCalculator", rate.getDataString());

        // Sharing the app uses via_name as the chooser title, unlike the results share's
        // rvia_name, with fixed text from sharedetails_name.
        menu.performIdentifierAction(R.id.sharemenu, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getString(R.string.via_name), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(activity.getString(R.string.sharedetails_name), send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));

        // More apps opens a market search by publisher.
        menu.performIdentifierAction(R.id.sparklemenu, 0);
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:\"Example Apps\"", more.getDataString());
    }

    @Test
    public void aboutMenuOpensAboutScreen() {
        optionsMenu().performIdentifierAction(R.id.aboutmenu, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());

        // Builds the about screen from the captured intent, then checks that app_name and
        // about_text each appear in exactly one view under the content root.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        View content = about.findViewById(android.R.id.content);
        for (int id : new int[]{R.string.app_name, R.string.about_text}) {
            ArrayList<View> found = new ArrayList<>();
            content.findViewsWithText(found, about.getString(id), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        }
    }

    @Test
    public void eachUnitPairScalesUsageAndCost() {
        // 2 W for 3 h is 6 Wh a day: 0.006 kWh shows as 0.01 and a week's 0.042 as 0.04, while
        // 0.10 per Watt-hour times 6 gives 0.60.
        type("2", "3", "0.10");
        // Watt and per Watt: usage in kWh, cost per Watt-hour.
        assertOutputs("0.01", "0.04", "0.18", "2.19", "0.60", "4.20", "18.00", "219.00");
        // Usage in KiloWatt makes the day 6 kWh, and a price per Watt-hour then charges for 6000
        // Wh: 0.10 times 6000 is 600.00.
        select(R.id.usageperhourunit, 1);
        assertOutputs("6.00", "42.00", "180.00", "2190.00", "600.00", "4200.00", "18000.00", "219000.00");
        // Cost per KiloWatt brings it back to 0.10 times 6, which is 0.60.
        select(R.id.costperunit, 1);
        assertOutputs("6.00", "42.00", "180.00", "2190.00", "0.60", "4.20", "18.00", "219.00");
    }

    @Test
    public void monthSpinnerSetsDaysInMonth() {
        // 1 kW for 1 h at 1 per KiloWatt is 1 a day, so both monthly fields equal the day count,
        // positions 0 to 3 giving 28 to 31.
        type("1", "1", "1");
        select(R.id.usageperhourunit, 1);
        select(R.id.costperunit, 1);
        String[] days = {"28.00", "29.00", "30.00", "31.00"};
        for (int position = 0; position < days.length; position++) {
            select(R.id.monthdays, position);
            assertEquals(days[position], text(R.id.usagepermonth).getText().toString());
            assertEquals(days[position], text(R.id.costpermonth).getText().toString());
        }
    }

    private void assertSizes(float... expected) {
        // getTextSize is in pixels; dividing by scaledDensity gives sp, compared within 0.01.
        float scale = activity.getResources().getDisplayMetrics().scaledDensity;
        for (int i = 0; i < OUTPUTS.length; i++) {
            assertEquals("output " + i, expected[i], text(OUTPUTS[i]).getTextSize() / scale, 0.01);
        }
    }

    @Test
    public void longResultsShrinkByFieldLength() {
        // With both units KiloWatt, a day's usage is the typed usage times hours, and its cost is
        // that usage times the typed price.
        select(R.id.usageperhourunit, 1);
        select(R.id.costperunit, 1);
        // Usage 13 to 15 characters: only the month field shrinks; cost 22 to 24 characters.
        type("1000000000", "1", "1000000000");
        // Each field's size follows the length of its own text, so fields in one row can differ.
        assertSizes(18, 18, 15, 18, 11, 11, 10, 11);
        // Usage 18 to 20 characters; cost 26 to 29 characters.
        type("100000000000000", "1", "1000000000");
        assertSizes(15, 15, 11, 12, 10, 10, 8, 9);
    }
}
