/*
 * Supplies the main pager's two about-us pages, an info page and a contact page, with titles taken
 * from the about_us_tabs string array.
 */
package com.almelix.comunicapp;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import com.almelix.aemoda.R;

class MyPagerAdapter extends FragmentPagerAdapter {

    String[] tabs;
    final MainActivity mainActivity;

    public MyPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        mainActivity = activity;
        tabs = activity.getResources().getStringArray(R.array.about_us_tabs);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position comes from getCount, so the titles array needs at least two entries.
        return tabs[position];
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Position 0, and any position out of range, gives the info page; position 1 gives the
        // contact page.
        switch(position) {
            case 0:
                fragment = new AboutUsInfoFragment();
                break;
            case 1:
                fragment = new AboutUsContactFragment();
                break;
            default:
                fragment = new AboutUsInfoFragment();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Fixed at 2, matching the cases in getItem.
        return 2;
    }
}
