/*
 * Gives static access to text files packaged in the app's assets, opened through the given
 * Context's AssetManager.
 */
package com.fenvoza.caloriesinfood.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class StorageUtil {


    // Reads an asset file into a single string, dropping line breaks; null if it can't be read
    public static String readFromAsset(Context context, String fileName){
        StringBuilder returnString = new StringBuilder();
        BufferedReader input = null;
        try {
            // The reader uses the platform default charset.
            input = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));

            String mLine;

            // readLine strips the terminators, so the lines "ab" and "cd" come back as "abcd".
            while ((mLine = input.readLine()) != null) {
                returnString.append(mLine);

            }
        }catch (IOException e){
            // The finally block still closes the reader before this null is returned.
            return null;
        }finally {
            if (input != null) {
                try {
                    // Close failures are ignored, so text that was read in full is still returned.
                    input.close();
                } catch (IOException e) {
                }
            }
        }

        return returnString.toString();
    }



}
