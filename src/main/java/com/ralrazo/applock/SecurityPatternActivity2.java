/*
 * Unlock screen that shows the stored pattern or numeric password entry, or starts first-time
 * pattern setup when no lock is set. The launching intent, or saved state, supplies the action,
 * target package and setting; setupView refreshes LockSettings and checkLockSetting picks unlock
 * or setup. Fragments are detached in onStop and put back in onStart, and onResume rebuilds them
 * when LockState is both ready and locked. For action 0, a successful unlock returns RESULT_OK or
 * starts another activity, then finishes.
 */
package com.ralrazo.applock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.lock.AppInfoHolder;
import app.lock.LayoutIds;
import app.lock.ViewIds;
import app.lock.ViewStyler;
import app.lock.state.LockSettings;
import app.lock.state.LockState;
import app.lock.ui.NumberFragment;
import app.lock.ui.PatternFragment;

public class SecurityPatternActivity2 extends SecuritySetPattern2 {
    public int action = 0;
    public byte lockSetting;
    public PatternFragment patternFragment;
    public String targetPackage;
    public boolean useNumberFragment = false;
    public NumberFragment numberFragment;

    public boolean firstLaunch = false;
    public boolean passwordShown = false;
    public Intent launchIntent;
    public boolean fragmentAttached = false;
    public String profileName = null;

    @Override 
    public void handleIntent(Intent intent) {
        // Without an explicit action extra, a pkg extra implies action 1 and its absence action 0;
        // e.g. an intent carrying only pkg yields 1.
        this.action = intent.getIntExtra("action", intent.hasExtra("pkg") ? 1 : 0);
        this.targetPackage = intent.getStringExtra("pkg");
        this.lockSetting = intent.getByteExtra("set", (byte) 0);
        this.profileName = intent.getStringExtra("profileName");
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override 
    public void handleBundle(Bundle bundle) {
        this.action = bundle.getInt("action");
        this.targetPackage = bundle.getString("pkg");
        // Stored with putInt by onSaveInstanceState, so it is read as an int and narrowed back to
        // the same byte.
        this.lockSetting = (byte) bundle.getInt("setting");
    }

    @Override 
    public void setupView() {
        LockSettings.refresh();
        checkLockSetting();
        Log.e("chfq", "====setupView====");
    }

    /**
     * Keeps one instance of each fragment across calls and records which kind is current, which
     * onStart and onStop rely on.
     */
    public void showFragment(boolean numeric) {
        if (numeric) {
            if (this.numberFragment == null) {
                this.numberFragment = new NumberFragment();
            }
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws once
            // instance state has been saved.
            getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, this.numberFragment).commitAllowingStateLoss();
        } else {
            if (this.patternFragment == null) {
                this.patternFragment = new PatternFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, this.patternFragment).commitAllowingStateLoss();
        }
        this.useNumberFragment = numeric;
    }

    public void onUnlockSuccess(boolean success) {
        // Only action 0 has an effect here; the closePassword extra reports RESULT_OK to the
        // caller, otherwise an activity is started by action string in a new task.
        if (this.action == 0) {
            Intent intent;
            Log.e("chfq","==unlockSuccess=1=");
            if(getIntent().getBooleanExtra("closePassword",false)) {
                setResult(Activity.RESULT_OK);
            }else {
                intent = new Intent();
                intent.setAction("com.example.calendar.ui.MainActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            openListAndFinish();
        }
    }

    @Override 
    public void onSetupDone() {
        super.onSetupDone();
    }

    @Override
    public void openListAndFinish() {
        Log.e("chfq","==startListApp==2");
        finish();
    }

    public void removeFragments() {
        // Removes both fragments in one transaction and drops the references, so the next
        // showFragment creates fresh instances.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        NumberFragment numberFragment = this.numberFragment;
        if (numberFragment != null) {
            ft.remove(numberFragment);
        }
        PatternFragment patternFragment = this.patternFragment;
        if (patternFragment != null) {
            ft.remove(patternFragment);
        }
        ft.commit();
        this.numberFragment = null;
        this.patternFragment = null;
        LockState.context = null;
        System.gc();
    }

    public void onFirstTimeLaunch() {
        Log.e("chfq", "==firstTimeLaunch==");
        // setupFirstTime lives in the parent; setupPatternView then replaces the content with the
        // pattern-setup layout.
        this.setupFirstTime = true;
        this.firstLaunch = true;
        setupPatternView();
    }

    public void setupLock() {
        // Repeats on every start the AppInfoHolder setup that checkLockSetting does, passing true
        // only for action 0.
        boolean defaultAction = true;
        if (this.action != 0) {
            defaultAction = false;
        }
        AppInfoHolder.init(this, defaultAction, false, this.targetPackage);
    }

    public void checkLockSetting() {
        try {
            // Any nonzero setting skips this block, so this class sets no content for it.
            if (this.lockSetting == 0) {
                AppInfoHolder.init(this, this.action == 0, false, this.targetPackage);
                // When a lock is set, the container layout gets the numeric or pattern fragment
                // according to LockSettings.isNumeric; otherwise first-time setup begins.
                if (LockSettings.isSet(true)) {
                    this.passwordShown = true;
                    setContentView(LayoutIds.security_password_container);
                    ViewStyler.adaptActivity(this);
                    showFragment(LockSettings.isNumeric());
                    // Tells onStart the fragment is already in place, so the first start after
                    // creation does not add it again.
                    this.fragmentAttached = true;
                } else {
                    onFirstTimeLaunch();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkReset() {
        // Both flags are cleared before rebuilding, so one ready-and-locked signal triggers one
        // rebuild.
        if (LockState.isReady && LockState.isLocked) {
            LockState.isLocked = false;
            LockState.isReady = false;
            removeFragments();
            checkLockSetting();
        }
    }

    @Override 
    public void onDestroy() {
        LockState.context = null;
        // Clears shared lock state before the activity is torn down.
        AppInfoHolder.reset();
        super.onDestroy();
    }

    @Override 
    public void onResume() {

        checkReset();
        this.launchIntent = getIntent();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("action", this.action);
        outState.putString("pkg", this.targetPackage);
        // Same keys that handleBundle reads back.
        outState.putInt("setting", this.lockSetting);
    }

    @Override 
    public void onStart() {
        setupLock();
        super.onStart();
        // Puts the current fragment back only when onStop detached it and an instance exists.
        if (!fragmentAttached && (this.numberFragment != null || this.patternFragment != null)) {
            getSupportFragmentManager().beginTransaction().replace(ViewIds.fragment_container, this.useNumberFragment ? this.numberFragment : this.patternFragment).commitAllowingStateLoss();
        }
    }

    @Override 
    public void onStop() {
        Log.e("stop", "stop");
        if (this.numberFragment != null || this.patternFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.beginTransaction().remove(this.useNumberFragment?numberFragment: patternFragment).commitAllowingStateLoss();
        }
        // Cleared so the next onStart reattaches the fragment removed above.
        this.fragmentAttached = false;
        super.onStop();
    }
}
