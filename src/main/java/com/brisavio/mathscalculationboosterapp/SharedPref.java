/*
 * Keeps the app's settings, counters, reminder details and purchase details in one private
 * SharedPreferences file, opened once in the constructor and reached by every method through one
 * field. Each value lives under its own string key; its getter returns a fixed default while the
 * key is absent, and its setter overwrites it. Int, long and String setters write through an
 * editor and call apply, while every boolean setter passes a fresh editor and its key to
 * UiHelper.saveBooleanPreference. Many boolean keys form groups, such as timers, question counts,
 * levels, themes, fonts and reminder sounds, in which the defaults leave one member true and the
 * rest false. Nothing here links the members of a group, so callers must keep them consistent.
 * Each key must keep the type it was first written with, because the typed SharedPreferences
 * getters throw ClassCastException when a stored value has a different type.
 */
package com.brisavio.mathscalculationboosterapp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The only state is the preferences handle. Because getSharedPreferences returns one shared object
 * for a given name within a process, separate instances built from any Context of the app read and
 * write the same values.
 */
public class SharedPref {

    /**
     * Every getter and setter dereferences this field, so it must already hold the handle set by
     * the constructor. It is package-private and not final, so code in this package can still
     * replace it.
     */
    SharedPreferences mySharedPref;

    public SharedPref(Context context) {
        // The file name is what identifies the stored data: opening a different name would make
        // every getter fall back to its default. MODE_PRIVATE limits access to this app.
        mySharedPref=context.getSharedPreferences("mBstAppSpFile", Context.MODE_PRIVATE);
    }

    public int getLastTableAttempted() {
        // The stored value is 0 until storeLastTableAttempted has run once. No range is checked on
        // either side, so any int that was stored comes back as it is.
        int table=mySharedPref.getInt("ltAttempt",0);
        return table;
    }

    /**
     * Sets the MainBackP counter back to 0. storeMainBackPress raises this counter, so calling
     * this method restarts the count.
     */
    public void editMainBackPress()
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("MainBackP",0);
        editor.apply();
    }

    public int getMainBackPress()
    {
        // Absent key reads as 0, so a fresh install and a freshly reset counter look the same to
        // callers.
        int count=mySharedPref.getInt("MainBackP",0);
        return count;
    }

    /**
     * Read-modify-write on MainBackP. After a reset, the first call stores 1 and the second stores
     * 2.
     */
    public void storeMainBackPress()
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        // The current value comes from getMainBackPress. Because apply updates the in-memory map
        // at once, a getMainBackPress right after this call already sees the new count, even
        // before the disk write finishes.
        editor.putInt("MainBackP",getMainBackPress()+1);
        editor.apply();
    }

    public int getNumOfResultShowing()
    {
        // Reads 0 when the key is absent. Once editResultShowing has run, the value starts from 5
        // instead.
        int totalNum=mySharedPref.getInt("StoreNoOfResult",0);
        return totalNum;
    }

    /**
     * Unlike editMainBackPress, this writes 5, not 0, so it sets the counter to a fixed value
     * rather than clearing it.
     */
    public void editResultShowing()
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("StoreNoOfResult",5);
        editor.apply();
    }

    public void storeResultShowing()
    {
        // The count is read before the editor is opened. From a fresh install the first call
        // stores 1. After editResultShowing the next call stores 6.
        int count=getNumOfResultShowing();
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("StoreNoOfResult",count+1);
        editor.apply();
    }

    /**
     * Separate counter under NRS150CRS with default 0. In this class it is only ever raised by
     * storeNumberOfResultShowing150Crossed and has no reset method.
     */
    public int getNumberOfResultShowing150Crossed() {
        int totalNum=mySharedPref.getInt("NRS150CRS",0);
        return totalNum;
    }

    public void storeNumberOfResultShowing150Crossed() {
        // Same read-then-add-one pattern as storeResultShowing. For example, 2 stored becomes 3.
        int count=getNumberOfResultShowing150Crossed();
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("NRS150CRS",count+1);
        editor.apply();
    }

    /**
     * Overwrites the previous table with no check, so 0 or a negative value stored here reads back
     * exactly like any other value.
     */
    public void storeLastTableAttempted(int table) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("ltAttempt",table);
        editor.apply();
    }

    public Boolean loadTimeTo20Seconds() {
        // Time20 is the only one of the six seconds flags that defaults true. With nothing stored,
        // exactly one of Time10, Time15, Time20, Time30, Time45 and Time60 reads true.
        Boolean ti20S=mySharedPref.getBoolean("Time20",true);
        return ti20S;
    }

    public Boolean loadTimeTo10Seconds() {
        // Defaults false, like the 15, 30, 45 and 60 second flags. Each getter reads only its own
        // key and does not look at the others.
        Boolean ti10S=mySharedPref.getBoolean("Time10",false);
        return ti10S;
    }

    public Boolean loadTimeTo15Seconds() {
        Boolean ti15S=mySharedPref.getBoolean("Time15",false);
        return ti15S;
    }

    public Boolean loadTimeTo30Seconds() {
        Boolean ti30S=mySharedPref.getBoolean("Time30",false);
        return ti30S;
    }

    public Boolean loadTimeTo45Seconds() {
        Boolean ti45S=mySharedPref.getBoolean("Time45",false);
        return ti45S;
    }

    public Boolean loadTimeTo60Seconds() {
        Boolean ti60S=mySharedPref.getBoolean("Time60",false);
        return ti60S;
    }

    /**
     * Writes only Time10 and leaves Time20 and the other seconds keys as they are. To move away
     * from the default, a caller must also store false for the flag that was true.
     */
    public void setTimeTo10Seconds(Boolean ti10S) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        // Writing and persisting the editor is left to UiHelper.saveBooleanPreference. No
        // boolean setter in this class calls apply or commit itself.
        UiHelper.saveBooleanPreference(ti10S,editor,"Time10");
    }

    public void setTimeTo15Seconds(Boolean ti15S) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti15S,editor,"Time15");
    }

    public void setTimeTo20Seconds(Boolean ti20S) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti20S,editor,"Time20");
    }

    public void setTimeTo30Seconds(Boolean ti30S) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti30S,editor,"Time30");
    }

    public void setTimeTo45Seconds(Boolean ti45S) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti45S,editor,"Time45");
    }

    public void setTimeTo60Seconds(Boolean ti60S) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti60S,editor,"Time60");
    }

    /**
     * FtOpenMode reads true until setFirstTimeOpen stores false, so a missing key counts as a
     * first open.
     */
    public Boolean loadFirstTimeOpen() {
        Boolean ftOpen=mySharedPref.getBoolean("FtOpenMode",true);
        return ftOpen;
    }
    /**
     * SProMode, IAProMode and ProUer are three independent keys, each defaulting false. None of
     * their getters combines them with the others.
     */
    public Boolean loadSubsProUser() {
        Boolean subsProUser=mySharedPref.getBoolean("SProMode",false);
        return subsProUser;
    }

    /**
     * A plain boolean with no date stored beside it. Nothing in this class clears it, so it stays
     * true until a caller writes false.
     */
    public Boolean loadRewardedAdShownToday() {
        Boolean rewardedAdShownToday=mySharedPref.getBoolean("RAdShownTD",false);
        return rewardedAdShownToday;
    }

    public Boolean loadInAppProUser() {
        Boolean inAppProUser=mySharedPref.getBoolean("IAProMode",false);
        return inAppProUser;
    }

    /**
     * Reads only the ProUer key. A true value under SProMode or IAProMode does not change what
     * this returns.
     */
    public Boolean loadProUser() {
        Boolean proUser=mySharedPref.getBoolean("ProUer",false);
        return proUser;
    }

    /**
     * ManualOp defaults true, so with nothing stored the manual-entry flag is already on.
     */
    public Boolean loadManualEnterOp() {
        Boolean manulEnterOperation=mySharedPref.getBoolean("ManualOp",true);
        return manulEnterOperation;
    }

    /**
     * AddOp is the only single-operator flag that defaults true. Subtraction, multiplication,
     * division, square, square root, cube, cube root, power and percentage all default false.
     */
    public Boolean loadAdditionOperator() {
        Boolean additionOperator=mySharedPref.getBoolean("AddOp",true);
        return additionOperator;
    }

    public Boolean loadSubtractOperator() {
        Boolean subtractionOp=mySharedPref.getBoolean("SubtractOp",false);
        return subtractionOp;
    }

    public Boolean loadMultiplicationOperator() {
        Boolean multiplication=mySharedPref.getBoolean("MultiPliOp",false);
        return multiplication;
    }

    public Boolean loadDivisionOperator() {
        Boolean divisionOp=mySharedPref.getBoolean("DivisionOp",false);
        return divisionOp;
    }

    public Boolean loadSquareOperator() {
        Boolean squareOp=mySharedPref.getBoolean("SquareOp",false);
        return squareOp;
    }

    public Boolean loadSquareRootOperator() {
        Boolean squareRootOp=mySharedPref.getBoolean("SquareROp",false);
        return squareRootOp;
    }

    public Boolean loadCubeOperator() {
        Boolean cubeOp=mySharedPref.getBoolean("CubeOp",false);
        return cubeOp;
    }

    public Boolean loadCubeRootOperator() {
        Boolean cubeRootOp=mySharedPref.getBoolean("CubeROp",false);
        return cubeRootOp;
    }

    public Boolean loadPowerOperator() {
        Boolean powerOp=mySharedPref.getBoolean("PowerOp",false);
        return powerOp;
    }

    public Boolean loadPercentageOperator() {
        Boolean percentageOp=mySharedPref.getBoolean("PercentOp",false);
        return percentageOp;
    }

    /**
     * Every combined-operator key from AddSub through AddSubMultiDiv defaults false, so none of
     * them is on until a setter stores true.
     */
    public Boolean loadAdditionAndSubtraction() {
        Boolean addnSub=mySharedPref.getBoolean("AddSub",false);
        return addnSub;
    }

    public Boolean loadAdditionAndMultiply() {
        Boolean addnMulti=mySharedPref.getBoolean("AddMulti",false);
        return addnMulti;
    }

    public Boolean loadAdditionAndDivision() {
        Boolean addnDiv=mySharedPref.getBoolean("AddDiv",false);
        return addnDiv;
    }

    public Boolean loadSubtractionAndDivision() {
        Boolean subDiv=mySharedPref.getBoolean("SubDiv",false);
        return subDiv;
    }

    public Boolean loadSubtractionAndMultiply() {
        Boolean subMulti=mySharedPref.getBoolean("SubMulti",false);
        return subMulti;
    }

    public Boolean loadAdditionSubtractionAndMultiply() {
        Boolean addSubMulti=mySharedPref.getBoolean("AddSubMulti",false);
        return addSubMulti;
    }

    public Boolean loadAdditionSubtractionAndDivision() {
        Boolean addSubDiv=mySharedPref.getBoolean("AddSubDiv",false);
        return addSubDiv;
    }

    public Boolean loadAdditionMultiplyDivision() {
        Boolean addMultiDiv=mySharedPref.getBoolean("AddMultiDiv",false);
        return addMultiDiv;
    }

    public Boolean loadSubtractionMultiplyDivision() {
        Boolean subMultiDiv=mySharedPref.getBoolean("SubMultiDiv",false);
        return subMultiDiv;
    }

    public Boolean loadAdditionSubtractionMultiplyDivision() {
        Boolean addSubMultiDiv=mySharedPref.getBoolean("AddSubMultiDiv",false);
        return addSubMultiDiv;
    }

    /**
     * WithOp, CombOp and MixedO all default false and are separate from the single and combined
     * operator keys above.
     */
    public Boolean loadWithOp() {
        Boolean withOp=mySharedPref.getBoolean("WithOp",false);
        return withOp;
    }

    public Boolean loadCombineOperator() {
        Boolean combineOp=mySharedPref.getBoolean("CombOp",false);
        return combineOp;
    }

    public Boolean loadMixedOperator() {
        Boolean mixedOp=mySharedPref.getBoolean("MixedO",false);
        return mixedOp;
    }

    /**
     * BeginnerL defaults true, while MediumL and ExpertsL default false, so a fresh install reads
     * as beginner only.
     */
    public Boolean loadBeginnerLevel() {
        Boolean beginnerLevel=mySharedPref.getBoolean("BeginnerL",true);
        return beginnerLevel;
    }

    public Boolean loadIntermediateLevel() {
        Boolean intermediateLevel=mySharedPref.getBoolean("MediumL",false);
        return intermediateLevel;
    }

    public Boolean loadExpertsLevel() {
        Boolean expertsLevel=mySharedPref.getBoolean("ExpertsL",false);
        return expertsLevel;
    }

    /**
     * All three digit flags, TwoDC, ThreeDC and FourDc, default false. Unlike most groups here,
     * none of them reads true when nothing is stored.
     */
    public Boolean loadTwoDigitCalculation() {
        Boolean twoDigit=mySharedPref.getBoolean("TwoDC",false);
        return twoDigit;
    }

    public Boolean loadThreeDigitCalculation() {
        Boolean threeDigit=mySharedPref.getBoolean("ThreeDC",false);
        return threeDigit;
    }

    public Boolean loadFourOrMooreDigitCalculation() {
        Boolean fourMoreDigit=mySharedPref.getBoolean("FourDc",false);
        return fourMoreDigit;
    }

    /**
     * NQ20 defaults true, and NQ25, NQ30, NQ35 and NQ50 default false. The getters appear in the
     * order 20, 35, 50, 25, 30, which does not affect the stored values.
     */
    public Boolean loadNoOf20Questions() {
        Boolean q20=mySharedPref.getBoolean("NQ20",true);
        return q20;
    }

    public Boolean loadNoOf35Questions() {
        Boolean q35=mySharedPref.getBoolean("NQ35",false);
        return q35;
    }

    public Boolean loadNoOf50Questions() {
        Boolean q50=mySharedPref.getBoolean("NQ50",false);
        return q50;
    }

    public Boolean loadNoOf25Questions() {
        Boolean q25=mySharedPref.getBoolean("NQ25",false);
        return q25;
    }

    public Boolean loadNoOf30Questions() {
        Boolean q30=mySharedPref.getBoolean("NQ30",false);
        return q30;
    }

    /**
     * The minute keys end in M, so Time10M and Time10 are separate values. Of Time5M, Time10M,
     * Time15M, Time20M and Time30M, only Time10M defaults true.
     */
    public Boolean loadTestTimeTo5Minutes() {
        Boolean ti5M=mySharedPref.getBoolean("Time5M",false);
        return ti5M;
    }

    public Boolean loadTestTimeTo10Minutes() {
        Boolean ti10M=mySharedPref.getBoolean("Time10M",true);
        return ti10M;
    }

    public Boolean loadTestTimeTo15Minutes() {
        Boolean ti15M=mySharedPref.getBoolean("Time15M",false);
        return ti15M;
    }

    public Boolean loadTestTimeTo20Minutes() {
        Boolean ti20M=mySharedPref.getBoolean("Time20M",false);
        return ti20M;
    }

    public Boolean loadTestTimeTo30Minutes() {
        Boolean ti30M=mySharedPref.getBoolean("Time30M",false);
        return ti30M;
    }

    /**
     * EngL and HiL both default false. With nothing stored, neither language reads as chosen, and
     * callers must handle that case.
     */
    public Boolean loadEngLanguage() {
        Boolean engLanguage=mySharedPref.getBoolean("EngL",false);
        return engLanguage;
    }

    public Boolean loadHindiLanguage() {
        Boolean hiLanguage=mySharedPref.getBoolean("HiL",false);
        return hiLanguage;
    }

    /**
     * DefaultTm is the only theme key that defaults true. CoolTm, NightTm and the five theme keys
     * further down all default false.
     */
    public Boolean loadDefaultTheme() {
        Boolean defaultTheme=mySharedPref.getBoolean("DefaultTm",true);
        return defaultTheme;
    }

    public Boolean loadCoolTheme() {
        Boolean coolTheme=mySharedPref.getBoolean("CoolTm",false);
        return coolTheme;
    }

    public Boolean loadNightTheme() {
        Boolean nightTheme=mySharedPref.getBoolean("NightTm",false);
        return nightTheme;
    }

    /**
     * MediumFs defaults true. SmallFs and LargeFs default false.
     */
    public Boolean loadSmallFont() {
        Boolean smallFont=mySharedPref.getBoolean("SmallFs",false);
        return smallFont;
    }

    public Boolean loadMediumFont() {
        Boolean mediumFont=mySharedPref.getBoolean("MediumFs",true);
        return mediumFont;
    }

    public Boolean loadLargeFont() {
        Boolean largeFont=mySharedPref.getBoolean("LargeFs",false);
        return largeFont;
    }

    /**
     * VibrateMode is a separate key from VibrateOR, which is the reminder vibration flag, so
     * setting one does not change the other.
     */
    public Boolean loadVibrate() {
        Boolean vibrateMode=mySharedPref.getBoolean("VibrateMode",false);
        return vibrateMode;
    }

    /**
     * DefPM defaults false and CusPM defaults true, so the custom flag reads as chosen on a fresh
     * install.
     */
    public Boolean loadDefaultParameters() {
        Boolean defaultParameters=mySharedPref.getBoolean("DefPM",false);
        return defaultParameters;
    }

    public Boolean loadCustomParameters() {
        Boolean customParameters=mySharedPref.getBoolean("CusPM",true);
        return customParameters;
    }

    /**
     * MP1 defaults true, while MP2 and MP3 default false.
     */
    public Boolean loadMarksPattern1() {
        Boolean marksPattern1=mySharedPref.getBoolean("MP1",true);
        return marksPattern1;
    }

    public Boolean loadMarksPattern2() {
        Boolean marksPattern2=mySharedPref.getBoolean("MP2",false);
        return marksPattern2;
    }

    public Boolean loadMarksPattern3() {
        Boolean marksPattern3=mySharedPref.getBoolean("MP3",false);
        return marksPattern3;
    }

    /**
     * ARated defaults false and changes only through storeAlreadyRated.
     */
    public Boolean loadAlreadyRated() {
        Boolean alRd=mySharedPref.getBoolean("ARated",false);
        return alRd;
    }

    /**
     * Storing false here is what makes loadFirstTimeOpen stop reporting a first open, since its
     * default is true.
     */
    public void setFirstTimeOpen(Boolean ftOpen) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ftOpen,editor,"FtOpenMode");
    }

    public void setSubsProUser(Boolean subsProUser) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(subsProUser,editor,"SProMode");
    }

    public void setRewardedAdShownToday(Boolean radTd) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(radTd,editor,"RAdShownTD");
    }

    public void setInAppProUser(Boolean inProUser) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(inProUser,editor,"IAProMode");
    }

    /**
     * Writes only ProUer. SProMode and IAProMode are left as they are.
     */
    public void setProUser(Boolean proUser) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(proUser,editor,"ProUer");
    }

    public void setManualEnterOp(Boolean manulEnterOperation) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(manulEnterOperation,editor,"ManualOp");
    }

    /**
     * Writes only AddOp. Turning on another operator does not clear this flag, so the caller must
     * write false here when switching.
     */
    public void setAdditionOperator(Boolean additionOperator) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(additionOperator,editor,"AddOp");
    }

    public void setSubtractOperator(Boolean subtractionOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(subtractionOp,editor,"SubtractOp");
    }

    public void setMultiplicationOperator(Boolean multiplication) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(multiplication,editor,"MultiPliOp");
    }

    public void setDivisionOperator(Boolean divisionOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(divisionOp,editor,"DivisionOp");
    }

    public void setSquareOperator(Boolean squareOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(squareOp,editor,"SquareOp");
    }

    public void setSquareRootOperator(Boolean squareRootOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(squareRootOp,editor,"SquareROp");
    }

    public void setCubeOperator(Boolean cubeOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(cubeOp,editor,"CubeOp");
    }
    public void setCubeRootOperator(Boolean cubeRootOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(cubeRootOp,editor,"CubeROp");
    }

    public void setPowerOperator(Boolean powerOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(powerOp,editor,"PowerOp");
    }

    public void setPercentageOperator(Boolean percentageOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(percentageOp,editor,"PercentOp");
    }

    public void setAdditionAndSubtraction(Boolean addnSub) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(addnSub,editor,"AddSub");
    }

    public void setAdditionAndMultiply(Boolean addnMulti) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(addnMulti,editor,"AddMulti");
    }

    public void setAdditionAndDivision(Boolean addnDiv) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(addnDiv,editor,"AddDiv");
    }

    public void setSubtractionAndMultiply(Boolean subMulti) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(subMulti,editor,"SubMulti");
    }

    public void setSubtractionAndDivision(Boolean subDiv) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(subDiv,editor,"SubDiv");
    }

    public void setAdditionSubtractionAndMultiply(Boolean addSubMulti) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(addSubMulti,editor,"AddSubMulti");
    }

    public void setAdditionSubtractionAndDivision(Boolean addSubDiv) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(addSubDiv,editor,"AddSubDiv");
    }

    public void setAdditionMultiplyDivision(Boolean addMultiDiv) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(addMultiDiv,editor,"AddMultiDiv");
    }

    public void setSubtractionMultiplyDivision(Boolean subMultiDiv) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(subMultiDiv,editor,"SubMultiDiv");
    }

    public void setAdditionSubtractionMultiplyDivision(Boolean addSubMultiDiv) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(addSubMultiDiv,editor,"AddSubMultiDiv");
    }

    public void setWithOp(Boolean withOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(withOp,editor,"WithOp");
    }

    public void setCombineOperator(Boolean combineOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(combineOp,editor,"CombOp");
    }

    public void setMixedOperator(Boolean mixedOp) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(mixedOp,editor,"MixedO");
    }

    /**
     * Level setters write one key each. Keeping beginner, intermediate and expert exclusive needs
     * three calls from the caller.
     */
    public void setBeginnerLevel(Boolean beginnerLevel) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(beginnerLevel,editor,"BeginnerL");
    }

    public void setIntermediateLevel(Boolean intermediateLevel) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(intermediateLevel,editor,"MediumL");
    }

    public void setExpertsLevel(Boolean expertsLevel) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(expertsLevel,editor,"ExpertsL");
    }

    /**
     * None of the digit setters clears the other two flags, so more than one can be true at once.
     */
    public void setTwoDigitCalculation(Boolean twoDigit) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(twoDigit,editor,"TwoDC");
    }

    public void setThreeDigitCalculation(Boolean threeDigit) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(threeDigit,editor,"ThreeDC");
    }

    public void setFourOrMoreDigitCalculation(Boolean fourMoreDigit) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(fourMoreDigit,editor,"FourDc");
    }

    /**
     * Question-count setters write one key each. Because NQ20 defaults true, choosing another
     * count should also store false for NQ20.
     */
    public void setNoOf20Questions(Boolean q20) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(q20,editor,"NQ20");
    }

    public void setNoOf35Questions(Boolean q35) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(q35,editor,"NQ35");
    }

    public void setNoOf50Questions(Boolean q50) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(q50,editor,"NQ50");
    }

    public void setNoOf25Questions(Boolean q25) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(q25,editor,"NQ25");
    }

    public void setNoOf30Questions(Boolean q30) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(q30,editor,"NQ30");
    }

    /**
     * Writes Time5M only. The minute setters never touch the seconds keys such as Time10.
     */
    public void setTestTimeTo5Minutes(Boolean ti5M) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti5M,editor,"Time5M");
    }

    public void setTestTimeTo10Minutes(Boolean ti10M) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti10M,editor,"Time10M");
    }

    public void setTestTimeTo15Minutes(Boolean ti15M) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti15M,editor,"Time15M");
    }

    public void setTestTimeTo20Minutes(Boolean ti20M) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti20M,editor,"Time20M");
    }

    public void setTestTimeTo30Minutes(Boolean ti30M) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ti30M,editor,"Time30M");
    }

    /**
     * EngL and HiL are written separately, so both can end up true if a caller sets one without
     * clearing the other.
     */
    public void setEngLanguage(Boolean engLanguage) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(engLanguage,editor,"EngL");
    }

    public void setHindiLanguage(Boolean hiLanguage) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(hiLanguage,editor,"HiL");
    }

    /**
     * Writes DefaultTm only. The other seven theme keys need their own calls to stay consistent.
     */
    public void setDefaultTheme(Boolean defaultTheme) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(defaultTheme,editor,"DefaultTm");
    }

    public void setCoolTheme(Boolean coolTheme) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(coolTheme,editor,"CoolTm");
    }

    public void setNightTheme(Boolean nightTheme) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(nightTheme,editor,"NightTm");
    }

    /**
     * Font setters write one key each. MediumFs defaults true, so choosing another size needs an
     * explicit false for MediumFs.
     */
    public void setSmallFont(Boolean smallFont) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(smallFont,editor,"SmallFs");
    }

    public void setMediumFont(Boolean mediumFont) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(mediumFont,editor,"MediumFs");
    }

    public void setLargeFont(Boolean largeFont) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(largeFont,editor,"LargeFs");
    }

    public void setVibrate(Boolean vibrateMode) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(vibrateMode,editor,"VibrateMode");
    }

    /**
     * DefPM and CusPM are independent keys, so picking default parameters needs CusPM set false as
     * well.
     */
    public void setDefaultParameters(Boolean defaultParameters) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(defaultParameters,editor,"DefPM");
    }

    public void setCustomParameters(Boolean customParameters) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(customParameters,editor,"CusPM");
    }

    /**
     * Each marks-pattern setter writes one key. MP1 defaults true and is not cleared when MP2 or
     * MP3 is set.
     */
    public void setMarksPattern1(Boolean marksPattern1) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(marksPattern1,editor,"MP1");
    }

    public void setMarksPattern2(Boolean marksPattern2) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(marksPattern2,editor,"MP2");
    }

    public void setMarksPattern3(Boolean marksPattern3) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(marksPattern3,editor,"MP3");
    }

    /**
     * Uses the store prefix but follows the same path as the boolean set methods, through
     * UiHelper.saveBooleanPreference with the ARated key.
     */
    public void storeAlreadyRated(Boolean alRd) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(alRd,editor,"ARated");
    }


    /**
     * McTheme defaults false. It belongs with the other theme keys only by caller convention,
     * since no code here links it to DefaultTm.
     */
    public Boolean loadMutedCoralTheme()
    {
        Boolean mcTheme=mySharedPref.getBoolean("McTheme",false);
        return mcTheme;
    }

    public void setMutedCoralTheme(Boolean mcTheme) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(mcTheme,editor,"McTheme");
    }

    /**
     * PMTheme defaults false and is read and written on its own.
     */
    public Boolean loadPastelMintTheme()
    {
        Boolean pmTheme=mySharedPref.getBoolean("PMTheme",false);
        return pmTheme;
    }

    public void setPastelMintTheme(Boolean pmTheme) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(pmTheme,editor,"PMTheme");
    }

    /**
     * PPTheme defaults false, independent of every other theme key.
     */
    public Boolean loadPastelPeachTheme()
    {
        Boolean ppTheme=mySharedPref.getBoolean("PPTheme",false);
        return ppTheme;
    }

    public void setPastelPeachTheme(Boolean ppTheme) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(ppTheme,editor,"PPTheme");
    }

    /**
     * TealTm defaults false.
     */
    public Boolean loadTealTheme()
    {
        Boolean tTheme=mySharedPref.getBoolean("TealTm",false);
        return tTheme;
    }

    public void setTealTheme(Boolean tTheme) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(tTheme,editor,"TealTm");
    }

    /**
     * NavyTm defaults false.
     */
    public Boolean loadNavyTheme()
    {
        Boolean navTheme=mySharedPref.getBoolean("NavyTm",false);
        return navTheme;
    }

    public void setNavyTheme(Boolean navTheme) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(navTheme,editor,"NavyTm");
    }

    /**
     * Returns 0 until setRewardPoints has stored a value.
     */
    public int getRewardPoints() {
        int totalNum=mySharedPref.getInt("RewardPnt",0);
        return totalNum;
    }

    /**
     * Stores an absolute total, not an amount to add. With 10 stored and 5 earned, the caller must
     * read 10 and pass 15.
     */
    public void setRewardPoints(int rwPoint)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("RewardPnt",rwPoint);
        editor.apply();
    }

    /**
     * Overwrites PrAppV with whatever int the caller passes, without comparing it to the previous
     * value.
     */
    public void storePreviousAppVersion(int appVersion)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("PrAppV",appVersion);
        editor.apply();
    }

    public int getPreviousAppVersion() {
        // A missing key reads as -1, not 0, so callers can tell that nothing has been stored yet,
        // as long as -1 itself is never passed to storePreviousAppVersion.
        int totalNum=mySharedPref.getInt("PrAppV",-1);
        return totalNum;
    }

    /**
     * NewAppV is a boolean kept apart from the int under PrAppV. Nothing here derives one from the
     * other.
     */
    public void setNewAppVersion(Boolean appVersion) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(appVersion,editor,"NewAppV");
    }

    public Boolean loadNewAppVersion()
    {
        Boolean appVersion=mySharedPref.getBoolean("NewAppV",false);
        return appVersion;
    }

    /**
     * IsRemOn defaults false, so reminders read as off until a caller stores true.
     */
    public void setIsReminderOn(Boolean reminderOn) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(reminderOn,editor,"IsRemOn");
    }

    public Boolean loadIsReminderOn()
    {
        Boolean beminderOn=mySharedPref.getBoolean("IsRemOn",false);
        return beminderOn;
    }

    public String getReminderDesc() {
        // The built-in sentence is returned whenever RemDesc is absent. Because putString with
        // null removes the key, passing null to setReminderDesc brings this default back.
        String remDesc=mySharedPref.getString("RemDesc", "It is time to start today's math calculation practice session");
        return remDesc;
    }

    /**
     * Stores the text as given, with no length or content check.
     */
    public void setReminderDesc(String remDesc)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("RemDesc",remDesc);
        editor.apply();
    }

    /**
     * getLong returns a primitive that is boxed here, so the result is never null. A missing key
     * reads as 0.
     */
    public Long getReminderTime() {
        Long remTime=mySharedPref.getLong("RemTime",0);
        return remTime;
    }

    /**
     * RemTime must stay a long key. Writing it with putInt anywhere would make getReminderTime
     * throw ClassCastException.
     */
    public void setReminderTime(long remTime)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putLong("RemTime",remTime);
        editor.apply();
    }

    /**
     * DefaultRTD and CustomRTD both default false, so with nothing stored neither
     * title-and-description mode reads as chosen.
     */
    public Boolean loadDefaultReminderTitleDesc() {
        Boolean customRem=mySharedPref.getBoolean("DefaultRTD",false);
        return customRem;
    }

    public void setDefaultReminderTitleDesc(Boolean defaultRem)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(defaultRem,editor,"DefaultRTD");
    }

    public Boolean loadCustomReminderTitleDesc() {
        Boolean customRem=mySharedPref.getBoolean("CustomRTD",false);
        return customRem;
    }

    public void setCustomReminderTitleDesc(Boolean cusRem)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(cusRem,editor,"CustomRTD");
    }

    /**
     * DailyR and ParticularR both default false and are written independently.
     */
    public Boolean loadDailyReminder() {
        Boolean dailyR=mySharedPref.getBoolean("DailyR",false);
        return dailyR;
    }

    public void setDailyReminder(Boolean dRem)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(dRem,editor,"DailyR");
    }

    public Boolean loadParticularReminder() {
        Boolean particularR=mySharedPref.getBoolean("ParticularR",false);
        return particularR;
    }

    public void setParticularReminder(Boolean pRem)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(pRem,editor,"ParticularR");
    }

    /**
     * SRAUri holds the alarm sound as text. It is a separate key from SRNUri, which holds the
     * notification sound.
     */
    public String getSelectedReminderAlarmSoundUri() {
        String slctAlarmSoundUri=mySharedPref.getString("SRAUri", "");
        return slctAlarmSoundUri;
    }

    /**
     * Of the reminder sound flags, only NSoundOR defaults true. TalkingOR, ASoundOR, NoneOR and
     * VibrateOR all default false.
     */
    public Boolean loadTalkingOnReminder() {
        Boolean talkingOnR=mySharedPref.getBoolean("TalkingOR",false);
        return talkingOnR;
    }

    public Boolean loadAlarmSoundOnReminder() {
        Boolean alarmSoundOnR=mySharedPref.getBoolean("ASoundOR",false);
        return alarmSoundOnR;
    }

    public Boolean loadNotificationSoundOnReminder() {
        Boolean notiSoundOnR=mySharedPref.getBoolean("NSoundOR",true);
        return notiSoundOnR;
    }

    public Boolean loadNoneOnReminder() {
        Boolean noneOnR=mySharedPref.getBoolean("NoneOR",false);
        return noneOnR;
    }

    public Boolean loadVibrateOnReminder() {
        Boolean vibrateOnR=mySharedPref.getBoolean("VibrateOR",false);
        return vibrateOnR;
    }

    /**
     * RemHours and RemMinutes both read 0 when absent, and their setters store any int without a
     * range check.
     */
    public int getReminderHours(){
        int remHr=mySharedPref.getInt("RemHours",0);
        return remHr;
    }

    /**
     * The value is stored as it comes in. For example, 25 would read back as 25.
     */
    public void setReminderHours(int remHour)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("RemHours",remHour);
        editor.apply();
    }

    public int getReminderMinutes(){
        int remMin=mySharedPref.getInt("RemMinutes",0);
        return remMin;
    }

    public void setReminderMinutes(int remMinutes)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("RemMinutes",remMinutes);
        editor.apply();
    }

    /**
     * Passing null removes SRAUri, so the getter then returns its default again.
     */
    public void storeSelectedReminderAlarmSoundUri(String slctAlarmSoundUri)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("SRAUri",slctAlarmSoundUri);
        editor.apply();
    }

    public void setTalkingOnReminder(Boolean talkingOnR) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(talkingOnR,editor,"TalkingOR");
    }

    public void setAlarmSoundOnReminder(Boolean alarmSoundOnR) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(alarmSoundOnR,editor,"ASoundOR");
    }

    public void setNotificationSoundOnReminder(Boolean notiSoundOnR) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(notiSoundOnR,editor,"NSoundOR");
    }

    /**
     * NoneOR is written on its own. Storing true does not clear NSoundOR or the other reminder
     * sound flags.
     */
    public void setNoneOnReminder(Boolean none) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(none,editor,"NoneOR");
    }

    public void setVibrateOnReminder(Boolean vibrateOnR) {
        SharedPreferences.Editor editor=mySharedPref.edit();
        UiHelper.saveBooleanPreference(vibrateOnR,editor,"VibrateOR");
    }

    /**
     * Unlike the other String getters, the default is null, so callers must check for null before
     * using the order id.
     */
    public String getPurchasedOrderId()
    {
        String purchaseOId=mySharedPref.getString("PurchaseOI",null);
        return purchaseOId;
    }


    /**
     * A null argument removes the key, which sets getPurchasedOrderId back to returning null.
     */
    public void setPurchasedOrderId(String purchaseOId)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("PurchaseOI",purchaseOId);
        editor.apply();
    }

    /**
     * PurchaseT is kept alongside PurchaseOI, PurchasePI, PurchasePS and PurchaseDT, but each is
     * written by its own call. Storing a full purchase therefore takes several separate applies.
     */
    public String getPurchaseToken()
    {
        String purchaseT=mySharedPref.getString("PurchaseT","");
        return purchaseT;
    }


    public void setPurchaseToken(String purchaseT)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("PurchaseT",purchaseT);
        editor.apply();
    }

    public String getPurchasedProductId()
    {
        String purchasePId=mySharedPref.getString("PurchasePI","");
        return purchasePId;
    }

    public void setPurchasedProductId(String purchasePId)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("PurchasePI",purchasePId);
        editor.apply();
    }

    public String getPurchasedProductState()
    {
        String purchasePState=mySharedPref.getString("PurchasePS","");
        return purchasePState;
    }

    public void setPurchasedProductState(String purchasePState)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("PurchasePS",purchasePState);
        editor.apply();
    }

    /**
     * PurchaseDT is a long key that reads 0 when absent, boxed to no object since the return type
     * is the primitive long.
     */
    public long getPurchasedDateTime()
    {
        long purchasePtime=mySharedPref.getLong("PurchaseDT",0);
        return purchasePtime;

    }

    /**
     * Must stay paired with putLong. Storing this key with a different type would make
     * getPurchasedDateTime throw ClassCastException.
     */
    public void setPurchasedDateTime(long purchasePtime)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putLong("PurchaseDT",purchasePtime);
        editor.apply();
    }

    /**
     * SopText is free text stored as given. It is not checked against the operator flags such as
     * AddOp.
     */
    public void setSelectedOperatorText(String slctOpText)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("SopText",slctOpText);
        editor.apply();
    }


    public String getSelectedOperatorText()
    {
        // When SopText is absent this returns the text for addition, the same operator whose AddOp
        // flag defaults true.
        String slctOpText=mySharedPref.getString("SopText","Addition(+)");
        return slctOpText;
    }

    /**
     * LDateOfAU is plain text. This class neither formats nor parses it, so callers must write and
     * read it in the same format.
     */
    public String getLastDateOfAppUses()
    {
        String lastDateOfAU=mySharedPref.getString("LDateOfAU","");
        return lastDateOfAU;
    }

    public void setLastDateOfAppUses(String lastDateOfAppUses)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("LDateOfAU",lastDateOfAppUses);
        editor.apply();
    }

    /**
     * SRNUri is stored separately from SRAUri, so changing the notification sound leaves the alarm
     * sound unchanged.
     */
    public String getSelectedReminderNotificationSoundUri() {
        String slctNotificationSoundUri=mySharedPref.getString("SRNUri", "");
        return slctNotificationSoundUri;
    }

    public void storeSelectedReminderNotificationSoundUri(String slctNotificationSoundUri)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putString("SRNUri",slctNotificationSoundUri);
        editor.apply();
    }


    /**
     * PrAppVR uses the same -1 default as PrAppV but is a separate key, so one can be updated
     * while the other keeps an older value.
     */
    public int getPreviousAppVersionForReminder() {
        int totalNum=mySharedPref.getInt("PrAppVR",-1);
        return totalNum;
    }

    /**
     * Overwrites PrAppVR only and leaves PrAppV untouched.
     */
    public void storePreviousAppVersionForReminder(int rePrAppV)
    {
        SharedPreferences.Editor editor=mySharedPref.edit();
        editor.putInt("PrAppVR",rePrAppV);
        editor.apply();
    }
}
