/*
 * Lists the associations read from the stored association file through AssociationHostAdapter. A
 * touch stores the chosen association in the static field associationselectionne and then starts
 * ListHostelActivity. That static field is the only state the two screens share, so it must be
 * assigned before startActivity. Up leads to HomeActivity.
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

import com.ts.myhu.adapter.AssociationHostAdapter;
import com.ts.myhu.model.Association;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import java.util.List;

/**
 * Lists the stored associations with their count of stored hostels. A touch hands the association
 * to ListHostelActivity through associationselectionne.
 */
public class HostelingActivity extends ActionBarActivity {
    ListView listview;
    List<Association> ListeDesAssociations;
    /**
     * Static, so it outlives this activity. It is null until the first touch and afterwards holds
     * the most recently touched association.
     */
    public static Association associationselectionne;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable colorDrawable = getResources()
                .getDrawable(R.drawable.actionbar_color);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.association_activity);
        listview = (ListView) findViewById(R.id.listAssociations);

        LocallyFiles loc = new LocallyFiles(this);
        // Read once per creation; the adapter and the click handler both use this same list, so a
        // row position is an index into it.
        ListeDesAssociations = Association.getListAssociation(loc
                .getFileContent(Communication.FICHIER_ASSOCIATION));
        listview.setAdapter(new AssociationHostAdapter(HostelingActivity.this,
                ListeDesAssociations));

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Assigned before the start so that ListHostelActivity finds it set when it is
                // created.
                associationselectionne = ListeDesAssociations.get(position);
                startActivity(new Intent(HostelingActivity.this,
                        ListHostelActivity.class));
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up always goes to HomeActivity, whichever screen opened this one.
            NavUtils.navigateUpTo(this, new Intent(this, HomeActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
