/*
 * Carries a fragment tag and an integer type that starts at 1 unless setType changes it; the
 * constructor sets only the tag.
 */
package com.almelix.comunicapp.bus.models;

public class SendToMain {
    private int type = 1;
    private String fragmentTag;


    public SendToMain(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFragmentTag() {
        return fragmentTag;
    }

    public void setFragmentTag(String fragmentTag) {
        this.fragmentTag = fragmentTag;
    }


}
