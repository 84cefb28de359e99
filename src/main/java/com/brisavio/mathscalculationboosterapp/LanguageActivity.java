package com.brisavio.mathscalculationboosterapp;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {
    // Variable Declaration
    private RadioGroup rbGroupLanguage;//Group of RadioButton(for English and Hindi Language)
    private RadioButton rbLangEng,rbLangHindi;//Change Language Button (English and Hindi)
    private Button btnSetLang;//Set Language Button
    private SharedPref sharedPref;//Sharedpref variables
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Theme Code Start Here
        sharedPref = new SharedPref(this);
        // Theme has to be set before setContentView so the layout inflates with it. The first
        // saved flag that is true wins, so night beats the pastel and cool themes.
        if(sharedPref.loadNightTheme()){
            setTheme(R.style.Theme_NightModeTheme);
        }else if(sharedPref.loadPastelPeachTheme()){
            setTheme(R.style.Theme_PastelPeachTheme);
        }else if(sharedPref.loadPastelMintTheme()){
            setTheme(R.style.Theme_PastelMintTheme);
        }else if(sharedPref.loadCoolTheme()){
            setTheme(R.style.Theme_CoolTheme);
        }else{
            setTheme(R.style.Theme_DefaultThem);
        }
        //Theme Code End Here
        setContentView(R.layout.activity_language);

        //Find View Id Start Here
        rbGroupLanguage=findViewById(R.id.rbGroupLanguage);
        rbLangEng=findViewById(R.id.rbLangEng);
        rbLangHindi=findViewById(R.id.rbLangHindi);
        btnSetLang=findViewById(R.id.btnSetLang);
        //Find View Id End Here

        //Set Radio Button English checked by default
        rbLangEng.setChecked(true);

        //Set & change Setlanguage Button Name Start Here(Ex. Set to English or Set to Hindi)
        rbGroupLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selectedRadioButton = findViewById(checkedId);
                String radioBtnValue = selectedRadioButton.getText().toString();//Get Radio Button text value

                // Matches on the shown label against the string resources; a label equal to
                // neither leaves the button text as it was.
                if (radioBtnValue.equals(getResources().getString(R.string.englishStr)))
                {
                    btnSetLang.setText("Set to English");
                }
                else if (radioBtnValue.equals(getResources().getString(R.string.hindiStr))) {
                    btnSetLang.setText("Hindi(हिंदी) सेट करें");
                }
            }
        });
        //Set & change Setlanguage Button Name End Here(Ex. Set to English or Set to Hindi)

        //Action Event On set Language Button Click
        btnSetLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //If English Language is selected then
                if (rbLangEng.isChecked()){
                    // Both flags are written on every branch so exactly one language is stored as
                    // true.
                    sharedPref.setEngLanguage(true);//Save English selection to sharedpref
                    sharedPref.setHindiLanguage(false);//Save Hindi selection to sharedpref
                    // Locale is applied before MainActivity starts so the new activity loads its
                    // strings after the change.
                    setLocale("en");//Set English Language after click on btnSetLang button
                    Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing here keeps Back from returning to this screen.
                    finish();
                }else if(rbLangHindi.isChecked()) {
                    //Else if Hindi Language is selected then
                    sharedPref.setEngLanguage(false);//Save English selection to sharedpref
                    sharedPref.setHindiLanguage(true);//Save Hindi selection to sharedpref
                    setLocale("hi");//Set Hindi Language after click on btnSetLang button
                    Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    //Else fall back to English Language
                    sharedPref.setEngLanguage(true);//Save English selection to sharedpref
                    sharedPref.setHindiLanguage(false);//Save Hindi selection to sharedpref
                    setLocale("en");//Set English Language after click on btnSetLang button
                    Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
    //set or change language method from here
    public void setLocale(String lang) {
        Locale myLocale = UiHelper.localeForLanguage(lang);
        Resources res = getResources();
        // A fresh Configuration is filled with only the locale before being passed to
        // updateConfiguration.
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }
}
