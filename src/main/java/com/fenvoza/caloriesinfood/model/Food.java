package com.fenvoza.caloriesinfood.model;

/**
 * One food of a category file. Gson fills the fields by name; the nutrient values are kept as the
 * file writes them, so 346 shows as "346" and 6.8 as "6.8".
 */
public class Food {
    private String name;
    private int quantity;
    private String energy;
    private String protein;
    private String fat;
    private String carbohydrate;

    public String getName() {
        return name;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getEnergy() {
        return energy;
    }

    public String getProtein() {
        return protein;
    }

    public String getFat() {
        return fat;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }
}
