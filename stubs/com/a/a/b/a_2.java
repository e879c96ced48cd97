package com.a.a.b;

import android.view.View;

/**
 * Stand-in for one loaded native ad: sample texts for its position, no images, and a click on its
 * registered view reaches the click callback.
 */
public class a_2 {
    private final String positionId;
    private b clickCallback;

    public a_2(String positionId) {
        this.positionId = positionId;
    }

    /** Registers the view whose clicks open the ad. */
    public void a(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.a();
                }
            }
        });
    }

    public void a(b clickCallback) {
        this.clickCallback = clickCallback;
    }

    /** Whether the ad has expired. */
    public boolean b() {
        return false;
    }

    /** The ad network's code. */
    public String d() {
        return "cm";
    }

    /** Title. */
    public String e() {
        return "Sample ad";
    }

    /** Cover image URL. */
    public String f() {
        return null;
    }

    /** Icon URL. */
    public String g() {
        return null;
    }

    /** Body. */
    public String h() {
        return "A sample ad from the ad stand-in for position " + positionId;
    }
}
