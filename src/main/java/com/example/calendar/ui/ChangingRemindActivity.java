/*
 * Screen listing reminders in a RecyclerView. Loading runs on a background thread via
 * ChangingRemindLoader, with results passed back through ChangingRemindHandler. The right title
 * icon opens a time picker whose result goes to ChangingRemindPickListener, and a long press can
 * start ChangingRemindDeleteAction. Those callback classes reach the list, adapter, comparator and
 * handler through the static accessors and build records through createReminder. Tapping an item
 * flips it on or off, saves it with ReminderDao, schedules or cancels its alarm and sends a
 * message to the handler.
 */
package com.example.calendar.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calendar.adapter.RemindAdapter;
import app.calendar.data.MenstruationRecord;
import app.calendar.data.MenstruationRecordBuilder;
import app.calendar.data.ReminderDao;
import app.calendar.data.ReminderTimeComparator;
import app.calendar.dialog.ExitConfirmDialog;
import app.calendar.dialog.TimePickerDialog;
import app.calendar.util.ReminderAlarmHelper;
import app.ui.callbacks.ChangingRemindDeleteAction;
import app.ui.callbacks.ChangingRemindHandler;
import app.ui.callbacks.ChangingRemindLoader;
import app.ui.callbacks.ChangingRemindPickListener;

import game.jiujiuliuliu.yule.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChangingRemindActivity extends MyBaseActivity implements View.OnClickListener,RemindAdapter.RemindListener {
	public ImageView title_left;
	public ImageView title_right;
	public TextView title_name;
	public RecyclerView recyclerView;
	/**
	 * Created in initRecyclerView and handed to RemindAdapter; onItemClick and onItemLongClick
	 * index into it by adapter position.
	 */
	public List<MenstruationRecord> reminders;
	public ReminderTimeComparator comparator;
	public RemindAdapter adapter;
	public Handler handler;

	public static Intent newIntent(Context context) {
		return new Intent(context, ChangingRemindActivity.class);
	}

	// Accessors used by the callback classes
	public static ReminderTimeComparator getComparator(ChangingRemindActivity activity) {
		return activity.comparator;
	}

	public static List<MenstruationRecord> getReminders(ChangingRemindActivity activity) {
		return activity.reminders;
	}

	public static RemindAdapter getAdapter(ChangingRemindActivity activity) {
		return activity.adapter;
	}

	public static Handler getHandler(ChangingRemindActivity activity) {
		return activity.handler;
	}

	/**
	 * The setters return the value they store, so a caller can assign and use it in one
	 * expression.
	 */
	public static ReminderTimeComparator setComparator(ChangingRemindActivity activity, ReminderTimeComparator comparator) {
		activity.comparator = comparator;
		return comparator;
	}

	public static List<MenstruationRecord> setReminders(ChangingRemindActivity activity, List<MenstruationRecord> reminders) {
		activity.reminders = reminders;
		return reminders;
	}

	public static MenstruationRecord createReminder(ChangingRemindActivity activity, boolean enabled, int hour, int minute, String title) {
		return activity.buildReminder(enabled, hour, minute, title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_changingremind);
		// The title bar and list are set up before loading starts, so the reminders list and
		// adapter exist when the loader thread runs.
		initTitleBar();
		initRecyclerView();
		loadReminders();
	}

	public final void loadReminders() {
		// The handler is created before the thread starts, so the loader can reach it through
		// getHandler.
		handler = new ChangingRemindHandler(this);
		new Thread(new ChangingRemindLoader(this)).start();
	}

	public final void showTimePicker() {
		Calendar calendar = Calendar.getInstance();
		// The picker opens at the current time, e.g. 14:05 when tapped at 14:05.
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		TimePickerDialog dialog = new TimePickerDialog(this, R.string.time,
				getString(com.deb.jump.R.style.TextAppearance_AppCompat_Widget_PopupMenu_Small),
				getString(com.deb.jump.R.style.Widget_AppCompat_DropDownItem_Spinner),
				hour, minute
		);
		// The chosen time goes to ChangingRemindPickListener, which is given this activity.
		dialog.setCallback(new ChangingRemindPickListener(this));
		dialog.show();
	}

	public final void initTitleBar() {
		title_left.setImageResource(R.mipmap.title_back);
		title_right.setImageResource(com.deb.jump.R.string.abc_font_family_display_1_material);
		title_name.setText(com.deb.jump.R.style.Base_V21_ThemeOverlay_AppCompat_Dialog);
		title_left.setOnClickListener(this);
		title_right.setOnClickListener(this);
	}

	public final void initRecyclerView() {
		final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		reminders = new ArrayList<>();
		adapter = new RemindAdapter(this, reminders);
		recyclerView.setAdapter(adapter);
		// The activity is its own RemindListener, receiving onItemClick and onItemLongClick.
		adapter.setListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_left:
				onBackPressed();
				break;
			case R.id.title_right:
				showTimePicker();
				break;
		}
	}

	@Override
	public void onItemClick(int position) {
		// Disabling saves the record and cancels its alarm by recordId. Enabling recomputes
		// nextTime first, so the saved record and the scheduled alarm use the same trigger time.
		MenstruationRecord record = reminders.get(position);
		if (record.enabled) {
			record.enabled = false;
			ReminderDao.updateReminder(this, record);
			ReminderAlarmHelper.cancelAlarm(this, record.recordId);//关闭提醒
		} else {
			record.enabled = true;
			record.nextTime = ReminderAlarmHelper.nextAlarmTime(this, record);
			ReminderDao.updateReminder(this, record);
			ReminderAlarmHelper.scheduleAlarm(this, record);//开启闹钟
		}
		// After each toggle, a message with what = 0 goes to the handler created in loadReminders.
		Message message = handler.obtainMessage();
		message.what = 0;
		handler.sendMessage(message);
	}

	@Override
	public void onItemLongClick(final int position) {
		// Deletion is offered only when there are at least 6 reminders: with 5 a long press does
		// nothing, with 6 the confirm dialog opens.
		if (reminders.size() < 6) {
			return;
		}
		ExitConfirmDialog dialog = new ExitConfirmDialog(this, R.string.tip, com.deb.jump.R.style.Base_Widget_AppCompat_SearchView_ActionBar);
		// The position is captured now and handed to the delete action that runs from the dialog.
		dialog.setCallback(new ChangingRemindDeleteAction(this,position));
		dialog.show();
	}

	/**
	 * Builds a reminder that fires every day of the week, with ring position 0, volume 7, vibration
	 * on and a 3 minute snooze. The trigger time is computed from the finished record, so it is
	 * set after build.
	 */
	public final MenstruationRecord buildReminder(boolean enabled,int hour,int minute,String title){
		MenstruationRecordBuilder builder = new MenstruationRecordBuilder();
		builder.setName(getString(com.deb.jump.R.style.Base_Theme_AppCompat_Light_Dialog_MinWidth));
		builder.setTitle(title);
		builder.setEnabled(enabled);
		builder.setHour(hour);
		builder.setMinute(minute);
		builder.setRepeat("Customize");
		builder.setMonday(true);
		builder.setTuesday(true);
		builder.setWednesday(true);
		builder.setThursday(true);
		builder.setFriday(true);
		builder.setSaturday(true);
		builder.setSunday(true);
		builder.setRingPosition(0);
		builder.setRing("Sweet morning");
		builder.setVolume(7);
		builder.setVibrate(true);
		builder.setRemind(3);
		MenstruationRecord record = builder.build(0);
		record.nextTime = ReminderAlarmHelper.nextAlarmTime(this, record);
		return record;
	}
}
