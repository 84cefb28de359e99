/*
 * Shows a list of TableItems as RecyclerView rows, each displaying the item's table-number text.
 * The row whose position equals the position passed to the constructor gets the selected
 * background and all others the unselected one. Nothing in the class changes that position
 * afterwards, so moving the highlight means building a new adapter.
 */
package com.brisavio.mathscalculationboosterapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.MyView>
{
    int row_index=-1;

    private ArrayList<TableItems> mcontact3;
    private int selectedPosition;
    private SharedPref sharedPref;
    android.content.Context context;
    private AdapterView.OnItemClickListener onItemClickListener;

    public TableAdapter(Context context, ArrayList<TableItems> al, int selectPosition, AdapterView.OnItemClickListener onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
        this.context = context;
        // Holds the caller's list by reference; getItemCount and binding both read it directly.
        mcontact3 = al;
        selectedPosition = selectPosition;
    }

    @Override
    public int getItemCount()
    {
        return mcontact3.size();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(final MyView holder, @SuppressLint("RecyclerView") int position)
    {
        TableItems menu = mcontact3.get(position);
        holder.tableNumber.setText(menu.getTableNumber());

        sharedPref = new SharedPref(context);

        // Both branches set a background because row views are recycled; for example with
        // selectedPosition 3, a view that showed row 3 and is reused for row 10 must be reset to
        // the unselected drawable.
        if (position == selectedPosition)
        {
            holder.itemView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.selected_button_bg, context.getTheme()));
        }
        else
        {
            holder.itemView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.unselected_button_bg, context.getTheme()));
        }

    }

    @Override
    public TableAdapter.MyView onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_list_items, parent, false);
        return new MyView(itemView);

    }

    public class MyView extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView tableId, tableNumber;
        LinearLayout layoutTableItems;
        private SparseBooleanArray selectedItems;

        public MyView(View view)
        {
            super(view);
            selectedItems = new SparseBooleanArray();
            tableId = view.findViewById( R.id.tableId );
            tableNumber = view.findViewById( R.id.tableNumber );
            layoutTableItems = view.findViewById( R.id.layoutTableItems );

            // Each row view forwards its clicks to this holder's onClick.
            view.setOnClickListener( this);
        }

        @Override
        public void onClick(View v)
        {
        }
    }
}
