package com.fenvoza.caloriesinfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fenvoza.caloriesinfood.commons.Tags;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BMRCalculatorTest {
    private BMRCalculator activity;

    @Before
    public void open() {
        MainActivity main = MainActivityTest.launch();
        shadowOf(main).clickMenuItem(R.id.bmrCalculation);
        activity = MainActivityTest.follow(main, BMRCalculator.class);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * sex is a radio button id, not a label; the return is whatever textResult shows after the
     * click, so an empty string means no result was written.
     */
    private String calculate(String age, String feet, String inch, String weight, int sex) {
        field(R.id.editTextAge).setText(age);
        field(R.id.editTextFeet).setText(feet);
        field(R.id.editTextInch).setText(inch);
        field(R.id.editTextWeight).setText(weight);
        ((RadioGroup) activity.findViewById(R.id.radioGroup)).check(sex);
        activity.findViewById(R.id.btn_Calculate).performClick();
        return ((TextView) activity.findViewById(R.id.textResult)).getText().toString();
    }

    @Test
    public void givesDailyCaloriesBySex() {
        // The spaces around the number make it match a whole figure inside the result sentence,
        // not part of a longer number.
        assertTrue(calculate("30", "5", "7", "70", R.id.male_radio_btn).contains(" 1620 "));
        assertTrue(MainActivityTest.lastLog("SMR").contains(Tags.TAG_CALCULATE));
        assertTrue(calculate("30", "5", "7", "70", R.id.female_radio_btn).contains(" 1454 "));

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstFieldOutOfRangeGetsTheErrorAndNoResult() {
        // Feet and inch both get values here, but the assertions pin the error to feet alone,
        // leave inch unmarked, and expect no result.
        assertEquals("", calculate("30", "8", "12", "70", R.id.male_radio_btn));
        assertNotNull(field(R.id.editTextFeet).getError());
        assertNull(field(R.id.editTextInch).getError());
    }

    @Test
    public void emptyFormShowsToast() {
        assertEquals("", calculate("", "", "", "", R.id.male_radio_btn));
        assertEquals("Please fill up the form", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetEmptiesFieldsAndSelectsMale() {
        String result = calculate("30", "5", "7", "70", R.id.female_radio_btn);
        activity.findViewById(R.id.btn_Reset).performClick();

        for (int id : new int[]{R.id.editTextAge, R.id.editTextFeet, R.id.editTextInch, R.id.editTextWeight}) {
            assertEquals("", field(id).getText().toString());
        }
        assertEquals(R.id.male_radio_btn, ((RadioGroup) activity.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        // Reset clears the inputs and selects male again but leaves the earlier result text in
        // place.
        assertEquals(result, ((TextView) activity.findViewById(R.id.textResult)).getText().toString());
    }

    @Test
    public void resultTapShowsInterstitialAndLoadsTheNext() {
        activity.findViewById(R.id.textResult).performClick();

        List<String> ads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            ads.add(item.msg.split(":")[0]);
        }
        // Expected order: one load before the tap, the show the tap triggers, then a fresh load.
        assertEquals(List.of("interstitial loaded", "interstitial shown", "interstitial loaded"), ads);
    }
}
