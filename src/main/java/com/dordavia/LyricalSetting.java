/*
 * Builds a single-choice list of languages in code, English first and then the device's own,
 * checks the stored one, and a tap saves the tapped code and closes the screen.
 */
package com.dordavia;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.LocaleList;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The status screens' settings: the language they show in, chosen among English and the device's
 * languages, kept under "language" in the "modeoneuvs" preferences.
 */
public class LyricalSetting extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // codes and names are parallel lists: a row's position indexes both, so they must always
        // be added together.
        List<String> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        codes.add("en");
        names.add("English");
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
        for (int i = 0; i < locales.size(); i++) {
            String code = locales.get(i).getLanguage();
            // Locales sharing a language, such as two regional English ones, give one row, and
            // each language is named in itself.
            if (!codes.contains(code)) {
                codes.add(code);
                names.add(locales.get(i).getDisplayLanguage(locales.get(i)));
            }
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        String current = getSharedPreferences("modeoneuvs", Context.MODE_PRIVATE).getString("language", "en");
        // A stored code that is no longer listed gives indexOf -1, which max turns into row 0,
        // English.
        list.setItemChecked(Math.max(0, codes.indexOf(current)), true);
        list.setOnItemClickListener((parent, view, position, id) -> {
            getSharedPreferences("modeoneuvs", Context.MODE_PRIVATE).edit().putString("language", codes.get(position)).apply();
            finish();
        });
        setContentView(list);
    }
}
