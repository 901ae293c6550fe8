/*
 * Settings screen for the app lock: it shows whether the lock is on, switches it on or off, and
 * starts a password change. Each action first goes through SecurityPatternActivity2, started for a
 * result with request code 1000 to turn the lock off, 1010 to turn it on and 1020 to change the
 * password. onActivityResult then updates LockSettings or opens SecuritySetPattern2, and
 * refreshPasswordState rereads the lock state so the labels and click listeners match it.
 */
package com.example.calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.calendar.util.AdAndDateUtil;
import app.lock.state.LockSettings;

import com.android.client.AndroidSdk;
import com.ralrazo.applock.SecurityPatternActivity2;
import com.ralrazo.applock.SecuritySetPattern2;

import game.jiujiuliuliu.yule.R;

public class AppLockActivity extends MyBaseActivity implements View.OnClickListener {
	public ImageView title_left;
	public TextView title_name;
	public TextView password_tip;
	public TextView changepassword;
	public TextView closepassword;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applock);
		initViews();
	}

	/**
	 * Dereferences the view fields, so they must already be bound when onCreate calls this.
	 */
	public final void initViews() {
		title_left.setImageResource(R.mipmap.title_back);
		title_name.setText(com.deb.jump.R.style.Widget_AppCompat_Spinner_Underlined);
		refreshPasswordState();
		title_left.setOnClickListener(this);
		closepassword.setOnClickListener(this);
	}

	/**
	 * Reads LockSettings.isLockEnabled(true) afresh for the label, the colour and the listener, so
	 * calling it after any settings change brings all three back in line.
	 */
	public final void refreshPasswordState() {
		password_tip.setText(String.format(getString(com.deb.jump.R.style.Widget_AppCompat_TextView_SpinnerItem),
				getString(com.deb.jump.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth),
				getString(com.deb.jump.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth)
		));
		closepassword.setText(LockSettings.isLockEnabled(true) ? com.deb.jump.R.style.Base_V28_Theme_AppCompat : com.deb.jump.R.style.Widget_AppCompat_PopupWindow);
		changepassword.setTextColor(ContextCompat.getColor(this, LockSettings.isLockEnabled(true) ? com.deb.jump.R.dimen.abc_dialog_padding_material : com.deb.jump.R.dimen.abc_dialog_min_width_minor));
		// Changing the password is only possible while the lock is enabled
		changepassword.setOnClickListener(LockSettings.isLockEnabled(true) ? this : null);
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed turn-off changes settings: the password is cleared and the lock marked
		// closed, then committed before the screen rereads the state. A cancelled check changes
		// nothing.
		if (requestCode == 1000 && resultCode == RESULT_OK) {
			LockSettings lockSettings = LockSettings.getInstance();
			lockSettings.savePassword("", true);
			lockSettings.setClosed(true);
			lockSettings.commit();
			Log.e("dbgtag", "==onActivityResult==" + LockSettings.isLockEnabled(true));
			refreshPasswordState();
		} else if (requestCode == 1010) {
			Log.e("dbgtag", "==onActivityResult==" + LockSettings.isLockEnabled(true));
			if(LockSettings.isLockEnabled(true)){
				AdAndDateUtil.showAd("password_setting_finish_full",this);
			}
			refreshPasswordState();
		} else if (requestCode == 1020 && resultCode == RESULT_OK) {
			Intent intent = new Intent(this, SecuritySetPattern2.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The "set" extra is 1 when no pattern is stored yet and 2 when one already exists.
			if (!LockSettings.isPatternSet()) {
				intent.putExtra("set", (byte) 1);
			} else {
				intent.putExtra("set", (byte) 2);
			}
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_left:
				onBackPressed();
				break;
			// Reachable only while the lock is enabled, since refreshPasswordState removes this
			// listener otherwise.
			case R.id.changepassword:
				AndroidSdk.track("chang_password");
				Intent pat = new Intent(this, SecurityPatternActivity2.class);
				pat.putExtra("closePassword",true);
				startActivityForResult(pat, 1020);
				break;
			case R.id.closepassword:
				Intent intent = new Intent(this, SecurityPatternActivity2.class);
				intent.putExtra("closePassword",true);
				// The request code records which way the switch was going, so onActivityResult
				// knows whether to clear the password (1000) or only reread the state (1010).
				if (LockSettings.isLockEnabled(true)) {
					AndroidSdk.track("close_password");
					startActivityForResult(intent, 1000);
				} else {
					AndroidSdk.track("open_password");
					startActivityForResult(intent, 1010);
				}
				break;
		}
	}
}
