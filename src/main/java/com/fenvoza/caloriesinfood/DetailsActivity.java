/*
 * Lists the foods of one category, read from a bundled JSON asset, and filters them as the user
 * types. onCreate reads the view id passed in the launching intent, picks the matching asset file
 * and toolbar title, and parses the JSON with Gson into foodList. A RecyclerView then shows the
 * list through FoodAdapter. The activity watches the search box itself. On each text change it
 * swaps in a new adapter holding either the full list or the matching subset, and logs a search
 * event for every non-empty query.
 */
package com.fenvoza.caloriesinfood;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvoza.caloriesinfood.adapters.FoodAdapter;
import com.fenvoza.caloriesinfood.commons.Tags;
import com.fenvoza.caloriesinfood.model.Food;
import com.fenvoza.caloriesinfood.utils.StorageUtil;

import java.util.ArrayList;
import java.util.List;

import xyz.calvitra.ael.domains.Event;
import xyz.calvitra.ael.registry.EventRegistry;
import xyz.calvitra.smr.SMR;

/**
 * Registers itself as the TextWatcher of etSearch, so onTextChanged runs on every edit of the
 * search box.
 */
public class DetailsActivity extends AppCompatActivity implements TextWatcher {
    private RecyclerView recyclerView;
    /**
     * Holds the full parsed list; filtering builds new lists and never changes this one.
     */
    private List<Food> foodList;
    private EditText etSearch;
    private String data;
    private Toolbar toolbar;
    /**
     * The id of the view clicked on the launching screen, compared against R.id.inc1 to R.id.inc15
     * to choose the category.
     */
    private int clickedItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etSearch = findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(this);
        Typeface.createFromAsset(getAssets(), "font/siyamrupali.ttf");
        // Defaults to 0 when the extra is absent, a value that none of the cases match, so data
        // stays unset.
        clickedItemId = getIntent().getIntExtra("clickedItemId",0);

        // Each case pairs one asset file under data/ with the title shown in the toolbar; the JSON
        // is read as a single string.
        switch (clickedItemId){
            case R.id.inc1:
                data = StorageUtil.readFromAsset(this,"data/cereal.json");
                getSupportActionBar().setTitle("খাদ্য শস্য");
                break;
            case R.id.inc2:
                data = StorageUtil.readFromAsset(this,"data/daalandshim.json");
                getSupportActionBar().setTitle("\u09a1\u09be\u09b2, \u09b6\u09bf\u09ae \u099c\u09be\u09a4\u09c0\u09af\u09bc");
                break;
            case R.id.inc3:
                data = StorageUtil.readFromAsset(this,"data/vegetable.json");
                getSupportActionBar().setTitle("শাকসবজি");
                break;
            case R.id.inc4:
                data = StorageUtil.readFromAsset(this,"data/leafyvegetable.json");
                getSupportActionBar().setTitle("\u09aa\u09be\u09a4\u09be \u099c\u09be\u09a4\u09c0\u09df \u09b6\u09be\u0995\u09b8\u09ac\u099c\u09bf");
                break;
            case R.id.inc5:
                data = StorageUtil.readFromAsset(this,"data/starkyroot.json");
                getSupportActionBar().setTitle("\u09b6\u09b0\u09cd\u0995\u09b0\u09be \u099c\u09be\u09a4\u09c0\u09af\u09bc \u09b6\u09bf\u0995\u09a1\u09bc");
                break;
            case R.id.inc6:
                data = StorageUtil.readFromAsset(this,"data/nutsandseedz.json");
                getSupportActionBar().setTitle("বাদাম, বীজ");
                break;
            case R.id.inc7:
                data = StorageUtil.readFromAsset(this,"data/spicescondiments.json");
                getSupportActionBar().setTitle("মশলা");
                break;
            case R.id.inc8:
                data = StorageUtil.readFromAsset(this,"data/fruit.json");
                getSupportActionBar().setTitle("ফল");
                break;
            case R.id.inc9:
                data = StorageUtil.readFromAsset(this,"data/fish.json");
                getSupportActionBar().setTitle("মাছ");
                break;
            case R.id.inc10:
                data = StorageUtil.readFromAsset(this,"data/meat.json");
                getSupportActionBar().setTitle("মাংস");
                break;
            case R.id.inc11:
                data = StorageUtil.readFromAsset(this,"data/eggs.json");
                getSupportActionBar().setTitle("ডিম");
                break;
            case R.id.inc12:
                data = StorageUtil.readFromAsset(this,"data/milk.json");
                getSupportActionBar().setTitle("দুধ ও দুগ্ধজাত খাবার");
                break;
            case R.id.inc13:
                data = StorageUtil.readFromAsset(this,"data/fat.json");
                getSupportActionBar().setTitle("চর্বি এবং তেল");
                break;
            case R.id.inc14:
                data = StorageUtil.readFromAsset(this,"data/beverages.json");
                getSupportActionBar().setTitle("\u09aa\u09be\u09a8\u09c0\u09af\u09bc");
                break;
            case R.id.inc15:
                data = StorageUtil.readFromAsset(this,"data/missleneous.json");
                getSupportActionBar().setTitle("পাঁচমিশালী");
                break;
        }

        // The anonymous TypeToken subclass keeps the generic type List<Food>, which Gson needs to
        // build Food objects instead of untyped maps.
        foodList = new Gson().fromJson(data, new TypeToken<List<Food>>() {
        }.getType());

        recyclerView = findViewById(R.id.recyclerview);
        // The adapter starts with the whole category, before any search text is entered.
        recyclerView.setAdapter(new FoodAdapter(getApplicationContext(), foodList));
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // app icon in action bar clicked; go home

        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A fresh list is built on each keystroke, so results never carry over from an earlier
        // query.
        List<Food> filteredFoodList = new ArrayList<>();

        if (charSequence.length() == 0) {
            // Clearing the search box restores the full category list.
            recyclerView.setAdapter(new FoodAdapter(getApplicationContext(), foodList));
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            for (Food food : foodList) {
                // The match is case-insensitive, ignores surrounding spaces on both sides and
                // matches any substring. For example, typing " RI" becomes "ri" and matches a name
                // such as "Brown rice".
                if (food.getName().toLowerCase().trim().contains(charSequence.toString().toLowerCase().trim())) {
                    filteredFoodList.add(food);
                }
            }

            // Replacing the adapter rebinds the whole list on every change; the notify call that
            // follows acts on this new adapter.
            recyclerView.setAdapter(new FoodAdapter(getApplicationContext(), filteredFoodList));
            recyclerView.getAdapter().notifyDataSetChanged();
            //analytics data collection
            Event event = EventRegistry.getInstance().getEventByTag(Tags.TAG_SEARCH);
            SMR.logOnline(DetailsActivity.this, event);}
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
