/*
 * Binds cursor rows with _id, tableQ and tableA to question and result cards. The row whose _id is
 * "1" acts as a header: its text is size 14, its equals sign is hidden, and tapping its result
 * flips isToInvisibleAll and calls notifyDataSetChanged, so every visible row is bound again.
 * While the flag is set, the header shows showHideAllStr and every other row shows "***". Tapping
 * any other row toggles only that view between tableA and "***". That state lives only in the view
 * text, so the next bind (scrolling or a header tap) replaces it with what the flag says.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class PercentCustomAdapter extends CursorAdapter {
    /**
     * One flag for the whole adapter, shared by every row and read on every bind.
     */
    private boolean isToInvisibleAll = false;

    public PercentCustomAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.percent_table_list_items, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        final TextView tableCardQuestion = view.findViewById(R.id.tableTabQuestion);
        final TextView tableCardResult = view.findViewById(R.id.tableTabResult);
        final TextView tvEqual = view.findViewById(R.id.tvEqual);

        // Extract properties from cursor
        final String idStr = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        final String tableQStr = cursor.getString(cursor.getColumnIndexOrThrow("tableQ"));
        final String tableAStr = cursor.getString(cursor.getColumnIndexOrThrow("tableA"));

        String tabResultStr = tableCardResult.getText().toString();
        int tabResultStrLen = tabResultStr.length();

        // When the flag is clear, the header also shows its own tableA value.
        if (isToInvisibleAll) { // show/hide all was pressed
            if (idStr.equals("1")) { // first item card
                tableCardResult.setText(context.getResources().getString(R.string.showHideAllStr));
                tableCardResult.setContentDescription(context.getResources().getString(R.string.showHideAllStr));
            }
            else {
                tableCardResult.setText("***");
                tableCardResult.setContentDescription(context.getResources().getString(R.string.showHideAllStr)); // apply same text to description aswell, since all are equal
            }
        } else {
            tableCardResult.setText(tableAStr);
        }

        tableCardQuestion.setText(tableQStr);

        // The header test compares the string "1", so only an _id of exactly "1" is treated as the
        // header.
        if (idStr.equals("1")) { // first item card
            try {
                // The size is set in both branches because a recycled view may carry the other row
                // type's size. setTextSize(float) uses sp units.
                tableCardResult.setTextSize(14);
                tableCardQuestion.setTextSize(14);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tvEqual.setVisibility(View.INVISIBLE);

        } else {
            try {
                tableCardResult.setTextSize(20);
                tableCardQuestion.setTextSize(20);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            tvEqual.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on every bind and captures this row's idStr and
        // tableAStr, so a recycled view acts on the row it now shows.
        tableCardResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example: the first header tap turns false into true and rebinds all rows, so the
                // others show "***". A second tap sets it back to false and the values return.
                if (idStr.equals("1")) { // show hide all table values
                    if (!isToInvisibleAll) {
                        isToInvisibleAll = true;
                    } else {
                        isToInvisibleAll = false;
                    }
                    notifyDataSetChanged();
                } else { // show hide individual table result
                    try {
                        // Any text containing '*' counts as hidden, so the tap then restores
                        // tableA.
                        if (tableCardResult.getText().toString().contains("*")) { // show value
                            tableCardResult.setText(tableAStr);
                        } else { // hide value
                            tableCardResult.getText().toString().length();
                            tableCardResult.setText("***");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }
}
