/*
 * Runs the app's main screen: a toolbar, a navigation drawer whose list MainOperation builds in
 * the background, a frame container for the section fragments, and a tab pager shown for the
 * AboutUs entry. onCreate binds the views, opens the shared Realm and sets up the pager and tabs.
 * It then makes this activity the callback of the REST singletons, starts a full data sync,
 * registers for GCM when Play Services is available, and launches MainOperation. A drawer click
 * goes through itemClick, which stores the new position and hides the current fragment. The
 * drawer-close listener, a login result or a bus message then calls replaceFrameContainer to show
 * the fragment that the constants' fragments array names at that position. The Otto bus and the
 * GCM receiver are registered only between onResume and onPause.
 */
package com.almelix.comunicapp;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.almelix.aemoda.R;
import com.almelix.comunicapp.bus.BusProvider;
import com.almelix.comunicapp.bus.models.ProgressBarState;
import com.almelix.comunicapp.bus.models.SendToMain;
import com.almelix.comunicapp.gcm.QuickstartPreferences;
import com.almelix.comunicapp.gcm.RegistrationIntentService;
import com.almelix.comunicapp.rest.AccessRestTask;
import com.almelix.comunicapp.rest.RestTask;
import com.almelix.comunicapp.rest.interfaces.UpdateAccessInterface;
import com.almelix.comunicapp.rest.interfaces.UpdateSyncAllData;
import com.almelix.comunicapp.rest.models.objects.Answer;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.rest.models.objects.Company;
import com.almelix.comunicapp.rest.models.objects.Event;
import com.almelix.comunicapp.rest.models.objects.EventDetail;
import com.almelix.comunicapp.rest.models.objects.Location;
import com.almelix.comunicapp.rest.models.objects.MunicipalArea;
import com.almelix.comunicapp.rest.models.objects.New;
import com.almelix.comunicapp.rest.models.objects.Schedule;
import com.almelix.comunicapp.rest.models.objects.Survey;
import com.almelix.comunicapp.rest.models.objects.SurveySelected;
import com.almelix.comunicapp.rest.models.objects.User;
import com.almelix.comunicapp.ui.adapters.NavigationDrawerAdapter;
import com.almelix.comunicapp.ui.adapters.models.DrawerItem;
import com.almelix.comunicapp.ui.tabs.SlidingTabLayout;
import com.almelix.comunicapp.utils.Constants;
import com.almelix.comunicapp.utils.ConstantsManager;
import com.almelix.comunicapp.utils.HelpersAccess;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.securepreferences.SecurePreferences;
import com.squareup.otto.Subscribe;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;

/**
 * Implements the two REST callback interfaces, so the access and sync singletons can report
 * results back here once onCreate has registered this instance.
 */
public class MainActivity extends AppCompatActivity implements UpdateAccessInterface, UpdateSyncAllData{

    // Google GCM
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Created in onCreate and only logs whether the token was sent. It listens for
     * REGISTRATION_COMPLETE broadcasts only while the activity is resumed.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    @Bind(R.id.act_main_progress_bar) protected ProgressBar mProgressBar;
    @Bind(R.id.pager) protected  ViewPager mPager;
    @Bind(R.id.tabs) protected SlidingTabLayout mTabs;
    @Bind(R.id.tool_bar) protected Toolbar toolbar;

    /**
     * Set by MainOperation from the current drawer item's isWithTabs flag. It is read when the
     * first fragment is shown, to choose whether the tabs and pager are visible.
     */
    boolean pagerVisibility;
    /**
     * Null until MainOperation.doInBackground loads it from the constants. Its indices match those
     * of the fragments array.
     */
    ArrayList<DrawerItem> drawerItems;
    NavigationDrawerAdapter mAdapter;
    @Bind(R.id.RecyclerView) protected RecyclerView mRecyclerView;
    /**
     * Static, and assigned in MainOperation.onPostExecute. itemClick closes it after every
     * selection.
     */
    static DrawerLayout Drawer;
    ActionBarDrawerToggle drawerToggle;

    // Fragment shown in the frame container
    private Fragment fragment = null;

    // Background task that sets up the navigation drawer
    private MainOperation mainOperation;

    // Application title, shown while the drawer is open
    CharSequence mAppName;

    private Constants constants;

    /**
     * Index into both drawerItems and the constants' fragments array. It starts at 1 and is
     * restored from the saved state under STATE_DRAWER_INDEX.
     */
    int mDrawerPosition = 1;
    /**
     * False only between a drawer click that changed the position and the next drawer close, which
     * is the moment onDrawerClosed replaces the frame.
     */
    boolean mSamePosition = true;
    /**
     * True when the stored user id is non-zero. replaceFrameContainer uses it to send the profile
     * and survey entries to the access screen instead.
     */
    public static boolean isLogin =  false;
    /**
     * Set by the drawer toggle callbacks and reset to false whenever a fragment is opened from
     * code.
     */
    static boolean mDrawerStateOpen = false;

    private static final String STATE_DRAWER_INDEX = "drawerIndex";

    /**
     * Static handles shared with other classes. Both are captured in onCreate, and realm is closed
     * in onDestroy.
     */
    public static Realm realm;
    public static FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is being created.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_main);
        // Binding needs the layout to be inflated first, so it comes after setContentView.
        ButterKnife.bind(this);

        realm = Realm.getInstance(getApplicationContext());
        fragmentManager = getFragmentManager();

        // Get restore values
        if (savedInstanceState != null) mDrawerPosition = savedInstanceState.getInt(STATE_DRAWER_INDEX);

        // Layout manager for the drawer RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSamePosition = true;
        fragment = null;

        // Set the Custom Material ToolBar
        setSupportActionBar(toolbar);

        // Get Constants from Utils
        constants = ((ConstantsManager) getApplicationContext()).getConstants();

        // Create Pager with Data
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(this, getFragmentManager());
        mPager.setAdapter(pagerAdapter);

        // Tab Styles
        mTabs.setDistributeEvenly(true);
        mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(android.R.color.white);
            }
        });

        mTabs.setViewPager(mPager);
        // A stored user id of 0 means nobody is logged in.
        isLogin = HelpersAccess.getInstance().retrieveUserData(getApplicationContext()).getUserId() != 0;

        // Update RESTTask Callback
        AccessRestTask.getInstance(getApplicationContext()).setUpdateInterface(this);
        // The sync callback is set before the sync starts, so syncAll can hide the progress bar
        // when the sync completes.
        RestTask.getInstance(getApplicationContext()).setUpdateSyncAllData(this);
        RestTask.getInstance(getApplicationContext()).syncAllData();

        // Register GCM
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context);
                boolean sentToken = sharedPreferences
                        .getBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false);
                if (sentToken) {
                    Log.v("MainActivity", "GCM Enviado");
                } else {
                    Log.v("MainActivity", "GCM Error");
                }
            }
        };

        // The registration service starts only when Play Services is available. Otherwise
        // checkPlayServices has already shown a dialog or finished the activity.
        if (checkPlayServices()) {
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
        }

        // Start lengthy operation in a background thread
        mainOperation = new MainOperation(this);
        // From Honeycomb on, execute() runs tasks one at a time on a single background thread, so
        // the thread pool executor lets this task run alongside other AsyncTasks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mainOperation.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            mainOperation.execute();
        }
    }

    @Override
    protected void onDestroy() {
        if (realm != null) realm.close();

        // A cancelled AsyncTask skips onPostExecute, so a task still running when the activity is
        // destroyed does not set up the drawer on dead views.
        if (mainOperation != null && mainOperation.getStatus() != AsyncTask.Status.FINISHED)
            mainOperation.cancel(true);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means ProgressBarState and SendToMain
        // events reach the activity only while it is in the foreground.
        BusProvider.getInstance().register(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                new IntentFilter(QuickstartPreferences.REGISTRATION_COMPLETE));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        BusProvider.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, data is synced again and the drawer moves to the entry whose
        // name is the profile string. The frame is then replaced directly rather than on drawer
        // close, and mSamePosition is reset so a later close does not replace it a second time.
        if (requestCode == getResources().getInteger(R.integer.code_login)) {
            if (resultCode == RESULT_OK) {
                RestTask.getInstance(getApplicationContext()).syncAllData();

                // Select the profile item in the drawer
                for (int i = 0; i < drawerItems.size(); i++) {
                    // itemClick runs for each match. Each call moves the highlight, hides the
                    // current fragment and closes the drawer.
                    if (drawerItems.get(i).getName() == R.string.nd_profile) itemClick(i);
                }

                setTitle(drawerItems.get(mDrawerPosition).getTitle());
                mDrawerStateOpen = false;
                replaceFrameContainer(((ConstantsManager) getApplicationContext()).getConstants().fragments[mDrawerPosition]);
                mSamePosition = true;
            }
        }

        // A successful password change only shows a confirmation toast.
        if (requestCode == getResources().getInteger(R.integer.code_change_pass) && resultCode == RESULT_OK) {
            Toast.makeText(this, R.string.change_pass_ok, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replace the {@link android.widget.FrameLayout} containing the Different Fragments
     */
    final void replaceFrameContainer(String fragmentName) {
        // Maps a fragment name from the constants to a new fragment and commits it as a replace
        // into the frame container. When isLogin is false, ProfileFragment and OpineSurveys are
        // redirected to AccessFragment, and the survey case also shows a toast. Example:
        // "OpineSurveys" with isLogin false becomes "AccessFragment", so an AccessFragment is
        // committed under that tag. A name with no case, such as "AboutUs", leaves fragment null,
        // so nothing is committed. "AboutUs" also hides the frame so the pager can show instead.
        FragmentManager fragmentManager = getFragmentManager();
        // Reset so a name that matches no case never commits the fragment held from an earlier
        // call.
        fragment = null;

        // Access to the Fragments container
        View view = findViewById(R.id.act_main_frame_container);

        // If the layout has no frame container, the call does nothing.
        if (view != null) {
            // Evaluate the user access
            if (fragmentName.equals("ProfileFragment")) {
                if (!isLogin) fragmentName = "AccessFragment";
                else fragmentName = "ProfileFragment";

            } else if (fragmentName.equals("OpineSurveys")) {
                if (!isLogin) {
                    fragmentName = "AccessFragment";
                    Toast.makeText(getApplicationContext(), R.string.noLogin, Toast.LENGTH_SHORT).show();
                } else {
                    fragmentName = "OpineSurveys";
                }
            }

            if (fragment == null) {
                // According to the fragment name it is decided what type of fragment to open
                switch (fragmentName) {
                    case "ProfileFragment":
                        fragment = new ProfileFragment();
                        break;
                    case "AccessFragment":
                        fragment = new AccessFragment();
                        break;
                    case "News":
                        fragment = new NewsFragment();
                        break;
                    case "BusinessDirectory":
                        fragment = new BusinessDirectoryFragment();
                        break;
                    case "PlacesOfInterest":
                        fragment = new PlacesOfInterestFragment();
                        break;
                    case "Events":
                        fragment = new EventsFragment();
                        break;
                    case "OpineSurveys":
                        fragment = new OpineFragment();
                        break;
                    case "Settings":
                        fragment = new SettingsFragment();
                        break;
                }
            }

            if (fragmentName.equals("AboutUs")) view.setVisibility(View.GONE);
            else view.setVisibility(View.VISIBLE);

            if (fragment != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The fragment name doubles as the transaction tag, so the fragment can later be
                // found by that name.
                transaction.replace(view.getId(), fragment, fragmentName);
                transaction.commit();
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes only to the toolbar and leaves the activity's own title unchanged, so getTitle
        // keeps returning the original title that MainOperation stores as mAppName.
        if (toolbar != null) toolbar.setTitle(title);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // drawerToggle is created in MainOperation.onPostExecute, which may not have run yet. That
        // method syncs the toggle itself once it exists.
        if (drawerToggle != null) drawerToggle.syncState();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Keeps the drawer position across recreation. onCreate reads it back before MainOperation
        // uses it.
        savedInstanceState.putInt(STATE_DRAWER_INDEX, mDrawerPosition);
        super.onSaveInstanceState(savedInstanceState);
    }

    // DRAWER FUNCTIONS ------------------------------------------------------------------------------------------------------------------
    final void itemClick(int position) {
        // Selects drawer entry position. When it differs from the current one, the highlight
        // moves, the position is stored, the pager and tabs show only for the AboutUs entry, and
        // the fragment in the frame is hidden. The new fragment is created later by
        // onDrawerClosed. Example: moving from 1 to 3 redraws rows 1 and 3, and the next drawer
        // close replaces the frame with fragments[3].
        mSamePosition = true; //Check if it's the same position selected
        if (mDrawerPosition != position) {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();

            if (adapter != null) {
                // The old row is cleared before the new one is marked. notifyItemChanged redraws
                // only those two rows, not the whole list.
                drawerItems.get(mDrawerPosition).setSelected(false);
                adapter.notifyItemChanged(mDrawerPosition);

                drawerItems.get(position).setSelected(true);
                adapter.notifyItemChanged(position);
            }

            mSamePosition = false;
            mDrawerPosition = position;

            String[] fragments = ((ConstantsManager) getApplicationContext()).getConstants().fragments;
            if (fragments[mDrawerPosition].equals("AboutUs")) {
                mPager.setVisibility(View.VISIBLE);
                mTabs.setVisibility(View.VISIBLE);
            } else {
                mPager.setVisibility(View.GONE);
                mTabs.setVisibility(View.GONE);
            }

            // The current fragment is only hidden, not removed. The later replace in
            // replaceFrameContainer takes it out of the container.
            Fragment fragment = getFragmentManager().findFragmentById(R.id.act_main_frame_container);
            FragmentManager fragmentManager = getFragmentManager();

            if (fragment != null) {
                fragmentManager.beginTransaction()
                        .hide(fragment)
                        .commit();
            }
        }
        // Closing the drawer fires onDrawerClosed, which performs the frame replacement when
        // mSamePosition is false.
        Drawer.closeDrawers();
    }

    @Override
    public void syncAll(String response, String error, RealmList<New> newsSync, RealmList<BusinessDirectory> businessDirectorySync, RealmList<Schedule> schedulesSync, RealmList<Location> locationsSync, RealmList<Event> eventsSync, RealmList<EventDetail> events_detailSync, RealmList<MunicipalArea> municipalAreasSync, RealmList<User> userSync, RealmList<Survey> surveySync, RealmList<SurveySelected> surveySelectedSync, RealmList<Answer> answersSync, RealmList<Company> companiesSync) {
        // Runs when the sync reports back. Only the progress bar is hidden; the response, the
        // error and the synced lists are not used here.
        Log.v("onPerformSync()", "Sync Callback...");
        mProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateAccess(String response, int type) {
        // Only DEVICE_ID_OK is handled. It records in SecurePreferences that the Google id was
        // sent, and writes the flag only if it is not already set.
        switch (response) {
            case "DEVICE_ID_OK":
                SecurePreferences preferences = new SecurePreferences(this);
                if (!preferences.getBoolean("google_id_sended", false))
                    preferences.edit().putBoolean("google_id_sended", true).apply();
                break;
        }
    }

    // SYNC SYSTEM --------------------------------------------------------------------------------------------------------------
    final Account CreateSyncAccount(Context context) {
        // Creates an account named default_account with the app's account type.
        // addAccountExplicitly returns false when the account already exists or cannot be added;
        // that is only logged, and the Account object is returned in both cases so sync settings
        // can still be applied to it.
        String accountType = getString(R.string.account_type);
        Account account = new Account("default_account", accountType);
        Boolean addAccountOk = ((AccountManager)context.getSystemService(ACCOUNT_SERVICE)).addAccountExplicitly(account, null, null);

        if (addAccountOk) Log.d("insitu", "creating sync account ok");
        else Log.d("insitu", "creating sync account error");

        return account;
    }

    @Subscribe
    public void showProgressBar(ProgressBarState pb) {
        // ProgressBarState events from the bus show or hide the bar. It is hidden with GONE here,
        // while syncAll uses INVISIBLE.
        if (pb.isEnabled()) mProgressBar.setVisibility(View.VISIBLE);
        else mProgressBar.setVisibility(View.GONE);
    }

    // Google GCM
    private boolean checkPlayServices() {
        // Returns true only for SUCCESS. A recoverable error shows the Play Services dialog with
        // request code 9000, and any other error finishes the activity. Both error paths return
        // false, which skips GCM registration in onCreate.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                Log.i("MainActivity", "This device is not supported.");
                finish();
            }
            return false;
        }
        return true;
    }

    @Subscribe
    public void receiveBusMessage(SendToMain msgType) {
        // Type 1 asks for the fragment named by the message tag. The drawer moves to each index
        // where the fragments array holds that name, the title follows, and the frame is replaced
        // at once. mSamePosition is set back to true so the drawer closing afterwards does not
        // replace the frame again. Other types are ignored.
        switch (msgType.getType()) {
            case 1:
                String[] fragments = ((ConstantsManager) getApplicationContext()).getConstants().fragments;
                for (int i = 0; i < fragments.length; i++)
                    if (fragments[i].equals(msgType.getFragmentTag())) itemClick(i);

                setTitle(drawerItems.get(mDrawerPosition).getTitle());
                mDrawerStateOpen = false;
                replaceFrameContainer(msgType.getFragmentTag());
                mSamePosition = true;
                break;
        }
    }
}
