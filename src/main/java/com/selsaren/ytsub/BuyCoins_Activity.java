/*
 * Shows the activity_buy_coins layout and adds no logic beyond inflating it.
 */
package com.selsaren.ytsub;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BuyCoins_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_coins);
    }
}
