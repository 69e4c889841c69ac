package com.drarerix.face.snap.selfie.utils;

import android.widget.RelativeLayout;

import java.io.Serializable;

/**
 * Serializable copy of a RelativeLayout.LayoutParams, which is not Serializable itself: its size,
 * margins and rules.
 */
public class RelativeLayoutParams implements Serializable {
    /**
     * Stays fixed so that objects saved earlier still read back after the class changes.
     */
    private static final long serialVersionUID = 1L;
    private int width, height, leftMargin, topMargin, rightMargin, bottomMargin;
    private int[] rules;

    public void setLayoutParams(RelativeLayout.LayoutParams params) {
        width = params.width;
        height = params.height;
        leftMargin = params.leftMargin;
        topMargin = params.topMargin;
        rightMargin = params.rightMargin;
        bottomMargin = params.bottomMargin;
        // Cloned so that this object keeps its own rules array.
        rules = params.getRules().clone();
    }

    /**
     * A new LayoutParams equal to the one that was set.
     */
    public RelativeLayout.LayoutParams getLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // The index in rules is the rule verb and 0 means unset, so only the rules that were set
        // are added back.
        for (int verb = 0; verb < rules.length; verb++) {
            if (rules[verb] != 0)
                params.addRule(verb, rules[verb]);
        }
        return params;
    }
}
