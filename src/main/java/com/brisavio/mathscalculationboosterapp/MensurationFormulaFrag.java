/*
 * Shows a static screen: the fragment inflates fragment_mensuration_formula and returns it, with
 * no data binding or listeners. Passing false for attachToRoot leaves adding the view to the
 * container to the fragment framework.
 */
package com.brisavio.mathscalculationboosterapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class MensurationFormulaFrag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mensuration_formula, container, false);
    }
}
