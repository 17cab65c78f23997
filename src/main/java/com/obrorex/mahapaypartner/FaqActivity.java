/*
 * Shows a help screen of eight question rows, each paired by number with an answer text, so que3
 * opens and closes txt3. Every view is looked up once in onCreate and kept in fields that the
 * click listeners read later. Tapping a row flips its answer between shown and hidden, and the
 * toolbar's navigation button closes the screen. The rows do not affect one another, so several
 * answers can be open at once.
 */
package com.obrorex.mahapaypartner;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

public class FaqActivity extends AppCompatActivity {

    /**
     * Tappable question rows; each one's click listener reads only the txt field with the same
     * number.
     */
    LinearLayout que1, que2, que3, que4, que5, que6, que7, que8;
    /**
     * Answer texts whose visibility the row listeners switch between VISIBLE and GONE.
     */
    TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8;
    TextView faqq1, faqq2, faqq3, faqq4, faqq5, faqq6, faqq7, faqq8;
    MaterialToolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, or the findViewById calls below would find nothing
        // and the listener setup would fail.
        setContentView(R.layout.activity_faq);

        // Each number pairs a row id faqN with answer id desN and heading id headingN (the first
        // heading id has no number), and the listeners depend on that pairing.
        que1 = findViewById(R.id.faq1);
        que2 = findViewById(R.id.faq2);
        que3 = findViewById(R.id.faq3);
        que4 = findViewById(R.id.faq4);
        que5 = findViewById(R.id.faq5);
        que6 = findViewById(R.id.faq6);
        que7 = findViewById(R.id.faq7);
        que8 = findViewById(R.id.faq8);

        faqq1 = findViewById(R.id.heading);
        faqq2 = findViewById(R.id.heading2);
        faqq3 = findViewById(R.id.heading3);
        faqq4 = findViewById(R.id.heading4);
        faqq5 = findViewById(R.id.heading5);
        faqq6 = findViewById(R.id.heading6);
        faqq7 = findViewById(R.id.heading7);
        faqq8 = findViewById(R.id.heading8);

        txt1 = findViewById(R.id.des1);
        txt2 = findViewById(R.id.des2);
        txt3 = findViewById(R.id.des3);
        txt4 = findViewById(R.id.des4);
        txt5 = findViewById(R.id.des5);
        txt6 = findViewById(R.id.des6);
        txt7 = findViewById(R.id.des7);
        txt8 = findViewById(R.id.des8);

        toolbar = findViewById(R.id.topAppBar);
        // The toolbar becomes the action bar before its navigation listener is set, so the toolbar
        // owns the back arrow.
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity brings back whatever screen opened it.
                finish();
            }
        });

        que1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row looks at its own answer: a tap hides it when shown and shows it when
                // hidden.
                if(txt1.getVisibility()==View.GONE){
                    txt1.setVisibility(View.VISIBLE);
                }
                else {
                    // Every state other than GONE ends up here, INVISIBLE included, so after one
                    // tap an answer is always either VISIBLE or GONE.
                    txt1.setVisibility(View.GONE);
                }
            }
        });

        que2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap shows or hides the answer depending on how it was set when the
                // layout was inflated.
                if(txt2.getVisibility()==View.GONE){
                    txt2.setVisibility(View.VISIBLE);
                }
                else {
                    txt2.setVisibility(View.GONE);
                }
            }
        });

        que3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt3.getVisibility()==View.GONE){
                    txt3.setVisibility(View.VISIBLE);
                }
                else {
                    txt3.setVisibility(View.GONE);
                }
            }
        });

        que4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt4.getVisibility()==View.GONE){
                    txt4.setVisibility(View.VISIBLE);
                }
                else {
                    txt4.setVisibility(View.GONE);
                }
            }
        });
        que5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt5.getVisibility()==View.GONE){
                    txt5.setVisibility(View.VISIBLE);
                }
                else {
                    txt5.setVisibility(View.GONE);
                }
            }
        });

        que6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt6.getVisibility()==View.GONE){
                    txt6.setVisibility(View.VISIBLE);
                }
                else {
                    txt6.setVisibility(View.GONE);
                }
            }
        });

        que7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt7.getVisibility()==View.GONE){
                    txt7.setVisibility(View.VISIBLE);
                }
                else {
                    txt7.setVisibility(View.GONE);
                }
            }
        });

        // The last row follows the same pattern; a new question needs its own row, heading and
        // answer ids plus a listener like this one.
        que8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(txt8.getVisibility()==View.GONE){
                    txt8.setVisibility(View.VISIBLE);
                }
                else {
                    txt8.setVisibility(View.GONE);
                }
            }
        });


    }



}
