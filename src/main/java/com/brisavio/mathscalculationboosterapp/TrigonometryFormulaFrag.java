package com.brisavio.mathscalculationboosterapp;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows the basic trigonometric identities and the 90, 180, 270 and 360 degree plus and minus
 * theta formulas for sin, cos, sec, cosec, tan and cot. Each formula is read from an HTML string
 * resource.
 */
public class TrigonometryFormulaFrag extends Fragment {

    /**
     * Fills all 58 text views each time the view is created, so the text is read from resources
     * again on every recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_trigonometry_formula, container, false);
        // Every id here must exist in fragment_trigonometry_formula. Otherwise findViewById
        // returns null and the setText calls below throw NullPointerException.
        TextView trigonometryIntro = view.findViewById(R.id.trigonometryIntro);
        TextView sinThetaIntoCosecTheta = view.findViewById(R.id.sinThetaIntoCosecTheta);
        TextView cosThetaIntoSecTheta = view.findViewById(R.id.cosThetaIntoSecTheta);
        TextView tanThetaIntoCotTheta = view.findViewById(R.id.tanThetaIntoCotTheta);
        TextView tanThetaInTermsOfSinAndCos = view.findViewById(R.id.tanThetaInTermsOfSinAndCos);
        TextView cotThetaInTermsOfSinAndCos = view.findViewById(R.id.cotThetaInTermsOfSinAndCos);
        // This view is paired with R.string.sinSquarePlusCosSquare, and the two below with
        // onePlusTanSquareTheta and onePlusCotSquareTheta, so view and string names differ here.
        TextView sinSquarePlusCosSquareTheta = view.findViewById(R.id.sinSquarePlusCosSquareTheta);
        TextView onePlusTanSquare = view.findViewById(R.id.onePlusTanSquare);
        TextView onePlusCotSquare = view.findViewById(R.id.onePlusCotSquare);
        TextView rangeOfFunctions = view.findViewById(R.id.rangeOfFunctions);

        // For the 90, 180 and 270 minus cases the view ids use "PMinus" but the matching string
        // ids use "Minus". The 360 minus cases use "Minus" in both.
        TextView sin90PMinusTheta = view.findViewById(R.id.sin90PMinusTheta);
        TextView sin90PlusTheta= view.findViewById(R.id.sin90PlusTheta);
        TextView sin180PMinusTheta = view.findViewById(R.id.sin180PMinusTheta);
        TextView sin180PlusTheta = view.findViewById(R.id.sin180PlusTheta);
        TextView sin270PMinusTheta = view.findViewById(R.id.sin270PMinusTheta);
        TextView sin270PlusTheta = view.findViewById(R.id.sin270PlusTheta);
        TextView sin360MinusTheta = view.findViewById(R.id.sin360MinusTheta);
        TextView sin360PlusTheta = view.findViewById(R.id.sin360PlusTheta);
        TextView cos90PMinusTheta = view.findViewById(R.id.cos90PMinusTheta);
        TextView cos90PlusTheta= view.findViewById(R.id.cos90PlusTheta);
        TextView cos180PMinusTheta = view.findViewById(R.id.cos180PMinusTheta);
        TextView cos180PlusTheta = view.findViewById(R.id.cos180PlusTheta);
        TextView cos270PMinusTheta = view.findViewById(R.id.cos270PMinusTheta);
        TextView cos270PlusTheta = view.findViewById(R.id.cos270PlusTheta);
        TextView cos360MinusTheta = view.findViewById(R.id.cos360MinusTheta);
        TextView cos360PlusTheta = view.findViewById(R.id.cos360PlusTheta);
        TextView sec90PMinusTheta = view.findViewById(R.id.sec90PMinusTheta);
        TextView sec90PlusTheta= view.findViewById(R.id.sec90PlusTheta);
        TextView sec180PMinusTheta = view.findViewById(R.id.sec180PMinusTheta);
        TextView sec180PlusTheta = view.findViewById(R.id.sec180PlusTheta);
        TextView sec270PMinusTheta = view.findViewById(R.id.sec270PMinusTheta);
        TextView sec270PlusTheta = view.findViewById(R.id.sec270PlusTheta);
        TextView sec360MinusTheta = view.findViewById(R.id.sec360MinusTheta);
        TextView sec360PlusTheta = view.findViewById(R.id.sec360PlusTheta);
        TextView cosec90PMinusTheta = view.findViewById(R.id.cosec90PMinusTheta);
        TextView cosec90PlusTheta = view.findViewById(R.id.cosec90PlusTheta);
        TextView cosec180PMinusTheta = view.findViewById(R.id.cosec180PMinusTheta);
        TextView cosec180PlusTheta = view.findViewById(R.id.cosec180PlusTheta);
        TextView cosec270PMinusTheta = view.findViewById(R.id.cosec270PMinusTheta);
        TextView cosec270PlusTheta = view.findViewById(R.id.cosec270PlusTheta);
        TextView cosec360MinusTheta = view.findViewById(R.id.cosec360MinusTheta);
        TextView cosec360PlusTheta = view.findViewById(R.id.cosec360PlusTheta);
        TextView tan90PMinusTheta = view.findViewById(R.id.tan90PMinusTheta);
        TextView tan90PlusTheta = view.findViewById(R.id.tan90PlusTheta);
        TextView tan180PMinusTheta = view.findViewById(R.id.tan180PMinusTheta);
        TextView tan180PlusTheta = view.findViewById(R.id.tan180PlusTheta);
        TextView tan270PMinusTheta = view.findViewById(R.id.tan270PMinusTheta);
        TextView tan270PlusTheta = view.findViewById(R.id.tan270PlusTheta);
        TextView tan360MinusTheta = view.findViewById(R.id.tan360MinusTheta);
        TextView tan360PlusTheta = view.findViewById(R.id.tan360PlusTheta);
        TextView cot90PMinusTheta = view.findViewById(R.id.cot90PMinusTheta);
        TextView cot90PlusTheta = view.findViewById(R.id.cot90PlusTheta);
        TextView cot180PMinusTheta = view.findViewById(R.id.cot180PMinusTheta);
        TextView cot180PlusTheta = view.findViewById(R.id.cot180PlusTheta);
        TextView cot270PMinusTheta = view.findViewById(R.id.cot270PMinusTheta);
        TextView cot270PlusTheta = view.findViewById(R.id.cot270PlusTheta);
        TextView cot360MinusTheta = view.findViewById(R.id.cot360MinusTheta);
        TextView cot360PlusTheta = view.findViewById(R.id.cot360PlusTheta);

        // Below API 24 the strings go through Html.fromHtml(String). The chain runs innermost
        // first, starting from getResources() and trigonometryIntro. Each of the 57 nested calls
        // takes the previous result plus one string id and its view. The 58th view,
        // cot360PlusTheta, is set by the outer setText, using getString on the chain's result. A
        // new formula needs one more nesting level here, with its string id next to its own view,
        // and a matching line in the other branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Each call fills one view and hands back the resources for the next one
            cot360PlusTheta.setText(Html.fromHtml(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(
                    UiHelper.setHtmlTextForTrig(UiHelper.setHtmlTextForTrig(getResources(),
                    R.string.trigonometryIntro, trigonometryIntro, this), R.string.sinThetaIntoCosecTheta, sinThetaIntoCosecTheta, this),
                    R.string.cosThetaIntoSecTheta, cosThetaIntoSecTheta, this), R.string.tanThetaIntoCotTheta, tanThetaIntoCotTheta, this),
                    R.string.tanThetaInTermsOfSinAndCos, tanThetaInTermsOfSinAndCos, this), R.string.cotThetaInTermsOfSinAndCos, cotThetaInTermsOfSinAndCos, this),
                    R.string.sinSquarePlusCosSquare, sinSquarePlusCosSquareTheta, this), R.string.onePlusTanSquareTheta, onePlusTanSquare, this),
                    R.string.onePlusCotSquareTheta, onePlusCotSquare, this), R.string.rangeOfFunctions, rangeOfFunctions, this),
                    R.string.sin90MinusTheta, sin90PMinusTheta, this), R.string.sin90PlusTheta, sin90PlusTheta, this),
                    R.string.sin180MinusTheta, sin180PMinusTheta, this), R.string.sin180PlusTheta, sin180PlusTheta, this),
                    R.string.sin270MinusTheta, sin270PMinusTheta, this), R.string.sin270PlusTheta, sin270PlusTheta, this),
                    R.string.sin360MinusTheta, sin360MinusTheta, this), R.string.sin360PlusTheta, sin360PlusTheta, this),
                    R.string.cos90MinusTheta, cos90PMinusTheta, this), R.string.cos90PlusTheta, cos90PlusTheta, this),
                    R.string.cos180MinusTheta, cos180PMinusTheta, this), R.string.cos180PlusTheta, cos180PlusTheta, this),
                    R.string.cos270MinusTheta, cos270PMinusTheta, this), R.string.cos270PlusTheta, cos270PlusTheta, this),
                    R.string.cos360MinusTheta, cos360MinusTheta, this), R.string.cos360PlusTheta, cos360PlusTheta, this),
                    R.string.sec90MinusTheta, sec90PMinusTheta, this), R.string.sec90PlusTheta, sec90PlusTheta, this),
                    R.string.sec180MinusTheta, sec180PMinusTheta, this), R.string.sec180PlusTheta, sec180PlusTheta, this),
                    R.string.sec270MinusTheta, sec270PMinusTheta, this), R.string.sec270PlusTheta, sec270PlusTheta, this),
                    R.string.sec360MinusTheta, sec360MinusTheta, this), R.string.sec360PlusTheta, sec360PlusTheta, this),
                    R.string.cosec90MinusTheta, cosec90PMinusTheta, this), R.string.cosec90PlusTheta, cosec90PlusTheta, this),
                    R.string.cosec180MinusTheta, cosec180PMinusTheta, this), R.string.cosec180PlusTheta, cosec180PlusTheta, this),
                    R.string.cosec270MinusTheta, cosec270PMinusTheta, this), R.string.cosec270PlusTheta, cosec270PlusTheta, this),
                    R.string.cosec360MinusTheta, cosec360MinusTheta, this), R.string.cosec360PlusTheta, cosec360PlusTheta, this),
                    R.string.tan90MinusTheta, tan90PMinusTheta, this), R.string.tan90PlusTheta, tan90PlusTheta, this),
                    R.string.tan180MinusTheta, tan180PMinusTheta, this), R.string.tan180PlusTheta, tan180PlusTheta, this),
                    R.string.tan270MinusTheta, tan270PMinusTheta, this), R.string.tan270PlusTheta, tan270PlusTheta, this),
                    R.string.tan360MinusTheta, tan360MinusTheta, this), R.string.tan360PlusTheta, tan360PlusTheta, this),
                    R.string.cot90MinusTheta, cot90PMinusTheta, this), R.string.cot90PlusTheta, cot90PlusTheta, this),
                    R.string.cot180MinusTheta, cot180PMinusTheta, this), R.string.cot180PlusTheta, cot180PlusTheta, this),
                    R.string.cot270MinusTheta, cot270PMinusTheta, this), R.string.cot270PlusTheta, cot270PlusTheta, this),
                    R.string.cot360MinusTheta, cot360MinusTheta, this).getString(R.string.cot360PlusTheta)));
        } else {

            // From API 24 each view is set directly. Both branches must pair the same string id
            // with the same view, or the text will differ between Android versions.
            trigonometryIntro.setText(html.HtmlParser.parse(getResources().getString(R.string.trigonometryIntro)));
            sinThetaIntoCosecTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sinThetaIntoCosecTheta)));
            cosThetaIntoSecTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosThetaIntoSecTheta)));
            tanThetaIntoCotTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tanThetaIntoCotTheta)));
            tanThetaInTermsOfSinAndCos.setText(html.HtmlParser.parse(getResources().getString(R.string.tanThetaInTermsOfSinAndCos)));
            cotThetaInTermsOfSinAndCos.setText(html.HtmlParser.parse(getResources().getString(R.string.cotThetaInTermsOfSinAndCos)));
            sinSquarePlusCosSquareTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sinSquarePlusCosSquare)));
            onePlusTanSquare.setText(html.HtmlParser.parse(getResources().getString(R.string.onePlusTanSquareTheta)));
            onePlusCotSquare.setText(html.HtmlParser.parse(getResources().getString(R.string.onePlusCotSquareTheta)));
            rangeOfFunctions.setText(html.HtmlParser.parse(getResources().getString(R.string.rangeOfFunctions)));

            // Each function has eight formulas, in the order 90−θ, 90+θ, 180−θ, 180+θ, 270−θ,
            // 270+θ, 360−θ, 360+θ. The cos, sec, cosec, tan and cot groups below follow the same
            // order.
            sin90PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sin90MinusTheta)));
            sin90PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sin90PlusTheta)));
            sin180PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sin180MinusTheta)));
            sin180PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sin180PlusTheta)));
            sin270PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sin270MinusTheta)));
            sin270PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sin270PlusTheta)));
            sin360MinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sin360MinusTheta)));
            sin360PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sin360PlusTheta)));

            cos90PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cos90MinusTheta)));
            cos90PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cos90PlusTheta)));
            cos180PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cos180MinusTheta)));
            cos180PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cos180PlusTheta)));
            cos270PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cos270MinusTheta)));
            cos270PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cos270PlusTheta)));
            cos360MinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cos360MinusTheta)));
            cos360PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cos360PlusTheta)));

            sec90PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sec90MinusTheta)));
            sec90PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sec90PlusTheta)));
            sec180PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sec180MinusTheta)));
            sec180PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sec180PlusTheta)));
            sec270PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sec270MinusTheta)));
            sec270PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sec270PlusTheta)));
            sec360MinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sec360MinusTheta)));
            sec360PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.sec360PlusTheta)));

            cosec90PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosec90MinusTheta)));
            cosec90PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosec90PlusTheta)));
            cosec180PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosec180MinusTheta)));
            cosec180PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosec180PlusTheta)));
            cosec270PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosec270MinusTheta)));
            cosec270PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosec270PlusTheta)));
            cosec360MinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosec360MinusTheta)));
            cosec360PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cosec360PlusTheta)));

            tan90PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tan90MinusTheta)));
            tan90PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tan90PlusTheta)));
            tan180PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tan180MinusTheta)));
            tan180PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tan180PlusTheta)));
            tan270PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tan270MinusTheta)));
            tan270PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tan270PlusTheta)));
            tan360MinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tan360MinusTheta)));
            tan360PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.tan360PlusTheta)));

            cot90PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cot90MinusTheta)));
            cot90PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cot90PlusTheta)));
            cot180PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cot180MinusTheta)));
            cot180PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cot180PlusTheta)));
            cot270PMinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cot270MinusTheta)));
            cot270PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cot270PlusTheta)));
            cot360MinusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cot360MinusTheta)));
            cot360PlusTheta.setText(html.HtmlParser.parse(getResources().getString(R.string.cot360PlusTheta)));
    }
        // The view is returned unattached because inflate was called with attachToRoot false. The
        // fragment manager adds it to container.
        return view;
    }
}
