/*
 * Builds a horizontally scrollable column chart of recorded marks, with one column per date, from
 * three parallel lists read once from DatabaseHelper when the view is created. Each column holds
 * an obtained-marks bar and, unless the stored full-marks value is -1, a second full-marks bar.
 * The axes are named in Hindi or English and coloured by the night, cool or default theme from
 * SharedPref. Tapping a column reads the same index back from the cached lists and shows it in a
 * custom toast. On API 23 and above, a scroll listener hides the scroll hint at the right end, and
 * onDestroy cancels any toast still on screen.
 */
package com.brisavio.mathscalculationboosterapp;

import com.google.android.material.snackbar.Snackbar;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;

public class GraphFragment extends Fragment {

    private ColumnChartView barChart;
    private HorizontalScrollView horizontalScrollView;
    private TextView tvScrollDesc;
    /**
     * Dates, obtained marks and full marks are parallel lists: index i in each describes the same
     * record, which becomes column i and x-axis value i.
     */
    private List<String> allDates;
    private List<Integer> allMarks, fullMarks;
    private SharedPref sharedPref;
    private DatabaseHelper dbHelper;
    private RelativeLayout rLayout;
    private Snackbar snackbar;
    private Toast customToast;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_graph, container, false);

        barChart = view.findViewById(R.id.barChart);
        horizontalScrollView = view.findViewById(R.id.horizontalScrollView);
        tvScrollDesc = view.findViewById(R.id.tvScrollDesc);
        sharedPref = new SharedPref(requireContext());

        allDates = new ArrayList<>();

        // The helper is opened only for the three reads and closed straight after, so the chart
        // and the tap handler work from these in-memory copies rather than the database.
        dbHelper = new DatabaseHelper(requireContext());
        dbHelper.open();

        allDates = dbHelper.getAllDates();

        allMarks = new ArrayList<>();
        fullMarks = new ArrayList<>();

        allMarks = dbHelper.getAllMarks();
        fullMarks = dbHelper.getFullMarks();
        dbHelper.close();

        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> subcolumnValues; //subcolumnValue ki list hi column banata hai. Aur uski has value;
        List<AxisValue> axisValues = new ArrayList<>();

        // The loop runs over allDates.size() but also indexes allMarks and fullMarks, so both must
        // be at least as long as the date list or get() throws; with no dates the chart has no
        // columns.
        for(int i = 0; i< allDates.size(); i++){

            subcolumnValues = new ArrayList<>();

            subcolumnValues.add(new SubcolumnValue(allMarks.get(i), Color.parseColor("#17C29A")));
            // -1 in the full-marks list means no full-marks value is stored, and such a column
            // gets only the obtained-marks bar; for example, marks 7 with full marks 10 draws two
            // bars, while marks 7 with -1 draws one.
            if(fullMarks.get(i) !=-1) {
                subcolumnValues.add(new SubcolumnValue(fullMarks.get(i), Color.parseColor("#DAB214")));
            }

            Column column = new Column(subcolumnValues);

            // Labels print each bar's value above it.
            column.setHasLabels(true);
            columns.add(column);

            // The x value i matches the column's position, so each date label sits under the
            // column built in the same pass.
            AxisValue a1 = new AxisValue(i);
            a1.setLabel(allDates.get(i).toCharArray());
            axisValues.add(a1);
        }

        // The marks axis gets no explicit values, so the library lays out its own scale; only the
        // dates axis carries labels.
        Axis marksAxis = new Axis();
        Axis datesAxis;

        ColumnChartData columnChartData = new ColumnChartData();
        // Each column fills 75% of its slot, leaving gaps between neighbours.
        columnChartData.setFillRatio(0.75f);
        List<AxisValue> yAxisValues = new ArrayList<>();
        columnChartData.setColumns(columns);


        // Language is checked before theme, and within each language night wins over cool, with
        // black text as the fallback; the six branches differ only in axis names and text colour.
        if(sharedPref.loadHindiLanguage()) {

            if (sharedPref.loadNightTheme()) {
                datesAxis = new Axis(axisValues);
                datesAxis.setName("<--दिनांक-->");
                datesAxis.setTextColor(Color.parseColor("#FFFFFF"));
                marksAxis.setHasLines(true);
                marksAxis.setName("<--मार्कस-->");
                marksAxis.setTextColor(Color.parseColor("#FFFFFF"));

                columnChartData.setAxisXBottom(datesAxis);
                columnChartData.setAxisYLeft(marksAxis);

            } else if(sharedPref.loadCoolTheme()){

                datesAxis = new Axis(axisValues);
                datesAxis.setName("<--दिनांक-->");
                datesAxis.setTextColor(Color.parseColor("#C0CED4"));
                marksAxis.setHasLines(true);
                marksAxis.setName("<--मार्कस-->");
                marksAxis.setTextColor(Color.parseColor("#C0CED4"));

                columnChartData.setAxisXBottom(datesAxis);
                columnChartData.setAxisYLeft(marksAxis);

            } else {

                datesAxis = new Axis(axisValues);
                datesAxis.setName("<--दिनांक-->");
                datesAxis.setTextColor(Color.parseColor("#000000"));
                marksAxis.setHasLines(true);
                marksAxis.setName("<--मार्कस-->");
                marksAxis.setTextColor(Color.parseColor("#000000"));
                columnChartData.setAxisXBottom(datesAxis);
                columnChartData.setAxisYLeft(marksAxis);
            }

        }

        else{

            if (sharedPref.loadNightTheme()) {
                datesAxis = new Axis(axisValues);
                datesAxis.setName("<--Dates-->");
                datesAxis.setTextColor(Color.parseColor("#FFFFFF"));
                marksAxis.setHasLines(true);
                marksAxis.setName("<--Marks-->");
                marksAxis.setTextColor(Color.parseColor("#FFFFFF"));

                columnChartData.setAxisXBottom(datesAxis);
                columnChartData.setAxisYLeft(marksAxis);

            } else if(sharedPref.loadCoolTheme()){

                datesAxis = new Axis(axisValues);
                datesAxis.setName("<--Dates-->");
                datesAxis.setTextColor(Color.parseColor("#C0CED4"));
                marksAxis.setHasLines(true);
                marksAxis.setName("<--Marks-->");
                marksAxis.setTextColor(Color.parseColor("#C0CED4"));

                columnChartData.setAxisXBottom(datesAxis);
                columnChartData.setAxisYLeft(marksAxis);

            } else {

                datesAxis = new Axis(axisValues);
                datesAxis.setName("<--Dates-->");
                datesAxis.setTextColor(Color.parseColor("#000000"));
                marksAxis.setHasLines(true);
                marksAxis.setName("<--Marks-->");
                marksAxis.setTextColor(Color.parseColor("#000000"));
                columnChartData.setAxisXBottom(datesAxis);
                columnChartData.setAxisYLeft(marksAxis);
            }
        }

        barChart.setColumnChartData(columnChartData);
        // Each record gets 480 pixels of width, so 5 records give a 2400-pixel chart that can run
        // past the screen and be scrolled; with no records the width is 0.
        int width = allMarks.size()*480;
        barChart.setLayoutParams(new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.MATCH_PARENT));

        barChart.setOnValueTouchListener(new ColumnChartOnValueSelectListener() {

            @Override
            public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {

                try {

                    // columnIndex is the record's position in the parallel lists, so the date and
                    // marks are read back from the cached copies rather than from the tapped
                    // value.
                    String date = allDates.get(columnIndex);
                    int obtainedMarks = allMarks.get(columnIndex);
                    int fullMarksInt = fullMarks.get(columnIndex);

                    String msg ;

                    // Same -1 rule as the bars: without full marks the message has two lines,
                    // otherwise a third line shows the full marks.
                    if(fullMarksInt==-1){

                        if(sharedPref.loadHindiLanguage()){

                            msg="तारीख: "+date
                                    +"\nप्राप्त की मार्कस "+obtainedMarks;

                        }

                        else{
                            msg="Date: "+date
                                    +"\nMarks obtained: "+obtainedMarks;
                        }
                    }

                    else{

                        if(sharedPref.loadHindiLanguage()){

                            msg="तारीख: "+date
                                    +"\nप्राप्त की मार्कस: "+obtainedMarks
                                    +"\nपूर्ण मार्कस: "+fullMarksInt;
                        }

                        else{
                            msg="Date: "+date
                                    +"\nMarks obtained: "+obtainedMarks
                                    +"\nFull Marks: "+fullMarksInt;
                        }
                    }

                    showToast(msg);

                } catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onValueDeselected() {
                //intentionally empty

            }
        });

        // Hide the scroll hint once the chart is scrolled to its right end
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // View.OnScrollChangeListener exists only from API 23, hence the version check; on
            // older devices the hint keeps its laid-out visibility.
            horizontalScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    // The furthest scroll position is the child's width minus the viewport's
                    // width; for a 2400-pixel chart in a 1080-pixel view, the hint disappears once
                    // scrollX reaches 1320 and returns when the chart is scrolled back left.
                    if (scrollX >= horizontalScrollView.getChildAt(0).getMeasuredWidth() - horizontalScrollView.getMeasuredWidth()) {
                        tvScrollDesc.setVisibility(View.INVISIBLE);
                    }
                    else{
                        tvScrollDesc.setVisibility(View.VISIBLE);
                    }

                }
            });
        }

        return view;
    }

    private void showSnackBar(String message) {

        snackbar = Snackbar.make(rLayout, message, 0);
        snackbar.show();

    }

    private void showToast(String msg) {

        try {

            LayoutInflater layoutInflater = getLayoutInflater();
            //Create custom layout in XML file and refer here in inflater

            View layout = layoutInflater.inflate(R.layout.custom_toast_layout, requireActivity()
                            .findViewById(R.id.custom_toast_container));
            // The message goes into the custom layout's text view, which the toast then shows for
            // the long duration.
            TextView toastText = layout.findViewById(R.id.toast_text);
            toastText.setText(msg);

            //Creating the Toast object

            customToast = new Toast(requireContext());
            customToast.setDuration(Toast.LENGTH_LONG);
            customToast.setView(layout); //setting the view of custom toast layout
            customToast.show();

        } catch (Exception e){
            // Failures while building the toast, such as requireActivity throwing when the
            // fragment is detached, are printed and no message appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The field stays null if no column was ever tapped.
        if(customToast!=null){
            customToast.cancel();
        }
    }
}
