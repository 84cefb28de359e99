/*
 * Inflates the static arithmetic formula layout as this fragment's view, passing false so the view
 * is returned unattached and the fragment host adds it to the container itself.
 */
package com.brisavio.mathscalculationboosterapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The arithmetic formulas page of ImportantFormulaActivity: a static layout, like
 * MensurationFormulaFrag.
 */
public class ArithmeticFormulaFrag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_arithmetic_formula, container, false);
    }
}
