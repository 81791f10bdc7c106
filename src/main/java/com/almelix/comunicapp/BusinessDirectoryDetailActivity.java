/*
 * Shows one business-directory record in a screen with a toolbar and two swipeable tabs. onCreate
 * reads the record id from the launching intent, looks the record up through MainActivity.realm
 * and publishes it in the static field result. The tab fragments read that field instead of
 * receiving arguments, so the lookup must finish before the pager creates any fragment. A nested
 * pager adapter supplies the tab titles from a string array and builds the info and contact
 * fragments, and the tab layout is tied to the pager last. The toolbar's up button closes the
 * screen.
 */
package com.almelix.comunicapp;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.almelix.aemoda.R;
import com.almelix.comunicapp.rest.models.objects.BusinessDirectory;
import com.almelix.comunicapp.ui.tabs.SlidingTabLayout;

public class BusinessDirectoryDetailActivity extends AppCompatActivity{
    /**
     * Static, so the id from the latest onCreate is shared by every instance of this activity.
     */
    private static int businessDirectoryId;
    /**
     * Set by onCreate and read directly by both tab fragments; null when no matching record
     * exists.
     */
    public static BusinessDirectory result;
    @Bind(R.id.business_directory_detail_tool_bar) protected Toolbar toolbar;
    @Bind(R.id.business_directory_detail_tabs) protected SlidingTabLayout mTabs;
    @Bind(R.id.business_directory_detail_pager) protected ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_directory_detail);

        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without this key query id 0;
            // only a missing Bundle gives -1.
            businessDirectoryId = extras.getInt("businessDirectoryId");
        } else {
            businessDirectoryId = -1;
        }
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Takes the first record with this id whose category description is not the literal
        // "Informacion App"; a record in that category leaves result null, and the toolbar title
        // is then not set.
        result = MainActivity.realm.where(BusinessDirectory.class).equalTo("businessDirectoryId", businessDirectoryId).notEqualTo("businessDirectoryCategoryDescription", "Informacion App").findFirst();

        if(ab != null && result != null ) {
            ab.setTitle(result.getBusinessDirectoryName());
        }

        MyPagerAdapter adapter = new MyPagerAdapter(this, getFragmentManager());

        mPager.setAdapter(adapter);

        mTabs.setDistributeEvenly(true);

        mTabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(android.R.color.white);
            }

        });

        mTabs.setViewPager(mPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home (up) item finishes the activity and reports the event handled; any other item
        // goes to the superclass, whose answer is returned.
        boolean toReturn = true;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                toReturn = super.onOptionsItemSelected(menuItem);
        }

        return toReturn;
    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Titles indexed by page position, so the string array needs at least as many entries as
         * getCount returns.
         */
        String[] tabs;
        final BusinessDirectoryDetailActivity activity;

        public MyPagerAdapter(BusinessDirectoryDetailActivity activity, FragmentManager fm) {
            super(fm);
            this.activity = activity;
            tabs = activity.getResources().getStringArray(R.array.business_directory_detail_tabs);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }


        @Override
        public Fragment getItem(int i) {

            Fragment fragment;

            // Position 0 is the info tab; position 1 and any other index build the contact
            // fragment.
            switch(i) {
                case 0:
                    fragment = new BusinessDirectoryDetailInfoFragment();
                    break;
                case 1:
                    fragment = new BusinessDirectoryDetailContactFragment();
                    break;
                default:
                    fragment = new BusinessDirectoryDetailContactFragment();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

    }
}
