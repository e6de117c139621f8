/*
 * Drawer toggle that keeps the MainActivity drawer list on top when the drawer opens and refreshes
 * the options menu on every open and close.
 */
package eu.sylefen.smokestop;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class MainDrawerToggle extends ActionBarDrawerToggle {

    MainActivity mainActivity;

    /**
     * The generic activity goes to the superclass, while mainActivity is kept for its drawerList
     * and drawerLayout fields.
     */
    MainDrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int open, int close) {
        super(activity, drawerLayout, toolbar, open, close);

        this.mainActivity = mainActivity;
    }


	/** Drawer callback: brings the list to the front and refreshes the menu */
    @Override
    public void onDrawerOpened(View view) {
        // The list is brought to the front and a layout pass is requested, so the raised list is
        // laid out and drawn above the other children.
        mainActivity.drawerList.bringToFront();
        mainActivity.drawerLayout.requestLayout();
        mainActivity.invalidateOptionsMenu();
    }

	/** Drawer callback: refreshes the menu */
    @Override
    public void onDrawerClosed(View drawerView) {
        mainActivity.invalidateOptionsMenu();
    }

}
