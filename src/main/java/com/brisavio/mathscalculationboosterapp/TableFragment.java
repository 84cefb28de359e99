/*
 * Shows one multiplication table as a list. newInstance stores the page position as an argument,
 * and onCreateView maps that position to a table name, opens DatabaseHelper, fetches that table's
 * rows and hands the cursor to a TableCustomAdapter on the ListView. Positions 0 to 28 map to
 * "table2T" through "table30T"; any other position yields a null cursor and an empty list.
 * onDestroyView releases the adapter's cursor and closes the helper, pairing each open in
 * onCreateView with a close when the view goes away.
 */
package com.brisavio.mathscalculationboosterapp;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.List;

public class TableFragment extends Fragment
{
    private List<String> items;
    private static final String ARG_POSITION = "position";
    private ListView listView;
    private TableCustomAdapter adapter;
    private boolean isResultInvisible = false;
    private SharedPref sharedPref;
    private DatabaseHelper dbHelper;

    /**
     * The position is kept in the argument Bundle so it survives the system recreating the
     * fragment through its no-argument constructor.
     */
    public static TableFragment newInstance(int position)
    {
        TableFragment fragment = new TableFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.table_fragment, container, false);

        listView = view.findViewById(R.id.listView);

        dbHelper = new DatabaseHelper(getContext());
        // Opened before the arguments are checked, so the helper is open even when no arguments
        // are set; onDestroyView closes it in either case.
        dbHelper.open();

        if (getArguments() != null)
        {
            int position = getArguments().getInt(ARG_POSITION);

            Cursor cursor;

            // Each branch picks table (position + 2); for example position 0 reads "table2T" and
            // position 28 reads "table30T", matching the tab labels TableActivity sets.
            if (position == 0)
            {
                cursor = dbHelper.fetchTableItems("table2T");
            }
            else if (position == 1)
            {
                cursor = dbHelper.fetchTableItems("table3T");
            }
            else if (position == 2)
            {
                cursor = dbHelper.fetchTableItems("table4T");
            }
            else if (position == 3)
            {
                cursor = dbHelper.fetchTableItems("table5T");
            }
            else if (position == 4)
            {
                cursor = dbHelper.fetchTableItems("table6T");
            }
            else if (position == 5)
            {
                cursor = dbHelper.fetchTableItems("table7T");
            }
            else if (position == 6)
            {
                cursor = dbHelper.fetchTableItems("table8T");
            }
            else if (position == 7)
            {
                cursor = dbHelper.fetchTableItems("table9T");
            }
            else if (position == 8)
            {
                cursor = dbHelper.fetchTableItems("table10T");
            }
            else if (position == 9)
            {
                cursor = dbHelper.fetchTableItems("table11T");
            }
            else if (position == 10)
            {
                cursor = dbHelper.fetchTableItems("table12T");
            }
            else if (position == 11)
            {
                cursor = dbHelper.fetchTableItems("table13T");
            }
            else if (position == 12)
            {
                cursor = dbHelper.fetchTableItems("table14T");
            }
            else if (position == 13)
            {
                cursor = dbHelper.fetchTableItems("table15T");
            }
            else if (position == 14)
            {
                cursor = dbHelper.fetchTableItems("table16T");
            }
            else if (position == 15)
            {
                cursor = dbHelper.fetchTableItems("table17T");
            }
            else if (position == 16)
            {
                cursor = dbHelper.fetchTableItems("table18T");
            }
            else if (position == 17)
            {
                cursor = dbHelper.fetchTableItems("table19T");
            }
            else if (position == 18)
            {
                cursor = dbHelper.fetchTableItems("table20T");
            }
            else if (position == 19)
            {
                cursor = dbHelper.fetchTableItems("table21T");
            }
            else if (position == 20)
            {
                cursor = dbHelper.fetchTableItems("table22T");
            }
            else if (position == 21)
            {
                cursor = dbHelper.fetchTableItems("table23T");
            }
            else if (position == 22)
            {
                cursor = dbHelper.fetchTableItems("table24T");
            }
            else if (position == 23)
            {
                cursor = dbHelper.fetchTableItems("table25T");
            }
            else if (position == 24)
            {
                cursor = dbHelper.fetchTableItems("table26T");
            }
            else if (position == 25)
            {
                cursor = dbHelper.fetchTableItems("table27T");
            }
            else if (position == 26)
            {
                cursor = dbHelper.fetchTableItems("table28T");
            }
            else if (position == 27)
            {
                cursor = dbHelper.fetchTableItems("table29T");
            }
            else if (position == 28)
            {
                cursor = dbHelper.fetchTableItems("table30T");
            }
            else
            {
                // A null cursor gives the CursorAdapter zero rows, so an out-of-range position
                // shows an empty list instead of failing.
                cursor = null;
            }

            // Setup cursor adapter using cursor from last step
            adapter = new TableCustomAdapter(getContext(), cursor);


            listView.setAdapter(adapter);

        }

        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (adapter != null)
        {
            // changeCursor(null) closes the previous cursor, and this runs before the database
            // helper is closed below.
            adapter.changeCursor(null);
            adapter = null;
        }
        if (dbHelper != null)
        {
            dbHelper.close();
            dbHelper = null;
        }
    }

}
