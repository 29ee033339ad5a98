/*
 * Shows a form that turns age, height in feet and inches, weight and a sex choice into a
 * whole-number daily BMR figure written into a result text view. onCreate wires the views through
 * initData, then sets up an interstitial ad that is loaded once, reloaded after each close, and
 * shown when the result text is tapped. The Calculate button logs an analytics event and then runs
 * calculateBMR. calculateBMR reports bad ranges as field errors and unparseable input as a toast.
 * The Reset button clears the inputs and selects the male option.
 */
package com.fenvoza.caloriesinfood;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.fenvoza.caloriesinfood.commons.Tags;
import com.fenvoza.caloriesinfood.utils.Toaster;

import xyz.calvitra.ael.domains.Event;
import xyz.calvitra.ael.registry.EventRegistry;
import xyz.calvitra.smr.SMR;

public class BMRCalculator extends AppCompatActivity {

    private RadioGroup btnRadioGroup;
    private Button btn_calculate, btn_reset;
    private EditText editTextForAge;
    private EditText editTextForHeightInFeet;
    private EditText editTextForHeightInInch;
    private EditText editTextForWeight;
    private TextView message;
    private RadioButton radio_btn_Male;
    private RadioButton radio_btn_Female;
    /**
     * One interstitial instance is reused for the whole activity; it is refilled in onAdClosed so
     * that later taps on the result text can show it again.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmrcalculator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("BMR Calculator");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must run before the listener below is attached, because it is what assigns message;
        // reversing the order would dereference a null view.
        initData();

        //admob stuff
        MobileAds.initialize(this,"YOUR_ADMOB_APP_ID");
        //admob stuff
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        // The first request is made here; until it finishes, isLoaded stays false and taps on the
        // result only log.
        mInterstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests a fresh ad after each close so the next tap has one ready.
                mInterstitialAd.loadAd(new AdRequest.Builder()
                        .addTestDevice("YOUR_TEST_DEVICE_ID").build());
            }
        });
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the ad only once it has loaded; otherwise the tap is logged and does
                // nothing else.
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else{
                    Log.d("TAG","The interstitial wasn't loaded yet.");
                }
            }
        });

    }


    private void initData() {
        btn_calculate = findViewById(R.id.btn_Calculate);
        btn_reset = findViewById(R.id.btn_Reset);
        btnRadioGroup = findViewById(R.id.radioGroup);
        radio_btn_Male = findViewById(R.id.male_radio_btn);
        radio_btn_Female = findViewById(R.id.female_radio_btn);
        editTextForAge = findViewById(R.id.editTextAge);
        editTextForHeightInFeet = findViewById(R.id.editTextFeet);
        editTextForHeightInInch = findViewById(R.id.editTextInch);
        editTextForWeight= findViewById(R.id.editTextWeight);
        message = findViewById(R.id.textResult);
        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //analytics data collection
                Event event = EventRegistry.getInstance().getEventByTag(Tags.TAG_CALCULATE);
                // The event is logged before the calculation, so every tap is recorded, including
                // those with empty or out-of-range input.
                SMR.logOnline(BMRCalculator.this, event);
                calculateBMR();
            }
        });
        btn_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetBMR();
            }
        });
    }

    /**
     * Clears the four inputs and selects male, but leaves the last result text and any field error
     * markers as they are.
     */
    public void resetBMR() {
        editTextForAge.setText("");
        editTextForHeightInFeet.setText("");
        editTextForHeightInInch.setText("");
        editTextForWeight.setText("");
        radio_btn_Male.setChecked(true);
        radio_btn_Female.setChecked(false);
    }

    public void calculateBMR() {

     try {
         String sAge = editTextForAge.getText().toString();
         // parseInt throws on empty or non-numeric text, and the catch at the end turns that into
         // a single toast for the whole form. Later fields are not read once one fails.
         int age = Integer.parseInt(sAge);
         String sHeightFeet = editTextForHeightInFeet.getText().toString();
         int heightFeet = Integer.parseInt(sHeightFeet);
         String sHeightInch = editTextForHeightInInch.getText().toString();
         int heightInch = Integer.parseInt(sHeightInch);
         String sWeight = editTextForWeight.getText().toString();
         int weight = Integer.parseInt(sWeight);

       // The checks are nested, so only the first failing field gets an error. Accepted values are
       // age 2 to 149, feet 4 to 7, inches 0 to 11 and weight 2 to 149.
       if (age > 1 && age <150) {
           if (heightFeet > 3 && heightFeet < 8) {
               if (heightInch < 12 && heightInch >=0){
                   if (weight > 1 && weight<150){
                       // Total inches converted to centimetres, for example 5 ft 10 in gives (60 +
                       // 10) * 2.54 = 177.8.
                       float heightcal = (float)(((heightFeet*12) + heightInch)*2.54);

                       int selectedId = btnRadioGroup.getCheckedRadioButtonId();
                       // If neither option is checked, nothing is shown and no error is set.
                       if (selectedId == R.id.male_radio_btn || selectedId == R.id.female_radio_btn){

                           // Both values are computed and the switch picks one. For age 30, 177.8
                           // cm and weight 70: 1111.25 + 699.3 - 147.6 + 5 = 1667.95, which the
                           // cast truncates to 1667. The female formula gives 1501.95, which
                           // becomes 1501.
                           int bmrCalforMale = (int)(6.25*heightcal + 9.99*weight - 4.92*(age) + 5);
                           int bmrCalforFemale = (int)(6.25*heightcal + 9.99*weight - 4.92*(age) - 161);

                           switch (selectedId) {
                               case R.id.male_radio_btn:
                                   // The truncated integer is placed between two fixed text
                                   // pieces, replacing any earlier result.
                                   message.setText("আপনার প্রতিদিন " + bmrCalforMale + " \u0995\u09cd\u09af\u09be\u09b2\u09b0\u09bf \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8");
                                   break;
                               case R.id.female_radio_btn:
                                   message.setText("আপনার প্রতিদিন "+bmrCalforFemale+" \u0995\u09cd\u09af\u09be\u09b2\u09b0\u09bf \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8");
                                   break;
                           }
                       }
                   }else {
                       editTextForWeight.setError("Weight should be bellow 150");
                   }

                }else {
                   editTextForHeightInInch.setError("Inch should be bellow 13");
               }
            }else {
                editTextForHeightInFeet.setError("Feet should be 3 to 8");

            }
        }else {
           editTextForAge.setError("Age should be 1 to 150");

            }
     }catch (Exception e){
         // The toast uses the application context, so it does not depend on this activity still
         // being shown.
         Toaster.showMessage(getApplicationContext(),"Please fill up the form");
     }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // app icon in action bar clicked; go home

        if(item.getItemId()==android.R.id.home){
            // The home or up arrow closes this screen; the call to super still runs afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
