/*
 * Subclasses supply the two handlers and read their arguments there, and only one of the two runs
 * per creation.
 */
package com.ralrazo.applock;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Reads the screen's arguments on create: from the saved state when the activity is recreated,
 * else from the starting intent.
 */
public abstract class BaseActivity extends FragmentActivity {

    public abstract void handleIntent(Intent intent);

    public abstract void handleBundle(Bundle bundle);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is non-null only on recreation, so the intent is read just once, on
        // first creation.
        if (savedInstanceState != null) {
            handleBundle(savedInstanceState);
        } else {
            handleIntent(getIntent());
        }
    }
}
