/*
 * Hosts the app's screens: a toolbar acting as action bar and a navigation drawer whose seven
 * entries are built in onCreate from two resource arrays, with taps handled by
 * SlideMenuClickListener. displayFragment turns a drawer position into a new fragment, swaps it
 * into frame_container, marks the entry and closes the drawer. The animationReady flag, set by the
 * first displayFragment call and cleared in onPause, decides whether a switch slides. onCreate
 * also sends an analytics screen view, and showIntroDialog opens a dialog when the stored settings
 * are incomplete or cannot be read.
 */
package eu.sylefen.smokestop;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import eu.sylefen.smokestop.adapter.DrawerAdapter;
import eu.sylefen.smokestop.storage.DrawerItem;
import eu.sylefen.smokestop.storage.Settings;
import eu.sylefen.smokestop.storage.SettingsHelper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    // Nav Drawer
    DrawerLayout drawerLayout;
    protected LinearLayout drawerLinear;
    protected ListView drawerList;
    protected Toolbar toolbar;
    private ActionBarDrawerToggle drawerToggle;
    protected String[] drawerTitles;
    protected TypedArray drawerIcons;
    protected ArrayList drawerItems;
    private DrawerAdapter drawerAdapter;
    final Context context = this;
    /**
     * Position that onRestart passes to displayFragment; this class never assigns it.
     */
    int selectedPosition;
    /**
     * 0 means the next displayFragment call replaces the fragment without the slide animation and
     * then sets the flag to 1; onPause sets it back to 0.
     */
    public int animationReady;
    /**
     * Set by showIntroDialog: 1 when the settings are incomplete or unreadable and the intro
     * dialog is shown, 0 otherwise.
     */
    public int introNeeded;

    /**
     * Positions 0 to 6 match, in order, the seven drawer items built in onCreate; any other
     * position leaves fragment null, so nothing is replaced and only an error is logged.
     */
    void displayFragment(int position) {
        // update the main content by replacing fragments
        Log.v("MainActivity Displayview()", " :" + position);
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new MotivationFragment();
                break;
            case 2:
                fragment = new ChartFragment();
                break;
            case 3:
                fragment = new HealthFragment();
                break;
            case 4:
                fragment = new ToxicFragment();
                break;
            case 5:
                fragment = new StatisticFragment();
                break;
            case 6:
                fragment = new SettingsFragment();
                break;
        }

        if (fragment != null) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // The first display after onCreate or onPause appears without a slide; every later
            // switch in the same session slides in from the left.
            if (animationReady != 0) {
                transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                animationReady = 1;
            }
            // replace removes whatever fragment is in frame_container, so one screen is shown at a
            // time; commit schedules the transaction rather than running it immediately.
            transaction.replace(R.id.frame_container, fragment).commit();
            // update selected item, then close the drawer
            drawerList.setItemChecked(position, true);
            drawerList.setSelection(position);
            drawerLinear = (LinearLayout) findViewById(R.id.DrawerLinear);
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            // error in creating fragment
            Log.e("MainActivity", "Error in creating fragment");
        }
    }


    /**
     * Reads settings row 1 and counts it as filled only when price per pack, cigarettes per day
     * and cigarettes per pack are all nonzero and currency and name are non-null; the
     * non-short-circuit & evaluates every getter.
     */
    public void showIntroDialog() {
        SettingsHelper settingsHelper = new SettingsHelper(this);
        Settings settings;
        boolean isFilled;
        try {
            settings = settingsHelper.getSettings(1);
            isFilled = (settings.getPricePerPack() != 0 &
            settings.getCigsPerDay() != 0 &
            settings.getCigsPerPack() != 0);
            isFilled = (isFilled & settings.getCurrency() != null);
            isFilled = (isFilled & settings.getName() != null);
            if (isFilled) {
                introNeeded = 0;
            } else {
                introNeeded = 1;
            }
        } catch (Exception e) {
            introNeeded = 1;
            Log.d("Database", "Not created");
        }
        if (introNeeded == 1) {
            final Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.dialog_intro);
            dialog.setTitle(getString(R.string.dialog_intro_header));

            Button button = (Button) dialog.findViewById(R.id.dialog_intro_tosettings);
            button.setOnClickListener(new DismissDialogListener(this, dialog));

            dialog.show();
        }
    }
    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // Pass any configuration change to the drawer toggles
        drawerToggle.onConfigurationChanged(config);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Fetches the cached app tracker from the Application object and records one screen view
        // each time the activity is created.
        Smokestop application = (Smokestop) getApplication();
        Tracker mTracker = application.getTracker(
                TrackerType.APP_TRACKER);
        mTracker.setScreenName("Smokestop App");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Initializing ToolBar
        toolbar = (Toolbar) findViewById(R.id.toolbar); // Attaching the layout to the toolbar object
        setSupportActionBar(toolbar);                   // Setting toolbar as the ActionBar with setSupportActionBar() call

        // Initialize
        drawerTitles = getResources().getStringArray(R.array.nav_drawer_items);
        drawerIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

        // Pairs title i with icon i; both resource arrays need at least seven entries, and
        // getResourceId returns -1 when an icon entry is missing.
        drawerItems = new ArrayList();
        drawerItems.add(new DrawerItem(drawerTitles[0], drawerIcons.getResourceId(0, -1)));
        drawerItems.add(new DrawerItem(drawerTitles[1], drawerIcons.getResourceId(1, -1)));
        drawerItems.add(new DrawerItem(drawerTitles[2], drawerIcons.getResourceId(2, -1)));
        drawerItems.add(new DrawerItem(drawerTitles[3], drawerIcons.getResourceId(3, -1)));
        drawerItems.add(new DrawerItem(drawerTitles[4], drawerIcons.getResourceId(4, -1)));
        drawerItems.add(new DrawerItem(drawerTitles[5], drawerIcons.getResourceId(5, -1)));
        drawerItems.add(new DrawerItem(drawerTitles[6], drawerIcons.getResourceId(6, -1)));

        // The TypedArray has to be recycled once its ids are copied into the items; it is not read
        // again after this.
        drawerIcons.recycle();
        drawerList = (ListView) findViewById(R.id.NavDrawerList);

        // adapter
        drawerAdapter = new DrawerAdapter(getApplicationContext(), drawerItems);
        drawerList.setAdapter(drawerAdapter);

        // Set a click listener on drawer items
        drawerList.setOnItemClickListener(new SlideMenuClickListener(this));
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.primary));

        // Initializing drawerTogglw
        drawerToggle = new MainDrawerToggle(this, this, drawerLayout, toolbar,
                R.string.NavigationDrawerOpen, R.string.NavigationDrawerClose);

        // Registering the toggle as drawer listener lets it follow open and close events and
        // animate the hamburger icon.
        drawerLayout.setDrawerListener(drawerToggle);
        // Calling sync state is necessary or else your hamburger icon wont show up
        drawerToggle.syncState();

        // On a fresh start the home fragment at position 0 is shown; after recreation the fragment
        // manager restores the previous fragment, so none is added here.
        if (savedInstanceState == null) {
            // on first time display view for first nav item
            displayFragment(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The purchase entry is inflated with the menu but always hidden.
        MenuItem purchaseButton = menu.findItem(R.id.purchase);
        purchaseButton.setVisible(false);
        return true;
    }

    /**
     * The drawer toggle gets the first chance so a tap on the hamburger icon opens or closes the
     * drawer; action_settings is consumed without any action, and purchase only logs before
     * falling through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Activate the navigation drawer toggle
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        // Handle action bar actions click
        switch (item.getItemId()) {
            case R.id.action_settings:
                return true;
            case R.id.purchase:
                Log.d("Purchase Button", "Pressed");
                return super.onOptionsItemSelected(item);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag makes the redisplay done in onRestart, and the next switch after
        // returning, appear without the slide animation.
        animationReady = 0;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from the stopped state builds a new fragment instance for selectedPosition
        // and swaps it in.
        displayFragment(selectedPosition);
    }
}
