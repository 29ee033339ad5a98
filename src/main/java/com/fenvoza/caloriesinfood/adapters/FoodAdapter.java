/*
 * Binds a list of Food items to rows of a RecyclerView. The adapter inflates the single_item
 * layout once per holder, and MyViewHolder looks up its six TextViews at that point.
 * onBindViewHolder then fills them with the name, quantity, energy, protein, fat and carbohydrate
 * of the item at the requested position, and sets a font from assets on the title. getItemCount
 * ties the valid positions to the list's size.
 */
package com.fenvoza.caloriesinfood.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvoza.caloriesinfood.R;
import com.fenvoza.caloriesinfood.model.Food;

import java.util.List;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.MyViewHolder>{
    private Context context;

    private LayoutInflater inflater;
    private List<Food> foods;


    /**
     * Keeps the caller's list by reference, so later changes to that list are what the adapter
     * reads. The inflater is built from the same Context.
     */
    public FoodAdapter(Context context, List<Food> foods){
        this.context  = context;
        this.foods = foods; 
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.single_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position ranges from 0 to getItemCount() - 1, so it always indexes inside the list.
        Food food = foods.get(position);

        holder.textTitle.setText(food.getName());
        // A quantity of 100 is shown as "(100g)".
        holder.textQuantity.setText("("+food.getQuantity()+"g)");
        holder.textEvalue.setText(food.getEnergy()+" Kcal");
        holder.textPvalue.setText(food.getProtein()+" g");
        holder.textFvalue.setText(food.getFat() + " g");
        holder.textCvalue.setText(food.getCarbohydrate() + " g");


        // The font is loaded from the asset path on every bind, and createFromAsset throws if that
        // file is absent from assets.
        Typeface tf = Typeface.createFromAsset(context.getAssets(), "font/siyamrupali.ttf");
        holder.textTitle.setTypeface(tf);
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    /**
     * Caches the row's views when the holder is created, so binding does not repeat findViewById
     * for each reused row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textTitle;
        TextView textQuantity;
        TextView textEvalue;
        TextView textPvalue;
        TextView textFvalue;
        TextView textCvalue;

        public MyViewHolder(View itemView) {
            super(itemView);
            textTitle = itemView.findViewById(R.id.foodName);
            textQuantity = itemView.findViewById(R.id.quantity);
            textEvalue = itemView.findViewById(R.id.engValue);
            textPvalue = itemView.findViewById(R.id.proValue);
            textFvalue = itemView.findViewById(R.id.fatValue);
            textCvalue = itemView.findViewById(R.id.carValue);
        }
    }
}
