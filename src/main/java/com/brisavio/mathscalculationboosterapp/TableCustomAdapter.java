/*
 * Fills a ListView from a cursor of multiplication-table rows with columns "_id", "tableQ" and
 * "tableA", showing each question and its answer. The row whose "_id" is "1" acts as a header:
 * tapping its answer flips an adapter-wide hide flag and rebinds every row, so answers show either
 * as the result or as "***". Tapping the answer of any other row toggles just that row between the
 * result and "***". Because bindView redraws from the flag, such per-row toggles are lost whenever
 * a row is rebound.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

public class TableCustomAdapter extends CursorAdapter
{
    private SharedPref sharedPref;

    public TableCustomAdapter(Context context, Cursor c)
    {
        // Flag 0 sets neither auto-requery nor content-observer behaviour, so the list changes
        // only when a new cursor is supplied.
        super(context, c, 0);
    }

    /**
     * Shared by all rows; false shows every answer, true hides them behind "***".
     */
    private boolean isToInvisibleAll = false;

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        return LayoutInflater.from(context).inflate(R.layout.custom_table_tab_items, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        // Find fields to populate in inflated template
        TextView question = view.findViewById(R.id.tableTabQuestion);
        TextView answer = view.findViewById(R.id.tableTabResult);
        TextView equal = view.findViewById(R.id.tvEqual);

        // Extract properties from cursor
        final String idStr = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        String questionStr = cursor.getString(cursor.getColumnIndexOrThrow("tableQ"));
        final String resultStr = cursor.getString(cursor.getColumnIndexOrThrow("tableA"));

        String checkAnswer = answer.getText().toString();

        switch (checkAnswer)
        {
            case "***":
                answer.setText("***");
                break;
            default:
                answer.setText("***");
                break;
        }

        // With the flag set, the header row shows the showHideAllStr string instead of "***", so
        // it stays readable as the toggle control.
        if(!isToInvisibleAll)
        {
            answer.setText(resultStr);
        }
        else
        {
            if(idStr.equals("1"))
            {
                answer.setText(context.getResources().getString(R.string.showHideAllStr));
            }
            else
            {
                answer.setText("***");
            }

        }

        question.setText(questionStr);

        // Populate fields with extracted properties
        if (idStr.equals("1"))
        {
            try
            {
                answer.setTextSize(14);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            equal.setVisibility(View.INVISIBLE);
        }
        else
        {
            try
            {
                answer.setTextSize(24);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            equal.setVisibility(View.VISIBLE);
        }

        answer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (idStr.equals("1"))
                {
                    if (!isToInvisibleAll)
                    {
                        isToInvisibleAll = true;

                    } else {
                        isToInvisibleAll = false;
                    }
                    notifyDataSetChanged();
                }
                else
                {
                    try
                    {
                        // Any asterisk in the current text counts as hidden, so the first tap
                        // reveals resultStr and the next one puts "***" back.
                        if (answer.getText().toString().contains("*"))
                        {
                            answer.setText(resultStr);
                        }
                        else
                        {
                            answer.setText("***");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        });

    }
}
