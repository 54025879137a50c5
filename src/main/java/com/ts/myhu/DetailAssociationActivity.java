/*
 * Shows the details of the association last tapped in AssociationActivity. onCreate takes every
 * field, including the photo URL, from the static AssociationActivity.associationselectionne
 * rather than from the Intent. It therefore depends on that field having been set before this
 * screen starts. The name is drawn in bold, and the photo loads asynchronously through the shared
 * ImageLoader with a placeholder. Up navigation returns to AssociationActivity instead of
 * HomeActivity.
 */
package com.ts.myhu;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ts.myhu.adapter.AnimateFirstDisplayListener;

public class DetailAssociationActivity extends ActionBarActivity {
    ImageView ImgAssociation;
    TextView txtAdresse, txtNom, txtDescription, txttel1, txtnbrelits,
            txttel2, txtfax, txtemail, txtnbremaison, txtweb;
    protected DisplayImageOptions options;

    /**
     * ImageLoader.getInstance returns a process-wide singleton, the same one ContactActivity uses.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable colorDrawable = getResources()
                .getDrawable(R.drawable.actionbar_color);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.detail_association_activity);
        ImgAssociation = (ImageView) findViewById(R.id.ImgAssociation);

        txtNom = (TextView) findViewById(R.id.NomAssociation);
        // A null typeface with BOLD keeps the default font family and only changes its style.
        txtNom.setTypeface(null, Typeface.BOLD);

        txtDescription = (TextView) findViewById(R.id.descriptionAssociation);
        txtAdresse = (TextView) findViewById(R.id.adresseassociation);
        txttel1 = (TextView) findViewById(R.id.telass1);
        txttel2 = (TextView) findViewById(R.id.telass2);

        txtfax = (TextView) findViewById(R.id.faxassociation);
        txtemail = (TextView) findViewById(R.id.emailassociation);

        txtnbremaison = (TextView) findViewById(R.id.nbremaison);
        txtnbrelits = (TextView) findViewById(R.id.nblits);

        txtweb = (TextView) findViewById(R.id.webassociation);

        // Each setter reads the static field anew, so all values come from whichever entry was
        // stored there when this onCreate runs.
        txtNom.setText(AssociationActivity.associationselectionne.getNom());
        txtDescription.setText(AssociationActivity.associationselectionne
                .getDescription());
        txtAdresse.setText(AssociationActivity.associationselectionne
                .getAdresse());
        txttel1.setText(AssociationActivity.associationselectionne.getTel1());
        txttel2.setText(AssociationActivity.associationselectionne.getTel2());

        txtfax.setText(AssociationActivity.associationselectionne.getFax());
        txtemail.setText(AssociationActivity.associationselectionne.getEmail());

        // The two counts are passed to setText exactly as the getters return them, with no
        // formatting or unit added.
        txtnbremaison.setText(AssociationActivity.associationselectionne
                .getNbMaisons());
        txtnbrelits.setText(AssociationActivity.associationselectionne
                .getNbLits());
        txtweb.setText(AssociationActivity.associationselectionne.getWeb());

        // The placeholder shows while loading, for an empty URI and on failure. Caching in memory
        // and on disk avoids a reload when the same photo is shown again, and radius 0 gives
        // square corners.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.associnconnue)
                .showImageForEmptyUri(R.drawable.associnconnue)
                .showImageOnFail(R.drawable.associnconnue).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(0)).build();
        // The loader is initialised with a default configuration from the application context
        // before this screen's first displayImage call.
        imageLoader.init(ImageLoaderConfiguration
                .createDefault(getApplicationContext()));

        // Loads asynchronously: the placeholder shows first, and AnimateFirstDisplayListener
        // receives the loading events.
        imageLoader.displayImage(
                AssociationActivity.associationselectionne.getPhoto(),
                ImgAssociation, options, animateFirstListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean reponse = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes back to the association list, the screen that launched this one.
                NavUtils.navigateUpTo(this, new Intent(this,
                        AssociationActivity.class));
                reponse = true;
                break;

            default:
                reponse = super.onOptionsItemSelected(item);
                break;
        }
        return reponse;
    }

}
