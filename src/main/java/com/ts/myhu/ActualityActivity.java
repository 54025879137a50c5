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

import com.ts.myhu.fragment.ActualityFragment;

/**
 * An activity representing a list of Actualities. Touching an item leads to a
 * {@link DetailActualityActivity} representing item details.
 * <p>
 * The list of items is a {@link ActualityFragment}.
 * <p>
 * This activity also implements the required
 * {@link ActualityFragment.Callbacks} interface to listen for item selections.
 */
public class ActualityActivity extends ActionBarActivity implements
        ActualityFragment.Callbacks {

    @Override
    public void onItemSelected(int id) {
        // Called by ActualityFragment through its Callbacks interface when a list item is touched.
        Intent goingToActualityDetailActivity = new Intent(
                ActualityActivity.this, DetailActualityActivity.class);

        // The key "id" is the contract with DetailActualityActivity, which must read the same key
        // to find the selected item.
        goingToActualityDetailActivity.putExtra("id", id);
        startActivity(goingToActualityDetailActivity);
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Drawable colorDrawable = getResources()
                .getDrawable(R.drawable.actionbar_color);
        getSupportActionBar().setBackgroundDrawable(colorDrawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.actuality_activity);

        // List items should be given the 'activated' state when touched.
        ((ActualityFragment) getSupportFragmentManager().findFragmentById(
                R.id.item_list)).setActivateOnItemClick(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean reponse = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up always returns to HomeActivity, whatever screen opened this one.
                NavUtils.navigateUpTo(this, new Intent(this,
                        HomeActivity.class));
                // Returning true marks the home press as handled so the superclass does not act on
                // it too.
                reponse = true;
                break;

            default:
                reponse = super.onOptionsItemSelected(item);
                break;
        }
        return reponse;
    }

}
