/*
 * Shows a toggle button labelled with language names. It reads the toggle's checked state from the
 * layout and then checks it. The earlier state chooses whether the off label becomes "English" or
 * the on label "Malayalam".
 */
package com.obrorex.mahapaypartner;

import android.os.Bundle;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

public class SwitchMenuDrawer extends AppCompatActivity {

    ToggleButton switch_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_menu_drawer);

        switch_id = findViewById(R.id.switch_id);

        // Read before setChecked(true), so the branch below follows the layout's initial state,
        // not the forced one.
        boolean isOn = switch_id.isChecked();

        switch_id.setChecked(true);

        if (isOn) {
            switch_id.setTextOff("English");
            switch_id.requestLayout();
        } else {
            switch_id.setTextOn("Malayalam");
            switch_id.requestLayout();
        }

    }
}
