/*
 * Shows a home screen of fifteen food-category tiles and opens a detail screen for the one that is
 * tapped. onCreate sets up the layout, the toolbar, the tiles, a permission request, a first-run
 * sign-up dialog for SMR and a banner ad. initViews must run after setContentView, because it
 * looks up views in that layout. Every tile shares this activity as its click listener. onClick
 * logs a tagged event through SMR and then starts DetailsActivity with the tile's view id. The
 * options menu opens either a share intent from Commons or BMRCalculator.
 */
package com.fenvoza.caloriesinfood;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.fenvoza.caloriesinfood.commons.Commons;
import com.fenvoza.caloriesinfood.commons.Tags;
import com.fenvoza.caloriesinfood.utils.PermissionUtil;

import xyz.calvitra.ael.domains.Event;
import xyz.calvitra.ael.registry.EventRegistry;
import xyz.calvitra.smr.SMR;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Containers of the fifteen included tile layouts; their view ids are what onClick forwards to
     * DetailsActivity.
     */
    private View category1, category2, category3, category4, category5, category6, category7, category8,
            category9, category10, category11, category12, category13, category14, category15;
    /**
     * Icon inside each tile, found through its container because every tile reuses the same
     * imgLogo id.
     */
    private ImageView imgCategory1, imgCategory2, imgCategory3, imgCategory4, imgCategory5, imgCategory6, imgCategory7, imgCategory8,
            imgCategory9, imgCategory10, imgCategory11, imgCategory12, imgCategory13, imgCategory14, imgCategory15;
    /**
     * Title inside each tile, found the same way under the shared txtTitle id.
     */
    private TextView textImgCategory1, textImgCategory2, textImgCategory3
            , textImgCategory4, textImgCategory5, textImgCategory6, textImgCategory7, textImgCategory8
            , textImgCategory9, textImgCategory10, textImgCategory11, textImgCategory12, textImgCategory13, textImgCategory14, textImgCategory15;
    /**
     * Banner ad whose visibility follows the result of the ad load.
     */
    private AdView mAdView;

    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SMR is initialized first in onCreate, before the sign-up dialog and the event logging in
        // onClick call into it.
        SMR.initialize(getApplicationContext(), "YOUR_SMR_CLIENT_ID", "YOUR_SMR_CLIENT_SECRET");
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before getSupportActionBar is called on
        // the next line, otherwise that call returns null.
        setSupportActionBar(toolbar);

        getSupportActionBar().setTitle("খাবারের পুষ্টিগুণ");
        // Depends on the content view set above, since every tile lookup goes through findViewById
        // on that layout.
        initViews();

        // The request is made each time this activity is created; PermissionUtil decides what
        // happens when the permission is already granted.
        PermissionUtil.askForPermission(this, Manifest.permission.GET_ACCOUNTS);

        // The sign-up dialog appears only when Commons.ifFirstRun reports a first run.
        if (Commons.ifFirstRun(this))
            registerUserForSMR();

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);

        // A successful load makes the banner visible; a failure sets it to GONE so it takes no
        // space in the layout.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdView.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Shows a dialog that asks for a name and registers it with SMR. The dialog is not cancelable,
     * so back presses and outside touches do not close it. The only way out is the sign-up button
     * with a valid name.
     */
    private void registerUserForSMR() {
        // Inflated without a parent because the dialog supplies its own container.
        View view = LayoutInflater.from(this).inflate(R.layout.smr_user, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setTitle("Sign up for earning by sharing App");
        dialogBuilder.setView(view);
        dialogBuilder.setCancelable(false);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        // These fields live in the dialog layout, so they are looked up in the inflated view
        // rather than in the activity.
        final EditText etName = view.findViewById(R.id.smrUsersName);
        Button btnSignUp = view.findViewById(R.id.smrSignUpButton);

        btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString();

                // Names shorter than three characters keep the dialog open and put an error on the
                // field. For example, "Al" (length 2) is rejected, while "Ali" (length 3) goes to
                // SMR.setUser and the dialog closes. Spaces count toward the length.
                if (name.length() < 3) {
                    etName.setError("Name should be at least 3 characters!");
                } else {
                    SMR.setUser(MainActivity.this, name);
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * Binds the fifteen tiles in a fixed order: tile n gets layout id incn, a title, the shared
     * font and a drawable. The blocks below must stay aligned by tile number across all these
     * lists.
     */
    private void initViews() {
        category1 = findViewById(R.id.inc1);
        category2 = findViewById(R.id.inc2);
        category3 = findViewById(R.id.inc3);
        category4 = findViewById(R.id.inc4);
        category5 = findViewById(R.id.inc5);
        category6 = findViewById(R.id.inc6);
        category7 = findViewById(R.id.inc7);
        category8 = findViewById(R.id.inc8);
        category9 = findViewById(R.id.inc9);
        category10 = findViewById(R.id.inc10);
        category11 = findViewById(R.id.inc11);
        category12 = findViewById(R.id.inc12);
        category13 = findViewById(R.id.inc13);
        category14 = findViewById(R.id.inc14);
        category15 = findViewById(R.id.inc15);

        // This activity handles every tile click; onClick tells the tiles apart only by view id.
        category1.setOnClickListener(this);
        category2.setOnClickListener(this);
        category3.setOnClickListener(this);
        category4.setOnClickListener(this);
        category5.setOnClickListener(this);
        category6.setOnClickListener(this);
        category7.setOnClickListener(this);
        category8.setOnClickListener(this);
        category9.setOnClickListener(this);
        category10.setOnClickListener(this);
        category11.setOnClickListener(this);
        category12.setOnClickListener(this);
        category13.setOnClickListener(this);
        category14.setOnClickListener(this);
        category15.setOnClickListener(this);

        // Each lookup is scoped to its own container because all tiles reuse the same child ids; a
        // search across the whole activity would only find the first match.
        imgCategory1 = category1.findViewById(R.id.imgLogo);
        imgCategory2 = category2.findViewById(R.id.imgLogo);
        imgCategory3 = category3.findViewById(R.id.imgLogo);
        imgCategory4 = category4.findViewById(R.id.imgLogo);
        imgCategory5 = category5.findViewById(R.id.imgLogo);
        imgCategory6 = category6.findViewById(R.id.imgLogo);
        imgCategory7 = category7.findViewById(R.id.imgLogo);
        imgCategory8 = category8.findViewById(R.id.imgLogo);
        imgCategory9 = category9.findViewById(R.id.imgLogo);
        imgCategory10 = category10.findViewById(R.id.imgLogo);
        imgCategory11 = category11.findViewById(R.id.imgLogo);
        imgCategory12 = category12.findViewById(R.id.imgLogo);
        imgCategory13 = category13.findViewById(R.id.imgLogo);
        imgCategory14 = category14.findViewById(R.id.imgLogo);
        imgCategory15 = category15.findViewById(R.id.imgLogo);


        textImgCategory1 = category1.findViewById(R.id.txtTitle);
        textImgCategory2 = category2.findViewById(R.id.txtTitle);
        textImgCategory3 = category3.findViewById(R.id.txtTitle);
        textImgCategory4 = category4.findViewById(R.id.txtTitle);
        textImgCategory5 = category5.findViewById(R.id.txtTitle);
        textImgCategory6 = category6.findViewById(R.id.txtTitle);
        textImgCategory7 = category7.findViewById(R.id.txtTitle);
        textImgCategory8 = category8.findViewById(R.id.txtTitle);
        textImgCategory9 = category9.findViewById(R.id.txtTitle);
        textImgCategory10 = category10.findViewById(R.id.txtTitle);
        textImgCategory11 = category11.findViewById(R.id.txtTitle);
        textImgCategory12 = category12.findViewById(R.id.txtTitle);
        textImgCategory13 = category13.findViewById(R.id.txtTitle);
        textImgCategory14 = category14.findViewById(R.id.txtTitle);
        textImgCategory15 = category15.findViewById(R.id.txtTitle);

        // Loaded once and shared by all fifteen titles; createFromAsset throws if the font file is
        // missing from the assets.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/siyamrupali.ttf");
        // Titles are set in tile order. Some strings are written as Unicode escapes and others as
        // literal characters, which Java compiles the same way.
        textImgCategory1.setText("খাদ্য শস্য");
        textImgCategory2.setText("\u09a1\u09be\u09b2, \u09b6\u09bf\u09ae \u099c\u09be\u09a4\u09c0\u09af\u09bc");
        textImgCategory3.setText("শাকসবজি");
        textImgCategory4.setText("\u09aa\u09be\u09a4\u09be \u099c\u09be\u09a4\u09c0\u09df \u09b6\u09be\u0995\u09b8\u09ac\u099c\u09bf");
        textImgCategory5.setText("\u09b6\u09b0\u09cd\u0995\u09b0\u09be \u099c\u09be\u09a4\u09c0\u09af\u09bc \u09b6\u09bf\u0995\u09a1\u09bc");
        textImgCategory6.setText("বাদাম, বীজ");
        textImgCategory7.setText("মশলা");
        textImgCategory8.setText("ফল");
        textImgCategory9.setText("মাছ");
        textImgCategory10.setText("মাংস");
        textImgCategory11.setText("ডিম");
        textImgCategory12.setText("দুধ ও দুগ্ধজাত খাবার");
        textImgCategory13.setText("চর্বি এবং তেল");
        textImgCategory14.setText("\u09aa\u09be\u09a8\u09c0\u09af\u09bc");
        textImgCategory15.setText("পাঁচমিশালী");

        textImgCategory1.setTypeface(tf);
        textImgCategory2.setTypeface(tf);
        textImgCategory3.setTypeface(tf);
        textImgCategory4.setTypeface(tf);
        textImgCategory5.setTypeface(tf);
        textImgCategory6.setTypeface(tf);
        textImgCategory7.setTypeface(tf);
        textImgCategory8.setTypeface(tf);
        textImgCategory9.setTypeface(tf);
        textImgCategory10.setTypeface(tf);
        textImgCategory11.setTypeface(tf);
        textImgCategory12.setTypeface(tf);
        textImgCategory13.setTypeface(tf);
        textImgCategory14.setTypeface(tf);
        textImgCategory15.setTypeface(tf);

        // Each drawable belongs to the tile whose title was set for the same number above.
        imgCategory1.setImageResource(R.drawable.cereals);
        imgCategory2.setImageResource(R.drawable.pulseslegumes);
        imgCategory3.setImageResource(R.drawable.vegetables);
        imgCategory4.setImageResource(R.drawable.leafyvegetables);
        imgCategory5.setImageResource(R.drawable.starchyrootstubers);
        imgCategory6.setImageResource(R.drawable.nutsseeds);
        imgCategory7.setImageResource(R.drawable.spicescondimentsherbs);
        imgCategory8.setImageResource(R.drawable.fruit);
        imgCategory9.setImageResource(R.drawable.fish);
        imgCategory10.setImageResource(R.drawable.meatpoultry);
        imgCategory11.setImageResource(R.drawable.eggs);
        imgCategory12.setImageResource(R.drawable.milk);
        imgCategory13.setImageResource(R.drawable.fatsandoil);
        imgCategory14.setImageResource(R.drawable.beverage);
        imgCategory15.setImageResource(R.drawable.miscellaneous);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the share and BMR ids get custom handling; every item, handled or not, is then
        // passed on to the superclass.
        int id = item.getItemId();
        if (id == R.id.share) {
            // Passes the app's own package name to the share helper.
            Commons.openShareIntent(MainActivity.this, getPackageName());

        } else if (id == R.id.bmrCalculation) {
            Intent intent = new Intent(MainActivity.this, BMRCalculator.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {

        // Every tile click logs the same event, fetched by the category-click tag, so the logged
        // event itself does not say which tile was chosen.
        Event event = EventRegistry.getInstance().getEventByTag(Tags.TAG_CAT_CLICK);
        SMR.logOnline(MainActivity.this, event);

        // The id is that of the clicked container, one of R.id.inc1 through R.id.inc15, since only
        // those views have this listener.
        int id = v.getId();

        Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
        // The extra key has to stay in step with the key DetailsActivity reads to find the chosen
        // tile.
        intent.putExtra("clickedItemId", id);
        startActivity(intent);
    }
}
