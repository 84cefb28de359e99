/*
 * Binds Google Play Billing ProductDetails to subscription-plan rows in a RecyclerView, one row
 * per list entry. Each bind picks a label from the product name and shows the first pricing
 * phase's formatted price. When the Hindi preference is on, a recognised plan name gets a fixed
 * Hindi label instead of the raw name. A tap on a row passes its adapter position to the
 * SubsRecycleViewInterface callback and then posts a click-count request over Volley. The adapter
 * reads the caller's list directly, so changes to that list need a notify call to show up.
 */
package com.brisavio.mathscalculationboosterapp;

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

import com.brisavio.mathscalculationboosterapp.Interfaces.SubsRecycleViewInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionsAdapter extends RecyclerView.Adapter<SubscriptionsAdapter.ProductDetailsViewHolder>
{
    /**
     * The caller's list, held by reference; its order sets row order and its size is what
     * getItemCount returns.
     */
    private final List<ProductDetails> productDetailsList;
    private SharedPref sharedPref;
    private Context context;

    private final SubsRecycleViewInterface recycleViewInterface;

    /**
     * Shows the given subscription plans in a RecyclerView.
     */
    public SubscriptionsAdapter(Context context, List<ProductDetails> productDetailsList, SubsRecycleViewInterface recycleViewInterface)
    {
        this.productDetailsList = productDetailsList;
        this.context = context;
        this.recycleViewInterface = recycleViewInterface;
    }

    @Override
    public ProductDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pro_plans_list, viewGroup, false);
        return new ProductDetailsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductDetailsViewHolder holder, int position)
    {
        ProductDetails productDetails = productDetailsList.get(position);

        // SharedPref is read fresh on each bind, so a change to the language preference shows on
        // the next bind without rebuilding the adapter.
        sharedPref = new SharedPref(context);

        // Hindi mode tests the name with case-sensitive contains in the order Monthly, Half,
        // Yearly; for example a name "Half Yearly" matches "Half" first and gets the half-year
        // label, and a name matching none of the three falls back to the raw name.
        if(sharedPref.loadHindiLanguage())
        {
            if(productDetails.getName().contains("Monthly"))
            {
                holder.txt_name.setText("प्रो वर्जन(मासिक प्लान)");
            }
            else if(productDetails.getName().contains("Half"))
            {
                holder.txt_name.setText("प्रो वर्जन(अर्ध-वार्षिक प्लान)");
            }
            else if(productDetails.getName().contains("Yearly"))
            {
                holder.txt_name.setText("प्रो वर्जन(वार्षिक प्लान)");
            }
            else
            {
                holder.txt_name.setText(productDetails.getName());
            }
        }
        else
        {
            holder.txt_name.setText(productDetails.getName());
        }

        List<ProductDetails.SubscriptionOfferDetails> skuDetails = productDetails.getSubscriptionOfferDetails();

        // When the offer list is null, txt_price is not touched in this bind.
        if (skuDetails != null)
        {
            // Requires the offer list and its pricing phases to each hold at least one element. Only the first
            // element at each level is shown.
            String displayPrice = skuDetails.get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
            holder.txt_price.setText(displayPrice);
        }
    }

    @Override
    public int getItemCount()
    {
        return productDetailsList.size();
    }

    /**
     * Sends one POST whose form body carries the field "button" set to the given value; a new
     * Volley request queue is created on each call, and both the response and any network error
     * are dropped by the empty listeners.
     */
    private void saveClkCountToHsDb(final String Button)
    {
        String URL = "https://clicks.example/mathapp/clkcntapi/subs-btn-clk-count.php";

        // POST request; response and error are ignored
        StringRequest jsonObjRequest = new StringRequest(Request.Method.POST, URL,
                response -> {
                },
                error -> {
                })
        {
            @Override
            public Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<String, String>();
                params.put("button", Button);
                return params;
            }

        };
        Volley.newRequestQueue(context).add(jsonObjRequest);
    }

    /**
     * Initialising the View for the Product Plans
     */
    public class ProductDetailsViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name, txt_price;

        public ProductDetailsViewHolder(View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.product_name);
            txt_price = itemView.findViewById(R.id.product_price);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or rebound; the callback receives the value unchanged.
                    recycleViewInterface.subsOnItemClick(getAdapterPosition());

                    // The try only catches exceptions thrown while building and queuing the
                    // request; network failures arrive later in the request's empty error
                    // listener. The value sent is "btn_monthly" whichever row was tapped.
                    try
                    {
                        saveClkCountToHsDb("btn_monthly");
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

}
