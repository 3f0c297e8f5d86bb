/*
 * Runs a one-screen energy cost calculator built from three number inputs and three spinners. Any
 * change to an input or a spinner runs calculateCosts when all three inputs hold text, and blanks
 * the eight result fields otherwise. calculateCosts parses the inputs, reads the spinner
 * positions, stores usage and cost per day, week, month and year in fields, writes them with two
 * decimals and shrinks long results. A clear button resets the screen and may show an interstitial
 * ad, a share button sends the shown results through a chooser, and a banner ad follows the
 * activity lifecycle.
 */
package com.dormetro.EnergyCostCalculator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.text.NumberFormat;
import java.util.Calendar;

/**
 * Keeps every view reference and the last computed results as fields, so the anonymous listeners
 * built in onCreate, calculateCosts and shareResults all work on one shared set of state.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept as a field so onPause, onResume and onDestroy can reach the same banner that onCreate
     * loads.
     */
    private AdView adView;
    private AdRequest adRequest;
    /**
     * Loaded first in onCreate and loaded again after each close, so showAdIfReady can find a
     * ready ad on a later clear.
     */
    private InterstitialAd interstitialAd;

    NumberFormat numberFormat;
    private EditText usagePerHourInput, hoursPerDayInput, costPerUnitInput;
    private EditText costPerDayOutput, costPerWeekOutput, costPerMonthOutput, costPerYearOutput;
    private EditText usagePerDayOutput, usagePerWeekOutput, usagePerMonthOutput, usagePerYearOutput;
    private Spinner usageUnitSpinner, costUnitSpinner, monthDaysSpinner;
    private Button clearButton, shareButton;

    /**
     * Spinner positions copied by calculateCosts on each run: for both unit spinners 0 means Watt
     * and 1 means KiloWatt, and for the month spinner 0 to 3 mean 28 to 31 days.
     */
    int usageUnitIndex = 0, costUnitIndex = 0, monthDaysIndex = 0;
    /**
     * Parsed inputs from the last calculateCosts call; each call overwrites them before computing.
     */
    double usagePerHour = 0.0, hoursPerDay = 0.0, costPerUnit = 0.0;
    /**
     * Results of the last calculateCosts call; a unit or month position that matches no branch
     * leaves the previous values in place.
     */
    double costPerDay = 0.0, costPerWeek = 0.0, costPerMonth = 0.0, costPerYear = 0.0;
    double usagePerDay = 0.0, usagePerWeek = 0.0, usagePerMonth = 0.0, usagePerYear = 0.0;

    /**
     * Shared by both unit spinners, and the order matters: calculateCosts tests positions 0 and 1,
     * so index 0 must stay Watt and index 1 KiloWatt.
     */
    public String[] unitNames = {"Watt", "KiloWatt"};
    /**
     * Position i stands for 28 + i days, a mapping calculateCosts spells out in its own branches,
     * so changing this list needs matching branches there; onCreate and the clear button both
     * select position 2, which is 30.
     */
    public String[] monthDayOptions = {"28", "29", "30", "31"};
    public String powerPrompt;
    public String daysPrompt;
    /**
     * Filled by shareResults just before formatTimestamp reads it, indexed by the zero-based month
     * that Calendar.MONTH returns.
     */
    public String[] monthNames;
    /**
     * Rebuilt from the shown inputs and results on each share.
     */
    public String shareText;

    /**
     * Set by shareResults from a single Calendar reading and then passed to formatTimestamp.
     */
    private int year, month, day, hour, minute;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme runs after super.onCreate but before setContentView, so the layout is inflated
        // with the theme already applied.
        super.onCreate(savedInstanceState);

        // Change Theme
        setTheme(R.style.AppTheme);

        // Show Main View
        setContentView(R.layout.activity_main);

        // Add AdMob
        adView = findViewById(R.id.adView);
        // The banner is made visible only once an ad has loaded, and a failed load sets it to GONE
        // so it takes no room in the layout.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
        adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously; the listener above decides visibility when it finishes.
        adView.loadAd(adRequest);

        // Add AdMob - Interstitial Ads
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // An interstitial is not shown a second time on its own, so each close requests a fresh ad
        // for the next clear.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // NumberFormat
        numberFormat = NumberFormat.getInstance();
        // With maximum and minimum fraction digits both 2, a value such as 3 formats as "3.00" and
        // 3.14159 as "3.14".
        numberFormat.setMaximumFractionDigits(2);
        numberFormat.setMinimumFractionDigits(2);
        // Read once here and used as the titles of the spinner dropdown dialogs.
        powerPrompt = getResources().getString(R.string.power_name);
        daysPrompt = getResources().getString(R.string.days_name);

        // Find Components
        usagePerHourInput = findViewById(R.id.usageperhour);
        hoursPerDayInput = findViewById(R.id.hoursperday);
        usagePerDayOutput = findViewById(R.id.usageperday);
        usagePerWeekOutput = findViewById(R.id.usageperweek);
        usagePerMonthOutput = findViewById(R.id.usagepermonth);
        usagePerYearOutput = findViewById(R.id.usageperyear);
        costPerUnitInput = findViewById(R.id.costper);
        costPerDayOutput = findViewById(R.id.costperday);
        costPerWeekOutput = findViewById(R.id.costperweek);
        costPerMonthOutput = findViewById(R.id.costpermonth);
        costPerYearOutput = findViewById(R.id.costperyear);

        usageUnitSpinner = findViewById(R.id.usageperhourunit);
        costUnitSpinner = findViewById(R.id.costperunit);
        monthDaysSpinner = findViewById(R.id.monthdays);
        clearButton = findViewById(R.id.energycostclear);
        shareButton = findViewById(R.id.energycostshare);

        // Apply Adapters for Spinners
        ArrayAdapter<String> usageUnitsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, unitNames);
        // The closed spinner uses simple_spinner_item while the open list uses the dropdown layout
        // set here.
        usageUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        usageUnitSpinner.setAdapter(usageUnitsAdapter);
        usageUnitSpinner.setPrompt(powerPrompt);

        ArrayAdapter<String> costUnitsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, unitNames);
        costUnitsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        costUnitSpinner.setAdapter(costUnitsAdapter);
        costUnitSpinner.setPrompt(powerPrompt);

        ArrayAdapter<String> daysAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, monthDayOptions);
        daysAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthDaysSpinner.setAdapter(daysAdapter);
        monthDaysSpinner.setPrompt(daysPrompt);
        // Starts the month option at "30"; the clear button restores the same position.
        monthDaysSpinner.setSelection(2);

        // Set Text Change Listener for Text View
        usagePerHourInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // This branch must come first: a lone "." would make Double.parseDouble throw in
                // calculateCosts, so it is replaced by "0.", which parses as 0.0. The setText call
                // runs this listener again with "0.", which then falls through to the later
                // branches.
                if (usagePerHourInput.length() > 0 && usagePerHourInput.getText().toString().contentEquals(".")) {
                    usagePerHourInput.setText("0.");
                    // Replacing the text moves the caret, so it is put back at the end to let
                    // typing continue after "0.".
                    usagePerHourInput.setSelection(usagePerHourInput.getText().length());
                } else if (usagePerHourInput.length() > 0 && hoursPerDayInput.length() > 0 &&
                        costPerUnitInput.length() > 0) {
                    // Runs only when all three inputs hold text, since calculateCosts parses every
                    // one of them.
                    calculateCosts();
                } else {
                    // When any input is empty the results are blanked so that numbers from an
                    // earlier calculation are not left on screen.
                    usagePerDayOutput.setText("");
                    usagePerWeekOutput.setText("");
                    usagePerMonthOutput.setText("");
                    usagePerYearOutput.setText("");
                    costPerDayOutput.setText("");
                    costPerWeekOutput.setText("");
                    costPerMonthOutput.setText("");
                    costPerYearOutput.setText("");
                }// End - if-else
            }// End - onTextChanged

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        hoursPerDayInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The "." check comes before the 24-hour check because that check calls
                // Double.parseDouble, which would throw on a lone ".".
                if (hoursPerDayInput.length() > 0 && hoursPerDayInput.getText().toString().contentEquals(".")) {
                    hoursPerDayInput.setText("0.");
                    hoursPerDayInput.setSelection(hoursPerDayInput.getText().length());
                } else if (hoursPerDayInput.length() > 0 &&
                        Double.parseDouble(hoursPerDayInput.getText().toString()) > 24) {
                    // Caps the hours at 24; for example typing "30" becomes "24", and that setText
                    // runs this listener again, which then reaches the calculation branch with 24.
                    hoursPerDayInput.setText("24");
                    hoursPerDayInput.setSelection(hoursPerDayInput.getText().length());
                } else if (usagePerHourInput.length() > 0 && hoursPerDayInput.length() > 0 &&
                        costPerUnitInput.length() > 0) {
                    calculateCosts();
                } else {
                    usagePerDayOutput.setText("");
                    usagePerWeekOutput.setText("");
                    usagePerMonthOutput.setText("");
                    usagePerYearOutput.setText("");
                    costPerDayOutput.setText("");
                    costPerWeekOutput.setText("");
                    costPerMonthOutput.setText("");
                    costPerYearOutput.setText("");
                }// End - if-else
            }// End - onTextChanged

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        costPerUnitInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same lone "." replacement as the other two inputs, for the price per unit.
                if (costPerUnitInput.length() > 0 && costPerUnitInput.getText().toString().contentEquals(".")) {
                    costPerUnitInput.setText("0.");
                    costPerUnitInput.setSelection(costPerUnitInput.getText().length());
                } else if (usagePerHourInput.length() > 0 && hoursPerDayInput.length() > 0 &&
                        costPerUnitInput.length() > 0) {
                    calculateCosts();
                } else {
                    usagePerDayOutput.setText("");
                    usagePerWeekOutput.setText("");
                    usagePerMonthOutput.setText("");
                    usagePerYearOutput.setText("");
                    costPerDayOutput.setText("");
                    costPerWeekOutput.setText("");
                    costPerMonthOutput.setText("");
                    costPerYearOutput.setText("");
                }// End - if-else
            }// End - onTextChanged

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Set Listener for Energy Usage per hour Spinner
        usageUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // calculateCosts reads the spinner positions, so a new unit must trigger a
                // recalculation; with any input empty the results are blanked instead.
                if (usagePerHourInput.length() > 0 && hoursPerDayInput.length() > 0 &&
                        costPerUnitInput.length() > 0) {
                    calculateCosts();
                } else {
                    usagePerDayOutput.setText("");
                    usagePerWeekOutput.setText("");
                    usagePerMonthOutput.setText("");
                    usagePerYearOutput.setText("");
                    costPerDayOutput.setText("");
                    costPerWeekOutput.setText("");
                    costPerMonthOutput.setText("");
                    costPerYearOutput.setText("");
                }// End - if else
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing to do
            }
        });

        // Set Listener for Energy Cost Unit Spinner
        costUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Switching the price unit changes the cost scaling in calculateCosts, so costs
                // are recalculated when all inputs are present.
                if (usagePerHourInput.length() > 0 && hoursPerDayInput.length() > 0 &&
                        costPerUnitInput.length() > 0) {
                    calculateCosts();
                } else {
                    usagePerDayOutput.setText("");
                    usagePerWeekOutput.setText("");
                    usagePerMonthOutput.setText("");
                    usagePerYearOutput.setText("");
                    costPerDayOutput.setText("");
                    costPerWeekOutput.setText("");
                    costPerMonthOutput.setText("");
                    costPerYearOutput.setText("");
                }// End - if-else
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing to do
            }
        });

        // Set Listener for Month Days Spinner
        monthDaysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The days-per-month choice affects only the month usage and cost, but the whole
                // calculation is rerun.
                if (usagePerHourInput.length() > 0 && hoursPerDayInput.length() > 0 &&
                        costPerUnitInput.length() > 0) {
                    calculateCosts();
                } else {
                    usagePerDayOutput.setText("");
                    usagePerWeekOutput.setText("");
                    usagePerMonthOutput.setText("");
                    usagePerYearOutput.setText("");
                    costPerDayOutput.setText("");
                    costPerWeekOutput.setText("");
                    costPerMonthOutput.setText("");
                    costPerYearOutput.setText("");
                }// End - if-else
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Nothing to do
            }
        });

        // Set Button OnClick Event Handler
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the fields are cleared below, so the interstitial can appear only
                // when a result was on screen.
                if (usagePerDayOutput.getText().toString().trim().length() > 0) {
                    showAdIfReady();
                } // End - if

                // Clearing an input also runs its text watcher, which blanks the results; the
                // explicit clears that follow leave the same empty state.
                usagePerHourInput.setText("");
                hoursPerDayInput.setText("");
                usagePerDayOutput.setText("");
                usagePerWeekOutput.setText("");
                usagePerMonthOutput.setText("");
                usagePerYearOutput.setText("");
                costPerUnitInput.setText("");
                costPerDayOutput.setText("");
                costPerWeekOutput.setText("");
                costPerMonthOutput.setText("");
                costPerYearOutput.setText("");

                // The inputs are emptied before the spinners are reset, so the selection listeners
                // find empty inputs and blank the results instead of recalculating with the old
                // values.
                usageUnitSpinner.setSelection(0);
                costUnitSpinner.setSelection(0);
                monthDaysSpinner.setSelection(2);
                // Puts the cursor back in the first input so a new calculation can start right
                // away.
                usagePerHourInput.requestFocus();
            }
        });

        // Set Button OnClick Event Handler
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareResults does nothing unless all three inputs hold text.
                shareResults();
            }// End - onClick
        });

    } // End - OnCreate

    // Initialize Action Bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    } // End - onCreateOptionsMenu

    // Handle Navigation Options
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Each menu item starts its own activity; items not listed here only reach the superclass
        // call below.
        switch (item.getItemId()) {
            case R.id.aboutmenu:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.ratemenu:
                intent = new Intent(Intent.ACTION_VIEW);
                // Opens this app's page through the market URI scheme.
                intent.setData(Uri.parse("market://details?id=com.dormetro.EnergyCostCalculator"));
                startActivity(intent);
                break;

            case R.id.sharemenu:
                intent = new Intent(Intent.ACTION_SEND);
                // The menu share sends fixed text from resources, unlike the share button, which
                // sends the current results.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharedetails_name));
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                intent.setDataAndType(Uri.parse(""), "text/plain");
                // The chooser lets the user pick the receiving app each time, with a title from
                // resources.
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.via_name)));
                break;

            case R.id.sparklemenu:
                intent = new Intent(Intent.ACTION_VIEW);
                // Opens a store search for the publisher's other apps through the market URI
                // scheme.
                intent.setData(Uri.parse("market://search?q=pub:\"Example Apps\""));
                startActivity(intent);
                break;
        } // End - Switch
        // Even after handling an item, the method returns the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    } // End - onOptionsItemSelected

    // Handle Pause Event
    @Override
    public void onPause() {
        // adView is assigned in onCreate; the null check covers a call before that assignment.
        if (adView != null) {
            // The banner is paused before the superclass pause, so it stops its work while the
            // activity is still fully active.
            adView.pause();
        }// End - if
        super.onPause();
    } // End - onPause

    // Handle Resume Event
    @Override
    public void onResume() {
        // The superclass resumes first, and then the banner resumes its work.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }// End - if
    } // End - onResume

    // Handle Destroy Event
    @Override
    public void onDestroy() {
        if (adView != null) {
            // The banner's resources are released before the activity finishes tearing down.
            adView.destroy();
        }// End - if
        super.onDestroy();
    } // End - onDestroy

    /**
     * Builds "<month name> DD, <year> H:MM" with day and minute padded to two digits and the
     * 24-hour value unpadded; for day 5, hour 9 and minute 7 the time part reads "05, <year>
     * 9:07". monthNames must already be loaded, because month is used directly as an index into
     * it.
     */
    private String formatTimestamp(int year, int month, int day, int hour, int minute) {
        return (monthNames[month] + " " + padLeft("" + day, "0", 2) + ", " + year + " " + hour
                + ":" + padLeft("" + minute, "0", 2));
    }

    // change a string length adding padding
    private static String padLeft(String str, String padChar, int len) {
        // Prepends padChar until the text reaches len characters: padLeft("7", "0", 2) gives "07",
        // while "12" or a longer string comes back unchanged.
        String result = str;
        for (int i = str.length(); i < len; i++) {
            result = padChar + result;
        }
        return result;
    }

    // perform actual calculations
    private void calculateCosts() {

        // Callers invoke this only when all three inputs are non-empty, and the watchers turn a
        // lone "." into "0.", so the text reaching parseDouble is non-empty.
        usagePerHour = Double.parseDouble(usagePerHourInput.getText().toString());
        hoursPerDay = Double.parseDouble(hoursPerDayInput.getText().toString());
        costPerUnit = Double.parseDouble(costPerUnitInput.getText().toString());

        // Read on every call rather than cached, so the newest spinner choice is always used.
        usageUnitIndex = usageUnitSpinner.getSelectedItemPosition();
        costUnitIndex = costUnitSpinner.getSelectedItemPosition();
        monthDaysIndex = monthDaysSpinner.getSelectedItemPosition();

        // Usage Per Hour = Unit Watt & Cost per Unit per Watt
        if (usageUnitIndex == 0 && costUnitIndex == 0) {
            // Watt usage with a price per watt: usage is multiplied by 0.001 to get kilo-units,
            // but cost is not scaled. For 100 W over 5 h the base is 500, so usagePerDay is 0.5,
            // and at 0.2 per unit costPerDay is 100.
            usagePerDay = (usagePerHour * hoursPerDay) * 0.001;
            usagePerWeek = ((usagePerHour * hoursPerDay) * 7) * 0.001;
            // Month positions 0 to 3 pick 28 to 31 days; any other position skips every branch and
            // leaves usagePerMonth from the previous call.
            if (monthDaysIndex == 0) {
                usagePerMonth = ((usagePerHour * hoursPerDay) * 28) * 0.001;
            } else if (monthDaysIndex == 1) {
                usagePerMonth = ((usagePerHour * hoursPerDay) * 29) * 0.001;
            } else if (monthDaysIndex == 2) {
                usagePerMonth = ((usagePerHour * hoursPerDay) * 30) * 0.001;
            } else if (monthDaysIndex == 3) {
                usagePerMonth = ((usagePerHour * hoursPerDay) * 31) * 0.001;
            }// End - if-else
            // The year always uses 365 days, whatever month length is selected.
            usagePerYear = ((usagePerHour * hoursPerDay) * 365) * 0.001;

            costPerDay = ((usagePerHour * hoursPerDay) * costPerUnit);
            costPerWeek = ((usagePerHour * hoursPerDay) * costPerUnit) * 7;
            if (monthDaysIndex == 0) {
                costPerMonth = ((usagePerHour * hoursPerDay) * costPerUnit) * 28;
            } else if (monthDaysIndex == 1) {
                costPerMonth = ((usagePerHour * hoursPerDay) * costPerUnit) * 29;
            } else if (monthDaysIndex == 2) {
                costPerMonth = ((usagePerHour * hoursPerDay) * costPerUnit) * 30;
            } else if (monthDaysIndex == 3) {
                costPerMonth = ((usagePerHour * hoursPerDay) * costPerUnit) * 31;
            }// End - if-else
            costPerYear = ((usagePerHour * hoursPerDay) * costPerUnit) * 365;
        }
        // Usage Per Hour = Unit KW & Cost per Unit per KW
        else if (usageUnitIndex == 1 && costUnitIndex == 1) {
            // KiloWatt usage with a price per KiloWatt needs no scaling: 2 kW for 3 h gives 6 per
            // day, and at 0.15 per unit the cost is 0.90 per day and 27.00 for a 30-day month.
            usagePerDay = (usagePerHour * hoursPerDay);
            usagePerWeek = ((usagePerHour * hoursPerDay) * 7);
            if (monthDaysIndex == 0) {
                usagePerMonth = (usagePerHour * hoursPerDay) * 28;
            } else if (monthDaysIndex == 1) {
                usagePerMonth = (usagePerHour * hoursPerDay) * 29;
            } else if (monthDaysIndex == 2) {
                usagePerMonth = (usagePerHour * hoursPerDay) * 30;
            } else if (monthDaysIndex == 3) {
                usagePerMonth = (usagePerHour * hoursPerDay) * 31;
            }// End - if-else
            usagePerYear = (usagePerHour * hoursPerDay) * 365;

            costPerDay = ((usagePerHour * hoursPerDay) * costPerUnit);
            costPerWeek = ((usagePerHour * hoursPerDay) * costPerUnit) * 7;
            if (monthDaysIndex == 0) {
                costPerMonth = ((usagePerHour * hoursPerDay) * costPerUnit) * 28;
            } else if (monthDaysIndex == 1) {
                costPerMonth = ((usagePerHour * hoursPerDay) * costPerUnit) * 29;
            } else if (monthDaysIndex == 2) {
                costPerMonth = ((usagePerHour * hoursPerDay) * costPerUnit) * 30;
            } else if (monthDaysIndex == 3) {
                costPerMonth = ((usagePerHour * hoursPerDay) * costPerUnit) * 31;
            }// End - if-else
            costPerYear = ((usagePerHour * hoursPerDay) * costPerUnit) * 365;
        }
        // Usage Per Hour = Unit KW & Cost per Unit per Watt
        else if (usageUnitIndex == 1 && costUnitIndex == 0) {
            usagePerDay = (usagePerHour * hoursPerDay);
            usagePerWeek = ((usagePerHour * hoursPerDay) * 7);
            if (monthDaysIndex == 0) {
                usagePerMonth = (usagePerHour * hoursPerDay) * 28;
            } else if (monthDaysIndex == 1) {
                usagePerMonth = (usagePerHour * hoursPerDay) * 29;
            } else if (monthDaysIndex == 2) {
                usagePerMonth = (usagePerHour * hoursPerDay) * 30;
            } else if (monthDaysIndex == 3) {
                usagePerMonth = (usagePerHour * hoursPerDay) * 31;
            }// End - if-else
            usagePerYear = (usagePerHour * hoursPerDay) * 365;

            // KiloWatt usage with a price per watt multiplies cost by 1000: 2 kW for 3 h at 0.15
            // gives 6 × 0.15 × 1000 = 900 per day.
            costPerDay = (((usagePerHour * hoursPerDay) * costPerUnit) * 1000);
            costPerWeek = (((usagePerHour * hoursPerDay) * costPerUnit) * 7) * 1000;
            if (monthDaysIndex == 0) {
                costPerMonth = (((usagePerHour * hoursPerDay) * costPerUnit) * 28) * 1000;
            } else if (monthDaysIndex == 1) {
                costPerMonth = (((usagePerHour * hoursPerDay) * costPerUnit) * 29) * 1000;
            } else if (monthDaysIndex == 2) {
                costPerMonth = (((usagePerHour * hoursPerDay) * costPerUnit) * 30) * 1000;
            } else if (monthDaysIndex == 3) {
                costPerMonth = (((usagePerHour * hoursPerDay) * costPerUnit) * 31) * 1000;
            }// End - if-else
            costPerYear = (((usagePerHour * hoursPerDay) * costPerUnit) * 365) * 1000;
        }
        // Usage Per Hour = Unit Watt & Cost per Unit per KW
        else if (usageUnitIndex == 0 && costUnitIndex == 1) {
            // Watt usage with a price per KiloWatt scales both usage and cost by 0.001: 100 W for
            // 5 h at 0.2 gives usage 0.5 and cost 0.1 per day, 3.00 for 30 days and 36.50 per
            // year.
            usagePerDay = (usagePerHour * hoursPerDay) * 0.001;
            usagePerWeek = ((usagePerHour * hoursPerDay) * 7) * 0.001;
            if (monthDaysIndex == 0) {
                usagePerMonth = ((usagePerHour * hoursPerDay) * 28) * 0.001;
            } else if (monthDaysIndex == 1) {
                usagePerMonth = ((usagePerHour * hoursPerDay) * 29) * 0.001;
            } else if (monthDaysIndex == 2) {
                usagePerMonth = ((usagePerHour * hoursPerDay) * 30) * 0.001;
            } else if (monthDaysIndex == 3) {
                usagePerMonth = ((usagePerHour * hoursPerDay) * 31) * 0.001;
            }// End - if-else
            usagePerYear = ((usagePerHour * hoursPerDay) * 365) * 0.001;

            // Cost uses the same 0.001 scaling as usage here, so it equals usage times the price.
            costPerDay = (((usagePerHour * hoursPerDay) * costPerUnit) * 0.001);
            costPerWeek = (((usagePerHour * hoursPerDay) * costPerUnit) * 7) * 0.001;
            if (monthDaysIndex == 0) {
                costPerMonth = (((usagePerHour * hoursPerDay) * costPerUnit) * 28) * 0.001;
            } else if (monthDaysIndex == 1) {
                costPerMonth = (((usagePerHour * hoursPerDay) * costPerUnit) * 29) * 0.001;
            } else if (monthDaysIndex == 2) {
                costPerMonth = (((usagePerHour * hoursPerDay) * costPerUnit) * 30) * 0.001;
            } else if (monthDaysIndex == 3) {
                costPerMonth = (((usagePerHour * hoursPerDay) * costPerUnit) * 31) * 0.001;
            }// End - if-else
            costPerYear = (((usagePerHour * hoursPerDay) * costPerUnit) * 365) * 0.001;
        }

        // Set Output Text Fields
        usagePerDayOutput.setText(String.format("%.2f", usagePerDay));
        usagePerWeekOutput.setText(String.format("%.2f", usagePerWeek));
        usagePerMonthOutput.setText(String.format("%.2f", usagePerMonth));
        usagePerYearOutput.setText(String.format("%.2f", usagePerYear));
        costPerDayOutput.setText(String.format("%.2f", costPerDay));
        costPerWeekOutput.setText(String.format("%.2f", costPerWeek));
        costPerMonthOutput.setText(String.format("%.2f", costPerMonth));
        costPerYearOutput.setText(String.format("%.2f", costPerYear));

        // Set Text Size having length greater than a specific value
        if (usagePerDayOutput.length() > 18) {
            usagePerDayOutput.setTextSize(12);
        } else if (usagePerDayOutput.length() > 15 && usagePerDayOutput.length() <= 18) {
            usagePerDayOutput.setTextSize(15);
        } else {
            usagePerDayOutput.setTextSize(18);
        }// End - If-else

        if (usagePerWeekOutput.length() > 18) {
            usagePerWeekOutput.setTextSize(12);
        } else if (usagePerWeekOutput.length() > 15 && usagePerWeekOutput.length() <= 18) {
            usagePerWeekOutput.setTextSize(15);
        } else {
            usagePerWeekOutput.setTextSize(18);
        }// End - if-else

        // The month usage field starts shrinking at 13 characters and goes down to 11, one step
        // earlier than the other usage fields.
        if (usagePerMonthOutput.length() > 18) {
            usagePerMonthOutput.setTextSize(11);
        } else if (usagePerMonthOutput.length() > 15 && usagePerMonthOutput.length() <= 18) {
            usagePerMonthOutput.setTextSize(12);
        } else if (usagePerMonthOutput.length() > 12 && usagePerMonthOutput.length() <= 15) {
            usagePerMonthOutput.setTextSize(15);
        } else {
            usagePerMonthOutput.setTextSize(18);
        }// End - if-else

        if (usagePerYearOutput.length() > 18) {
            usagePerYearOutput.setTextSize(12);
        } else if (usagePerYearOutput.length() > 15 && usagePerYearOutput.length() <= 18) {
            usagePerYearOutput.setTextSize(15);
        } else {
            usagePerYearOutput.setTextSize(18);
        }// End - if-else

        // Cost fields shrink in more steps down to size 9, since price scaling can make them much
        // longer than the usage values.
        if (costPerDayOutput.length() > 27) {
            costPerDayOutput.setTextSize(9);
        } else if (costPerDayOutput.length() > 24 && costPerDayOutput.length() <= 27) {
            costPerDayOutput.setTextSize(10);
        } else if (costPerDayOutput.length() > 21 && costPerDayOutput.length() <= 24) {
            costPerDayOutput.setTextSize(11);
        } else if (costPerDayOutput.length() > 18 && costPerDayOutput.length() <= 21) {
            costPerDayOutput.setTextSize(12);
        } else if (costPerDayOutput.length() > 15 && costPerDayOutput.length() <= 18) {
            costPerDayOutput.setTextSize(15);
        } else {
            costPerDayOutput.setTextSize(18);
        }// End - if-else

        if (costPerWeekOutput.length() > 27) {
            costPerWeekOutput.setTextSize(9);
        } else if (costPerWeekOutput.length() > 24 && costPerWeekOutput.length() <= 27) {
            costPerWeekOutput.setTextSize(10);
        } else if (costPerWeekOutput.length() > 21 && costPerWeekOutput.length() <= 24) {
            costPerWeekOutput.setTextSize(11);
        } else if (costPerWeekOutput.length() > 18 && costPerWeekOutput.length() <= 21) {
            costPerWeekOutput.setTextSize(12);
        } else if (costPerWeekOutput.length() > 15 && costPerWeekOutput.length() <= 18) {
            costPerWeekOutput.setTextSize(15);
        } else {
            costPerWeekOutput.setTextSize(18);
        }// End - if-else

        // The month cost field starts shrinking at 13 characters and bottoms out at 8, one step
        // further than the other cost fields.
        if (costPerMonthOutput.length() > 27) {
            costPerMonthOutput.setTextSize(8);
        } else if (costPerMonthOutput.length() > 24 && costPerMonthOutput.length() <= 27) {
            costPerMonthOutput.setTextSize(9);
        } else if (costPerMonthOutput.length() > 21 && costPerMonthOutput.length() <= 24) {
            costPerMonthOutput.setTextSize(10);
        } else if (costPerMonthOutput.length() > 18 && costPerMonthOutput.length() <= 21) {
            costPerMonthOutput.setTextSize(11);
        } else if (costPerMonthOutput.length() > 15 && costPerMonthOutput.length() <= 18) {
            costPerMonthOutput.setTextSize(12);
        } else if (costPerMonthOutput.length() > 12 && costPerMonthOutput.length() <= 15) {
            costPerMonthOutput.setTextSize(15);
        } else {
            costPerMonthOutput.setTextSize(18);
        }// End - if-else

        if (costPerYearOutput.length() > 27) {
            costPerYearOutput.setTextSize(9);
        } else if (costPerYearOutput.length() > 24 && costPerYearOutput.length() <= 27) {
            costPerYearOutput.setTextSize(10);
        } else if (costPerYearOutput.length() > 21 && costPerYearOutput.length() <= 24) {
            costPerYearOutput.setTextSize(11);
        } else if (costPerYearOutput.length() > 18 && costPerYearOutput.length() <= 21) {
            costPerYearOutput.setTextSize(12);
        } else if (costPerYearOutput.length() > 15 && costPerYearOutput.length() <= 18) {
            costPerYearOutput.setTextSize(15);
        } else {
            costPerYearOutput.setTextSize(18);
        }// End - if-else
    }// end of CalculateCosts method

    // Share Energy Cost Calculation Details
    private void shareResults() {
        // Sharing needs all three inputs to be non-blank after trimming; otherwise nothing
        // happens. The message is built from the displayed strings, so it matches the screen,
        // including the selected units and month length.
        if (usagePerHourInput.getText().toString().trim().length() != 0 &&
                hoursPerDayInput.getText().toString().trim().length() != 0 &&
                costPerUnitInput.getText().toString().trim().length() != 0) {

            // Create Sharing Text
            shareText = getResources().getString(R.string.usagehour_name) + " : " +
                    usagePerHourInput.getText().toString() + " " + usageUnitSpinner.getSelectedItem().toString() + "\n" +
                    getResources().getString(R.string.hoursday_name) + " : " + hoursPerDayInput.getText().toString() + "\n" +
                    getResources().getString(R.string.cp_name) + " " + costUnitSpinner.getSelectedItem().toString() + " : " +
                    costPerUnitInput.getText().toString() + "\n\n" +
                    getResources().getString(R.string.usageday_name) + " : " + usagePerDayOutput.getText().toString() + "\n" +
                    getResources().getString(R.string.costday_name) + " : " + costPerDayOutput.getText().toString() + "\n\n" +
                    getResources().getString(R.string.usageweek_name) + " : " + usagePerWeekOutput.getText().toString() + "\n" +
                    getResources().getString(R.string.costweek_name) + " : " + costPerWeekOutput.getText().toString() + "\n\n" +
                    getResources().getString(R.string.usagemonth_name) + " (" + monthDaysSpinner.getSelectedItem().toString() + ") : " +
                    usagePerMonthOutput.getText().toString() + "\n" + getResources().getString(R.string.costmonth_name) +
                    " (" + monthDaysSpinner.getSelectedItem().toString() + ") : " + costPerMonthOutput.getText().toString() + "\n\n" +
                    getResources().getString(R.string.usageyear_name) + " : " + usagePerYearOutput.getText().toString() + "\n" +
                    getResources().getString(R.string.costyear_name) + " : " + costPerYearOutput.getText().toString() +
                    "\n\nhttps://play.google.com/store/apps/details?id=com.dormetro.EnergyCostCalculator";

            // Loaded here because formatTimestamp, called below, indexes this array.
            monthNames = getResources().getStringArray(R.array.month_array);
            // for date of share
            Calendar c = Calendar.getInstance();

            // All parts come from one Calendar snapshot, so they belong to the same moment, in the
            // device's default time zone.
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
            hour = c.get(Calendar.HOUR_OF_DAY);
            minute = c.get(Calendar.MINUTE);

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // The subject joins the app name and the formatted share time, while the body carries
            // the results text.
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) + " - "
                    + formatTimestamp(year, month, day, hour, minute));
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setDataAndType(Uri.parse(""), "text/plain");
            // Shown through a chooser titled from resources, so the user picks the receiving app.
            startActivity(Intent.createChooser(sendIntent, getResources().
                    getString(R.string.rvia_name)));
        } // End - if
    }// end of ShareResults method

    // Show the interstitial ad if it has been loaded
    private void showAdIfReady() {
        // If no interstitial has finished loading, nothing is shown and the clear goes on as
        // usual.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }// if ends here
    }// showAdIfReady ends here

}
