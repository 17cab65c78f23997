/*
 * Shows one list_score_card row per ModelScoreCard, with a month label and pending, activated and
 * rejected values. Each value is copied into its TextView as given, with no parsing or formatting.
 */
package com.obrorex.mahapaypartner.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.mahapaypartner.R;
import com.obrorex.mahapaypartner.model.ModelScoreCard;

import java.util.List;

public class AdapterScoreCard extends RecyclerView.Adapter<AdapterScoreCard.ViewHolder> {
    /**
     * Held by reference. The caller must notify the adapter after changing this list.
     */
    final List<ModelScoreCard> list;
    final Context context;
    final String custId;

    public AdapterScoreCard(Context context, List<ModelScoreCard> list, String custId) {
        this.list = list;
        this.context = context;
        this.custId = custId;
    }

    @NonNull
    @Override
    public AdapterScoreCard.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is not attached to the parent here, because RecyclerView adds it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_score_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterScoreCard.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The values are strings, so counts appear exactly as stored. For example, "07" stays "07"
        // rather than becoming 7.
        String mMonth = list.get(position).getMMonth();
        String pending = list.get(position).getPending();
        String activate = list.get(position).getActivate();
        String rejected = list.get(position).getRejected();

        holder.txt_month.setText(mMonth);
        holder.txt_pending.setText(pending);
        holder.txt_active.setText(activate);
        holder.txt_rejected.setText(rejected);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the four TextViews once when a row is inflated, so binding only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final TextView txt_month, txt_pending, txt_active, txt_rejected;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_month = itemView.findViewById(R.id.txt_month);
            txt_pending = itemView.findViewById(R.id.txt_pending);
            txt_active = itemView.findViewById(R.id.txt_active);
            txt_rejected = itemView.findViewById(R.id.txt_rejected);
        }
    }

}
