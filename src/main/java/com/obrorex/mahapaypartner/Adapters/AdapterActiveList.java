/*
 * Binds ModelActiveList records into list_orders rows, showing date and time, both names and a "#
 * "-prefixed unique id. The status string decides which one of three button layouts is visible,
 * and the registration flag decides whether an edit icon appears. Tapping the row opens
 * MerchantProfile, and tapping the edit icon opens MerchantEdit. Both receive the record's mcId as
 * the "mcId" extra.
 */
package com.obrorex.mahapaypartner.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.mahapaypartner.MerchantEdit;
import com.obrorex.mahapaypartner.MerchantProfile;
import com.obrorex.mahapaypartner.R;
import com.obrorex.mahapaypartner.model.ModelActiveList;

import java.util.List;

public class AdapterActiveList extends RecyclerView.Adapter<AdapterActiveList.ViewHolder> {
    /**
     * Held by reference, with no copy. Both getItemCount and onBindViewHolder read it directly, so
     * the caller must notify the adapter after changing it.
     */
    final List<ModelActiveList> list;
    final Context context;
    final String custId;

    public AdapterActiveList(Context context, List<ModelActiveList> list, String custId) {
        this.list = list;
        this.context = context;
        this.custId = custId;
    }

    @NonNull
    @Override
    public AdapterActiveList.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterActiveList.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The fields are read for the bound position. mcId is captured by both click listeners
        // below, so each row launches with its own id even after recycling.
        String mcId = list.get(position).getMcId();
        String mcBusinessName = list.get(position).getMcBusinessName();
        String mcName = list.get(position).getMcName();
        String mcDate = list.get(position).getMcDate();
        String mcTime = list.get(position).getMcTime();
        String mcVStatus = list.get(position).getMcVStatus();
        String mcUnqId = list.get(position).getMcUnqId();
        String isRegistionCompleted = list.get(position).getIsRegistionCompleted();

        // For example, mcDate "D" and mcTime "T" give "Date: D, T", and mcUnqId "A17" gives "#
        // A17".
        holder.tvDate.setText("Date: " + mcDate + ", " + mcTime);
        holder.tvcustName.setText(mcName);
        holder.tvmerName.setText(mcBusinessName);
        holder.tvcustid.setText("# " + mcUnqId);

        // The comparison is exact and case-sensitive, so "new" or " New" fall through to the last
        // branch. A null status throws here.
        if (mcVStatus.equals("New")) {

            // trim changes only the displayed text; the comparison above used the untrimmed value.
            holder.tvNew.setText(mcVStatus.trim());

            holder.lay_button.setVisibility(View.VISIBLE);

            holder.lay_button1.setVisibility(View.GONE);

            holder.lay_button2.setVisibility(View.GONE);

        } else if (mcVStatus.equals("Rejected")) {

            holder.tvRejected.setText(mcVStatus.trim());

            holder.lay_button.setVisibility(View.GONE);

            holder.lay_button1.setVisibility(View.GONE);

            holder.lay_button2.setVisibility(View.VISIBLE);

        } else {

            // Every status other than exactly "New" or "Rejected", for example "Active", lands
            // here and shows lay_button1.
            holder.tvActive.setText(mcVStatus.trim());

            holder.lay_button.setVisibility(View.GONE);

            holder.lay_button1.setVisibility(View.VISIBLE);

            holder.lay_button2.setVisibility(View.GONE);

        }

        // Only the exact string "1" hides the edit icon. "0" or any other value shows it, and a
        // null flag throws.
        if (isRegistionCompleted.equals("1")) {
            holder.img_edit.setVisibility(View.GONE);
        } else {
            holder.img_edit.setVisibility(View.VISIBLE);
            // The listener is attached only when the icon is visible. In a recycled row the GONE
            // branch hides the icon again, so an older listener cannot receive clicks.
            holder.img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MerchantEdit.class);
                    intent.putExtra("mcId", mcId);
                    context.startActivity(intent);
                }
            });
        }

        // Set on every bind, which replaces any listener left on a recycled row.
        holder.lay_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MerchantProfile.class);
                intent.putExtra("mcId", mcId);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the child views once per inflated row, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        final LinearLayout layItem, lay_button, lay_button1, lay_button2, lay_main;
        final TextView tvDate, tvcustName, tvmerName, tvcustid, tvActive, tvRejected, tvNew;
        final ImageView img_edit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layItem = itemView.findViewById(R.id.layItem);
            lay_button = itemView.findViewById(R.id.lay_button);
            lay_button1 = itemView.findViewById(R.id.lay_button1);
            lay_button2 = itemView.findViewById(R.id.lay_button2);
            lay_main = itemView.findViewById(R.id.lay_main);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvcustName = itemView.findViewById(R.id.tvcustName);
            tvmerName = itemView.findViewById(R.id.tvmerName);
            tvcustid = itemView.findViewById(R.id.tvcustid);
            tvActive = itemView.findViewById(R.id.tvActive);
            tvRejected = itemView.findViewById(R.id.tvRejected);
            tvNew = itemView.findViewById(R.id.tvNew);
            img_edit = itemView.findViewById(R.id.img_edit);
        }
    }

}
