/*
 * Shows the locally stored associations in a list and opens a detail screen for the one tapped.
 * onCreate reads the association file through LocallyFiles, turns it into a list with
 * Association.getListAssociation, and hands that list to an AssociationAdapter. A tap stores the
 * chosen entry in the static associationselectionne and then starts DetailAssociationActivity.
 * That screen reads the field instead of an Intent extra, so the field must be set before it
 * starts. The Up button returns to HomeActivity.
 */
package com.ts.myhu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ts.myhu.adapter.AssociationAdapter;
import com.ts.myhu.model.Association;
import com.ts.myhu.tools.Communication;
import com.ts.myhu.tools.LocallyFiles;

import java.util.List;

import org.json.JSONObject;

public class AssociationActivity extends ActionBarActivity {
    ListView listview;
    /**
     * Kept as a field so the click listener can map a row position back to its association.
     * Positions match because this same list backs the adapter.
     */
    List<Association> ListeDesAssociations;
    /**
     * Static hand-off to DetailAssociationActivity. It holds the last tapped entry until another
     * tap replaces it.
     */
    public static Association associationselectionne;

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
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
        JSONObject jsonassoc = loc
                .getFileContent(Communication.FICHIER_ASSOCIATION);
        ListeDesAssociations = Association.getListAssociation(jsonassoc);

        AssociationAdapter adapter = new AssociationAdapter(
                AssociationActivity.this, ListeDesAssociations);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                // Must be assigned before startActivity, since the detail screen reads it in its
                // own onCreate.
                associationselectionne = ListeDesAssociations.get(position);
                Intent intent = new Intent(AssociationActivity.this,
                        DetailAssociationActivity.class);
                startActivity(intent);
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean reponse = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                NavUtils.navigateUpTo(this, new Intent(this,
                        HomeActivity.class));
                reponse = true;
                break;

            default:
                reponse = super.onOptionsItemSelected(item);
                break;
        }
        return reponse;
    }
}
