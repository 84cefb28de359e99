/*
 * Lists operator strings in rows and marks the one equal to R.string.opMixedStr in bold with a
 * fixed colour. Rows are recycled through convertView, so each bind sets both typeface and colour.
 * Non-mixed rows reset to normal style and, once known, to the cached default colours.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class OperatorsAdapter extends ArrayAdapter<String> {
    private Context context;
    private int resource;
    private ArrayList<String> operatorList;
    /**
     * Stays null until a mixed row is first bound. It is captured before that row is recoloured,
     * and until then no row has been recoloured, so no restore is needed.
     */
    private ColorStateList defaultTextColors;


    public OperatorsAdapter(Context context, int resource, ArrayList<String> operatorList) {
        super(context, resource, operatorList);
        this.context = context;
        this.resource = resource;
        this.operatorList = operatorList;
    }


    @Override
    public int getCount() {
        // Count comes from the same list passed to the superclass.
        return operatorList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View operatorsViewRow = convertView;

        // A new row is inflated only when there is no recycled view to reuse.
        if (operatorsViewRow == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            operatorsViewRow = inflater.inflate(resource, parent, false);
        }

        TextView operatorName = operatorsViewRow.findViewById(R.id.operators_name);
        String currentOperatorStr = operatorList.get(position);
        operatorName.setText(currentOperatorStr);

        String mixedOpStr = context.getResources().getString(R.string.opMixedStr);

        if (currentOperatorStr.equals(mixedOpStr)) { // enable bold style
            try {
                // Example: with the list ["+", "-", mixed], binding the mixed row first caches its
                // normal colours. If that view is later recycled for "+", the else branch gives it
                // those colours back.
                if (defaultTextColors == null) {
                    defaultTextColors = operatorName.getTextColors();
                }
                operatorName.setTypeface(operatorName.getTypeface(), Typeface.BOLD);
                operatorName.setTextColor(Color.parseColor("#A15E04")); // gold red like
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Typeface.create with NORMAL clears the bold that a recycled mixed row would
            // otherwise keep.
            operatorName.setTypeface(Typeface.create(operatorName.getTypeface(), Typeface.NORMAL));
            if (defaultTextColors != null) {
                operatorName.setTextColor(defaultTextColors);
            }
        }
        return operatorsViewRow;
    }
}
