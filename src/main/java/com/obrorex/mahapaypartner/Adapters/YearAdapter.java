/*
 * Backs a spinner with YearItem entries. It uses the algorithm_spinner layout both for the closed
 * view and for every dropdown row, and writes each item's year into text_view.
 */
package com.obrorex.mahapaypartner.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrorex.mahapaypartner.R;

import java.util.ArrayList;

public class YearAdapter extends ArrayAdapter<YearItem> {
    public YearAdapter(Context context, ArrayList<YearItem> yearList) {
        // A resource id of 0 is passed because both getView and getDropDownView are overridden,
        // and neither uses ArrayAdapter's default row inflation.
        super(context, 0, yearList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused, and a new row is inflated only when none is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.algorithm_spinner, parent, false);
        }

        TextView textViewName = convertView.findViewById(R.id.text_view);

        YearItem currentItem = getItem(position);

        // A null item skips setText, and the view is returned as it was.
        if (currentItem != null) {  // Check if currentItem is not null
            textViewName.setText(currentItem.getYear());
        }

        return convertView;
    }

}
