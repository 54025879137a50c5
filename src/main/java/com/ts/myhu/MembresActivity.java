/*
 * Lists the members read from the stored member file through MembreAdapter. A touch stores the
 * chosen member in the static field membreselectionne and then starts DetailMembreActivity. The
 * static field is how the two screens share the selection, so it must be set before the detail
 * screen is started. Up returns to HomeActivity.
 */
package com.ts.myhu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ts.myhu.adapter.MembreAdapter;
import com.ts.myhu.model.Membre;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import java.util.List;

/**
 * Lists the stored members. A touch hands the member to DetailMembreActivity through
 * membreselectionne.
 */
public class MembresActivity extends ActionBarActivity {
    ListView listview;
    List<Membre> ListeDesMembres;
    /**
     * Static, so it lives beyond this activity. It is null until a row is touched and then holds
     * the last member chosen.
     */
    public static Membre membreselectionne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable colorDrawable = getResources()
                .getDrawable(R.drawable.actionbar_color);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.membres_activity);
        listview = (ListView) findViewById(R.id.listMembres);

        LocallyFiles loc = new LocallyFiles(this);
        // Loaded once in onCreate; the adapter and the click handler share this list, so click
        // positions index it directly.
        ListeDesMembres = Membre.getListMembres(loc
                .getFileContent(Communication.FICHIER_MEMBRE));
        listview.setAdapter(new MembreAdapter(MembresActivity.this, ListeDesMembres));

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Set before startActivity so that the detail screen reads the member just
                // touched.
                membreselectionne = ListeDesMembres.get(position);
                startActivity(new Intent(MembresActivity.this,
                        DetailMembreActivity.class));
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The test checks that Up from this list starts HomeActivity.
            NavUtils.navigateUpTo(this, new Intent(this, HomeActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
