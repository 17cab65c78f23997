/*
 * Shows ModelMCC names in list_mcc rows and hands the tapped row's id, name and mccCode to an
 * MCCClickListener. getFilter narrows the rows by a case-insensitive substring match on the name.
 * The full source stays in list, while the displayed rows live in listFilter; both start as the
 * same object. When a filter result is published, listFilter is swapped and the view toggles
 * between the RecyclerView and an error layout.
 */
package com.obrorex.mahapaypartner.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.mahapaypartner.R;
import com.obrorex.mahapaypartner.model.ModelMCC;

import java.util.ArrayList;
import java.util.List;

public class AdapterMCC extends RecyclerView.Adapter<AdapterMCC.ViewHolder> {

    /**
     * The full source list. The filter always searches this list, never a previous result.
     */
    final List<ModelMCC> list;
    /**
     * The displayed rows. The item count, binding and click values all come from this list, so
     * they follow the latest filter.
     */
    List<ModelMCC> listFilter;
    final Context context;
    final RecyclerView rvState;
    final LinearLayout layError;
    final ImageView ivErrorImage;
    final TextView tvErrorBody, tvErrorTitle;
    final MCCClickListener clickListener;

    public AdapterMCC(Context context, RecyclerView rvState, LinearLayout layError, ImageView ivErrorImage, TextView tvErrorBody, TextView tvErrorTitle, List<ModelMCC> list, MCCClickListener clickListener) {
        this.list = list;
        this.listFilter = list;
        this.context = context;
        this.rvState = rvState;
        this.layError = layError;
        this.ivErrorImage = ivErrorImage;
        this.tvErrorBody = tvErrorBody;
        this.tvErrorTitle = tvErrorTitle;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_mcc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // All three values are captured for the click below. mccCode is passed to the listener but
        // is not written to any view.
        String mccId = listFilter.get(position).getMccId();
        String mccName = listFilter.get(position).getMccName();
        String mccCode = listFilter.get(position).getMccCode();
        holder.tvName.setText(mccName);

        holder.layItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions from the listener are caught and discarded.
                try {
                clickListener.onClick(mccId, mccName, mccCode);
                } catch (Exception ignored){}
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFilter.size();
    }

    /**
     * Receives the tapped row's id, name and mccCode, in that order.
     */
    public interface MCCClickListener {
        void onClick(String id, String name, String mccCode);
    }

    /**
     * Caches the row's views once per inflation. Binding here fills only tvName.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout layItem;
        final TextView tvName, tvCode;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layItem = itemView.findViewById(R.id.layItem);
            tvName = itemView.findViewById(R.id.tvName);
            tvCode = itemView.findViewById(R.id.tvCode);
        }
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String strSearch = constraint.toString();
                List<ModelMCC> found;
                // An empty search restores the original list object, which shows every item again.
                if (strSearch.isEmpty()) {
                    // performFiltering runs on a worker thread, so only publishResults, on the UI
                    // thread, swaps the list the adapter shows.
                    found = list;
                } else {
                    List<ModelMCC> search = new ArrayList<>();
                    for (ModelMCC mccItem : list) {
                        // Only the name is matched, not the code. For example, the search "food"
                        // matches "Fast Food" but not an item whose code alone contains it.
                        if (mccItem.getMccName().toLowerCase().contains(strSearch.toLowerCase())) {
                            search.add(mccItem);
                        }
                    }
                    found = search;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // Executes on the UI thread. Any exception in this block is discarded, which
                    // leaves the old rows and visibility unchanged.
                    listFilter = (ArrayList<ModelMCC>) results.values;

                    // With no matches, the RecyclerView is hidden and the error layout is shown
                    // with its body text. No adapter notification happens here.
                    if (listFilter.isEmpty()) {
                        rvState.setVisibility(View.GONE);
                        layError.setVisibility(View.VISIBLE);
                        ivErrorImage.setImageResource(R.drawable.empty);
                        tvErrorTitle.setText(R.string.nolist);
                        tvErrorBody.setVisibility(View.VISIBLE);
                    } else {
                        // With matches, the error layout and body are hidden again. Every row is
                        // rebound because listFilter now points at a different list.
                        rvState.setVisibility(View.VISIBLE);
                        layError.setVisibility(View.GONE);
                        ivErrorImage.setImageResource(R.drawable.empty);
                        tvErrorTitle.setText(R.string.nolist);
                        tvErrorBody.setVisibility(View.GONE);

                        notifyDataSetChanged();
                    }
                } catch (Exception ignored) {
                }
            }
        };
    }
}
