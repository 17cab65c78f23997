/*
 * Shows ModelKYC names in list_mcc rows and reports a tapped row's id and name to a
 * KYCClickListener. It also offers a Filter that narrows the rows by a case-insensitive substring
 * match on the name. Two lists are involved: list is the full source, and listFilter is what the
 * RecyclerView actually shows. The filter builds its result away from the UI thread, then
 * publishResults swaps listFilter. It also toggles between the RecyclerView and an error layout
 * made of an image, a title and a body.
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
import com.obrorex.mahapaypartner.model.ModelKYC;

import java.util.ArrayList;
import java.util.List;

public class AdapterKYC extends RecyclerView.Adapter<AdapterKYC.ViewHolder> {

    /**
     * The complete source list. Only the filter reads it, always searching from the full set.
     */
    final List<ModelKYC> list;
    /**
     * The rows currently displayed. getItemCount and onBindViewHolder index this list, and
     * publishResults replaces it.
     */
    List<ModelKYC> listFilter;
    final Context context;
    final RecyclerView rvState;
    final LinearLayout layError;
    final ImageView ivErrorImage;
    final TextView tvErrorBody, tvErrorTitle;
    final KYCClickListener clickListener;

    public AdapterKYC(Context context, RecyclerView rvState, LinearLayout layError, ImageView ivErrorImage, TextView tvErrorBody, TextView tvErrorTitle, List<ModelKYC> list, KYCClickListener clickListener) {
        this.list = list;
        // Both fields start as the same object, so until a filter runs, the caller's list is shown
        // directly.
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
        // Positions index listFilter, so after filtering, position 0 is the first match rather
        // than the first source item.
        String kycId = listFilter.get(position).getKycId();
        String kycName = listFilter.get(position).getKycName();
        holder.tvName.setText(kycName);

        holder.layItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown by the listener is caught and discarded inside the click
                // handler.
                try {
                    clickListener.onClick(kycId, kycName);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listFilter.size();
    }

    /**
     * Receives the id and name of the tapped row.
     */
    public interface KYCClickListener {
        public void onClick(String id, String name);
    }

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
                List<ModelKYC> found;
                if (strSearch.isEmpty()) {
                    // performFiltering runs on a worker thread, so only publishResults, on the UI
                    // thread, swaps the list the adapter shows.
                    found = list;
                } else {
                    List<ModelKYC> search = new ArrayList<>();
                    for (ModelKYC kycItem : list) {
                        // Both sides are lowercased. For example, the search "ab" matches the
                        // names "Abc" and "Slab".
                        if (kycItem.getKycName().toLowerCase().contains(strSearch.toLowerCase())) {
                            search.add(kycItem);
                        }
                    }
                    found = search;
                }

                // Only values is filled in; publishResults reads nothing else from the result.
                FilterResults filterResults = new FilterResults();
                filterResults.values = found;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    // Runs on the UI thread. If anything in this block throws, the exception is
                    // discarded and the previous list and visibility stay as they were.
                    listFilter = (ArrayList<ModelKYC>) results.values;

                    // An empty result hides the RecyclerView and shows the error layout with the
                    // empty image, the no-list title and the body text. The adapter is not
                    // notified in this branch.
                    if (listFilter.isEmpty()) {
                        rvState.setVisibility(View.GONE);
                        layError.setVisibility(View.VISIBLE);
                        ivErrorImage.setImageResource(R.drawable.empty);
                        tvErrorTitle.setText(R.string.nolist);
                        tvErrorBody.setVisibility(View.VISIBLE);
                    } else {
                        // A non-empty result restores the list and hides the body text.
                        // notifyDataSetChanged then rebinds every row, because the whole list was
                        // replaced.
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
