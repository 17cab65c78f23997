package com.obrorex.mahapaypartner;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrorex.mahapaypartner.Helper.SharedHelper;

/**
 * Hosts the screens in R.id.container, opening on HomeFragment, with the bottom navigation:
 * page_1 home, page_2 new merchant, page_3 merchants, page_4 profile.
 */
public class Dashboard extends AppCompatActivity {

    BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.page_1:
                        loadFragment(new HomeFragment());
                        break;
                    case R.id.page_2:
                        startActivity(new Intent(Dashboard.this, MerchantRegistration.class));
                        break;
                    case R.id.page_3:
                        loadFragment(new MerchantsFragment());
                        break;
                    case R.id.page_4:
                        loadFragment(new ProfileFragment());
                        break;
                }
                return true;
            }
        });
        // MerchantsFragment selects page_3 itself; selecting the page shown again does nothing.
        bottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
            }
        });

        loadFragment(new HomeFragment());
    }

    /**
     * "exit" is "1" while a list or the score card is open over home: back returns to home.
     * Otherwise back leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (SharedHelper.getKey(this, "exit").equals("1")) {
            SharedHelper.putKey(this, "exit", "0");
            bottomNavigationView.setVisibility(View.VISIBLE);
            loadFragment(new HomeFragment());
        } else {
            finishAffinity();
        }
    }

    private void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
