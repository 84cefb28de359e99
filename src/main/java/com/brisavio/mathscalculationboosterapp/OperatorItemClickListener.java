/*
 * Handles a tap on one entry of the operator picker list and records the kind of practice it
 * names. It reads the label from the tapped row and compares it with the operator name strings in
 * resources. For a recognised label it writes all twenty-one operator flags through
 * MainActivity.getSharedPref so that exactly one is true, shows the label in
 * parent.this$2.tvTestType, and closes the picker held by MainActivity.getOperatorDialog. The
 * Mixed entry first passes through the two pro checks in UiHelper; failing both, it shows an alert
 * whose buttons hand off to OperatorItemSubscriptionListener and OperatorItemCancelListener. After
 * the branch chain the label text is saved, except on that alert path, and the hint view
 * parent.this$2.tvClickToChangeTestType is hidden on every tap.
 */
package com.brisavio.mathscalculationboosterapp;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * Receives item taps from an AdapterView. All state it reads or writes is reached through the
 * OperatorGridPostRunnable it is built with, so apart from that reference it keeps nothing between
 * taps.
 */
class OperatorItemClickListener implements AdapterView.OnItemClickListener
{
     /**
      * The route to everything this listener touches. parent.this$2 owns the two TextViews updated
      * here. parent.this$2.this$1.this$0 serves as the Context for resource lookups, the
      * preference accessor, the stored dialogs and the alert builder. It is final and set once, in
      * the constructor.
      */
     final OperatorGridPostRunnable parent;
     /**
      * The same task as parent, under the name the alert's button listeners read it by.
      */
     final OperatorGridPostRunnable enclosing;

         /**
          * Stores the single argument in both fields, so they always refer to the same object. The
          * argument is not checked for null, so a null task surfaces only later, at the first
          * dereference inside onItemClick.
          */
         public OperatorItemClickListener(OperatorGridPostRunnable parent)
         {
             this.parent = parent;
             // Assigned the same reference as parent; onItemClick reads only parent and passes
             // OperatorItemClickListener.this, not this field, to the button helpers.
             this.enclosing = parent;
         }


         /**
          * Called with the tapped row view; position and id are not used, so the outcome depends
          * only on the text in the row's operators_name TextView. The text is compared with
          * resource strings using exact, case-sensitive equals, in a fixed if/else-if order, so at
          * most one branch runs and the first match wins. Example: a row reading the value of
          * R.string.opDivStr fails the addition, subtraction and multiplication tests, enters the
          * fourth branch, sets only the division flag true, then falls through to save the text
          * and hide the hint.
          */
         @Override
         public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
         {
                 // Reads the label from the tapped view itself, not from the adapter by position.
                 // The row layout must contain a TextView with id operators_name; otherwise
                 // findViewById returns null and this chain throws before any flag is written.
                 // toString turns the CharSequence into a String so that the equals tests compare
                 // character content.
                 String selectedOperatorStr = ((TextView)view.findViewById(R.id.operators_name)).getText().toString();
                 // Starts true so the label is saved once the chain ends; only the non-pro Mixed
                 // path sets it false. That keeps a declined upgrade from overwriting the label
                 // text saved by an earlier choice.
                 boolean storeSelectedText = true;
                 // Each test loads the string from resources at the moment of the tap, so matching
                 // follows whatever locale the resources resolve to, provided the rows were filled
                 // from the same strings. A label equal to none of the twenty-one strings drops
                 // through to the final else.
                 if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddStr)))
                 {
                       // Every recognised branch writes all twenty-one flags, not just the chosen
                       // one, so the previous choice is switched off whatever it was. The ten
                       // combination flags come first, then the single operators, then Mixed, in
                       // the same order in every branch. Leaving out any of these writes could
                       // leave an earlier choice stored as true next to the new one.
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                       // The single true write in the addition branch. Only the position of the
                       // one true value among the twenty-one writes tells one branch from the
                       // next.
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(true);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                       MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                       // Displays the exact tapped text, so the on-screen practice type matches
                       // the string saved after the chain.
                       parent.this$2.tvTestType.setText(selectedOperatorStr);
                   // The null test covers the case where no picker dialog has been stored on the
                   // activity, and isShowing skips one that is already closed. The dialog is
                   // fetched again through MainActivity.getOperatorDialog for each test and for
                   // the dismiss call, not cached in a local variable.
                   if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                       MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSubStr)))
                 {
                     // Reached only when the label is not the addition string. The writes repeat
                     // the addition branch except for which flag is true. Example: choosing
                     // subtraction after addition writes AdditionOperator false here, so the
                     // addition choice does not stay active.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     // The only true value in this branch. In the single-operator block the
                     // setters run in the order division, subtraction, addition, multiplication,
                     // and that order is the same in every branch.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // The label shown here is the subtraction string as tapped, the same value
                     // that is saved after the chain.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     // Closes the picker once the flags and display are updated, so the list
                     // disappears only after the new choice is fully written.
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opMultiStr)))
                 {
                     // Runs only after both earlier equals tests have failed; each else-if is
                     // evaluated only when every test above it returned false.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     // Multiplication is the one flag turned on. The ten combination flags above
                     // are cleared as well, so a previous two-, three- or four-operator choice
                     // does not stay on beside it.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // tvTestType belongs to parent.this$2, the same object whose other view is
                     // hidden at the end of the method.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                   if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                       MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opDivStr)))
                 {
                     // Matching compares the whole label, not a substring. A combined entry that
                     // contains the word for division therefore does not land here unless its full
                     // text equals R.string.opDivStr.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     // The only write in this method that sets the division flag true; every other
                     // branch writes it false.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // After this update the screen shows the division label, and the stored flags
                     // describe division alone.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddSubStr)))
                 {
                     // The first two-operator branch, and the only branch whose true value is the
                     // first write in the sequence. The addition and subtraction single flags are
                     // both written false below, so the pair is recorded only through its own
                     // combination flag, never by turning on both single flags.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Shows the combined label as tapped, whatever text R.string.opAddSubStr
                     // holds in the current resources.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     // Same guarded close as in the single-operator branches; each recognised
                     // branch ends with the picker closed if it was open.
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }
                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddMultiStr)))
                 {
                     // Addition with multiplication uses the same layout of twenty-one writes;
                     // only the second combination flag differs.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     // The second combination flag is the one set true; the addition and
                     // multiplication single flags further down are both written false.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Shows the combined label in tvTestType before the picker is closed.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddDivStr)))
                 {
                     // Addition with division follows the same one-true rule, with the third
                     // combination flag carrying the choice.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     // The third combination flag is the true one; addition and division single
                     // flags both stay false below.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Display update for the addition-and-division choice; the saved text after
                     // the chain is this same string.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSubMultiStr)))
                 {
                     // Subtraction with multiplication; the fourth combination flag carries the
                     // choice.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     // Set true for the subtraction-and-multiplication entry; each of the other
                     // twenty flags is written false in this branch.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // The combined label appears in tvTestType exactly as read from the row.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSubDivStr)))
                 {
                     // Subtraction with division, the last of the two-operator entries, with the
                     // fifth combination flag carrying the choice.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     // The fifth combination flag is the one set true here.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Display update for the subtraction-and-division choice.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddSubMultiStr)))
                 {
                     // The three-operator entries keep the one-true rule too: the matching
                     // three-way flag alone is set, and none of the pair flags it could be built
                     // from is turned on.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     // The addition, subtraction and multiplication entry is recorded only through
                     // this three-way flag.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Shows the three-operator label before the picker is closed.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddSubDivStr)))
                 {
                     // Addition, subtraction and division; only the seventh combination flag
                     // changes from false to true compared with the other combination branches.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     // The true write for the addition, subtraction and division entry.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Display update for this three-operator choice.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddMultiDivStr)))
                 {
                     // Addition, multiplication and division; the eighth combination flag is the
                     // one set.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     // The only true value in this branch; the related single and pair flags stay
                     // false.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Shows the addition, multiplication and division label.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSubMultiDivStr)))
                 {
                     // Subtraction, multiplication and division, the last three-operator entry.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     // The ninth combination flag is set true; all three matching single flags
                     // below are written false.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Display update for this three-operator choice.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opAddSubMultiDivStr)))
                 {
                     // The entry covering all four basic operators still has its own flag rather
                     // than enabling the four single flags.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     // Set true for the four-operator entry; division, subtraction, addition and
                     // multiplication flags are all written false right after.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Shows the four-operator label in tvTestType.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opPercentage)))
                 {
                     // The remaining single-operator entries, from percentage to power, clear all
                     // ten combination flags in the same way as the basic operators.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     // Percentage is the only flag set true for this tap.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Display update for the percentage choice.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSquare)))
                 {
                     // Square entry; same twenty-one writes with a different true position.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     // The square flag is set true, while square root, cube and cube root are
                     // written false right after it.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Shows the square label before the picker closes.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opSquareRoot)))
                 {
                     // Square root entry; its flag is separate from the square flag, so the two
                     // are never both turned on by this method.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     // The only true write for the square root entry.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Display update for the square root choice.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opCube)))
                 {
                     // Cube entry, following the same pattern.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     // Cube is set true; cube root, power and mixed are written false after it.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Shows the cube label in tvTestType.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opCubeRoot)))
                 {
                     // Cube root entry, separate from cube in the same way square root is separate
                     // from square.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     // The only true value in the cube root branch.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Display update for the cube root choice.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }

                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opPower)))
                 {
                     // Power entry, the last branch that runs without a pro check.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                     // Power is the one true flag; Mixed is still written false on the next line,
                     // so a previous Mixed choice is switched off.
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(true);
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(false);
                     // Shows the power label before the picker closes.
                     parent.this$2.tvTestType.setText(selectedOperatorStr);

                     // Same guarded dismissal as the other recognised branches.
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }
                 else if(selectedOperatorStr.equals(parent.this$2.this$1.this$0.getResources().getString(R.string.opMixedStr)))
                 {

                     // Mixed practice is only available to pro users; others are offered the pro version.
                     if(UiHelper.isSubsProUserMain(parent.this$2.this$1.this$0) || UiHelper.isInAppProUserMain(parent.this$2.this$1.this$0))
                     {
                         // Reached when either pro check returns true; one is enough. The checks
                         // run on every tap of the Mixed row, so their result at tap time decides
                         // which path is taken.
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndSubtraction(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndMultiply(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionAndDivision(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndMultiply(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionAndDivision(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndMultiply(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionAndDivision(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionMultiplyDivision(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractionMultiplyDivision(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionSubtractionMultiplyDivision(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setDivisionOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSubtractOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setAdditionOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMultiplicationOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPercentageOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSquareRootOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setCubeRootOperator(false);
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setPowerOperator(false);
                         // Mixed is the last flag in the sequence and the only one set true here,
                         // so every single and combined flag is off while mixed practice is
                         // selected.
                         MainActivity.getSharedPref(parent.this$2.this$1.this$0).setMixedOperator(true);
                         // The Mixed label is shown only on this pro path; the non-pro path leaves
                         // tvTestType unchanged.
                         parent.this$2.tvTestType.setText(selectedOperatorStr);
                         // Only a successful Mixed selection closes the picker; the non-pro path
                         // leaves it open under the alert.
                         if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                             MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                     }
                     else
                     {
                         // The builder takes the same activity object used as Context for the
                         // preference calls and resource lookups.
                         AlertDialog.Builder builder = new AlertDialog.Builder(parent.this$2.this$1.this$0);
                         // Cleared before the alert is built, so the save step after the chain is
                         // skipped for this tap and the previously saved label text stays as it
                         // was. No flags are written on this path either.
                         storeSelectedText = false;
                         // Title and message are loaded from resources at tap time, the same way
                         // as the operator labels.
                         builder.setTitle(parent.this$2.this$1.this$0.getResources().getString(R.string.mixedTypeOfPracticeProTitleStr));
                         builder.setMessage(parent.this$2.this$1.this$0.getResources().getString(R.string.mixedTypeOfPracticeDescStr));
                         // The positive button opens the upgrade screen. AlertDialog closes itself
                         // after any of its buttons is clicked, so the alert is gone once this
                         // handler returns; the operator list under it is closed too.
                         builder.setPositiveButton(parent.this$2.this$1.this$0.getResources().getString(R.string.getProVersionStr), new DialogInterface.OnClickListener()
                         {
                             // A new OperatorItemSubscriptionListener is built on each click and
                             // receives the same dialog and which arguments. It is given this
                             // OperatorItemClickListener instance, not the
                             // OperatorGridPostRunnable.
                             public void onClick(DialogInterface dialog,int which)
                             {
                                 // The list closes and the plans screen opens. The flags
                                 // stay as they were before Mixed was tapped.
                                 new OperatorItemSubscriptionListener(OperatorItemClickListener.this).onClick(dialog, which);
                             }
                         });
                         // Cancel is attached as the neutral button; the alert has no negative
                         // button.
                         builder.setNeutralButton(parent.this$2.this$1.this$0.getResources().getString(R.string.btnCancelStr), new DialogInterface.OnClickListener()
                         {
                             @Override
                             public void onClick(DialogInterface dialog, int which)
                             {
                                 // The cancel helper runs first. After it, the picker list is
                                 // shown again only when it is still stored and still reports
                                 // showing; if it was dismissed or never stored, nothing is
                                 // reopened.
                                 new OperatorItemCancelListener(OperatorItemClickListener.this).onClick(dialog, which);
                                 if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                                     MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).show();
                             }
                         });
                         // The new alert is stored on the activity first and then read back
                         // through getAlertDialog to show it, so the alert on screen is the one
                         // that later calls to that getter return. Each non-pro tap on Mixed
                         // replaces the stored reference with a newly built alert.
                         MainActivity.setAlertDialog(parent.this$2.this$1.this$0, builder.create());
                         MainActivity.getAlertDialog(parent.this$2.this$1.this$0).show();
                     }
                 }

                 else {

                     // Handles a label that matches none of the twenty-one strings. No flag is
                     // written and tvTestType is left as it was, but the picker still closes.
                     // Because storeSelectedText stays true, the unmatched text is still saved by
                     // the step after the chain.
                     if(MainActivity.getOperatorDialog(parent.this$2.this$1.this$0) != null && MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).isShowing())
                         MainActivity.getOperatorDialog(parent.this$2.this$1.this$0).dismiss();
                 }
                 // Runs after every branch except the non-pro Mixed one. It stores the tapped label as text,
                 // alongside the boolean flags written above.
                 if(storeSelectedText)
                     MainActivity.getSharedPref(parent.this$2.this$1.this$0).setSelectedOperatorText(selectedOperatorStr);
                 // Hidden after every tap, whichever branch ran, including the non-pro Mixed alert
                 // and an unmatched label. Nothing in this method makes it visible again.
                 parent.this$2.tvClickToChangeTestType.setVisibility(View.GONE);
         }
}
