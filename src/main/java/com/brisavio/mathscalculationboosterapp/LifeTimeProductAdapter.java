/*
 * Shows one-time billing products in a RecyclerView and reports row taps. Each bound row shows the
 * product name, or a fixed Hindi label when SharedPref has Hindi stored, plus the formatted
 * one-time purchase price. A tap forwards the row's adapter position to the
 * LifeTimeRecycleViewInterface callback, then sends a Volley POST to a click-count endpoint with
 * the button name btn_lifetime.
 */
package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.brisavio.mathscalculationboosterapp.Interfaces.LifeTimeRecycleViewInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LifeTimeProductAdapter extends RecyclerView.Adapter<LifeTimeProductAdapter.ProductDetailsViewHolder> {

    /**
     * Kept by reference, so getItemCount and onBindViewHolder read whatever this list holds at
     * that moment.
     */
    private final List<ProductDetails> productDetailsList;
    private final LifeTimeRecycleViewInterface recycleViewInterface;
    private SharedPref sharedPref;
    private Context context;

    public LifeTimeProductAdapter(Context context, List<ProductDetails> productDetailsList, LifeTimeRecycleViewInterface recycleViewInterface) {
        this.productDetailsList = productDetailsList;
        this.context = context;
        this.recycleViewInterface = recycleViewInterface;
    }

    @Override
    public ProductDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.pro_plans_list, viewGroup, false);
        return new ProductDetailsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ProductDetailsViewHolder holder, int position) {
        ProductDetails productDetails = productDetailsList.get(position);
        //Get language value
        sharedPref = new SharedPref(context);
        // The Hindi flag replaces the product name with a fixed string; otherwise the name comes
        // from ProductDetails.
        if (sharedPref.loadHindiLanguage()) {
            holder.txt_name.setText("प्रो वर्जन(लाइफटाइम प्लान)");
        } else {
            holder.txt_name.setText(productDetails.getName());
        }

        // requireNonNull throws NullPointerException when there is no one-time offer instead of setting
        // empty text.
        holder.txt_price.setText(Objects.requireNonNull(productDetails.getOneTimePurchaseOfferDetails()).getFormattedPrice());
    }

    @Override
    public int getItemCount() {
        return productDetailsList.size();
    }

    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder{

        TextView txt_name, txt_price;

        public ProductDetailsViewHolder(View itemView) {
            super(itemView);

            txt_name =  itemView.findViewById(R.id.product_name);
            txt_price =  itemView.findViewById(R.id.product_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so the position is current after inserts or moves; it is
                    // passed on unchanged, including RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    int pos = getAdapterPosition();
                    recycleViewInterface.lifeTimeOnItemClick(pos);
                    // The interface callback has already run, so any exception from building or
                    // queueing the request is only printed and does not stop the tap.
                    try {
                        saveLifetimeButtonClick();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //LifeTime Button Click Count posted to the server start here
    private void saveClkCountToHsDb(String button) {
        String url = "https://api.example/mathapp/clkcntapi/subs-btn-clk-count.php";
        // POST request; response and error are ignored
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url ,
                response -> {
                },
                error -> {
                }) {
            @Override
            public Map<String, String> getParams() {
                // Volley sends these pairs form-encoded as the POST body; only the single key
                // button is sent.
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("button", button);
                return hashMap;
            }
        };
        // Each call makes a new request queue from the stored context and adds this request to it.
        Volley.newRequestQueue(context).add(stringRequest);
    }

    private void saveLifetimeButtonClick() {
        String btn = "btn_lifetime";
        saveClkCountToHsDb(btn);
    }
    //LifeTime Button Click Count posted to the server End here

}
