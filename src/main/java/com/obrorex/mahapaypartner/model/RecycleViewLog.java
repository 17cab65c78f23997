/*
 * RecyclerView adapter that shows each LogMerchantModel in its list as one row. It inflates
 * activity_active_merchant_single_view and copies date, time, customer name and merchant name into
 * text views. The list is held by reference, so later changes show only after the adapter is
 * notified.
 */
package com.obrorex.mahapaypartner.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorex.mahapaypartner.R;

import java.util.ArrayList;

public class RecycleViewLog extends RecyclerView.Adapter<RecycleViewLog.ViewHolder>{
    Context context;
    /**
     * The caller's list is used directly, not copied, and must not be null because getItemCount
     * calls size().
     */
    ArrayList<LogMerchantModel> LogMerchants;

    public RecycleViewLog(ArrayList<LogMerchantModel> LogMerchants, Context context) {
        this.LogMerchants = LogMerchants;
        this.context = context;
    }
    @NonNull
    @Override
    public RecycleViewLog.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies the layout params, but attachToRoot is false because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_active_merchant_single_view, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewLog.ViewHolder holder, int position) {

        // position indexes the list directly, so it is always in the range 0 to size() minus 1 for
        // a list the adapter has been told about.
        LogMerchantModel model = LogMerchants.get(position);
        holder.dateL.setText(model.date);
        holder.timeL.setText(model.time);
        holder.cusNameL.setText(model.customerName);
        holder.merchNameL.setText(model.MerchantName);


    }


    @Override
    public int getItemCount() {
        return  LogMerchants.size();

    }

    /**
     * Static nested class, so it holds no reference to the adapter.
     */
    public static  class ViewHolder extends RecyclerView.ViewHolder{
        TextView dateL,timeL,cusNameL,merchNameL,idMerchant;
        /**
         * Views are looked up once per holder and reused as rows scroll, which keeps findViewById
         * out of onBindViewHolder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateL = itemView.findViewById(R.id.dateLog);
            timeL = itemView.findViewById(R.id.timeLog);
            cusNameL = itemView.findViewById(R.id.cus_nameLog);
            merchNameL = itemView.findViewById(R.id.merch_nameLog);
            idMerchant = itemView.findViewById(R.id.cus_id);

        }
    }
}
