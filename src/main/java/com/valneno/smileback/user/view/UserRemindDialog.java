/*
 * Bottom sheet that lists reminder options from the remind.json asset and, on tap, writes the
 * task's time slot into the device calendar. The caller sets task, location and des before a row
 * is tapped. onItemClick stores the row index, requests calendar read and write permission and
 * dismisses at once. The permission result then finds or creates a calendar through getAccount and
 * addAccount, skips an event with the same start, end and location, inserts the event, adds an
 * alert when the option asks for one, and offers to open it.
 */
package com.valneno.smileback.user.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valneno.smileback.JDAppContext;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.user.model.RemindItem;
import com.valneno.smileback.user.model.UserTaskItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.TimeZone;

public class UserRemindDialog extends BottomSheetDialog implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Content URIs of the calendar provider's calendars, events and reminders tables.
     */
    private static String CALENDAR_URL = "content://com.android.calendar/calendars";
    private static String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    private static String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";
    private Adapter adapter;
    /**
     * Row picked in onItemClick; -1 until the first tap, and checked in the permission callback
     * before it is used as an index.
     */
    private int selectedIndex = -1;
    /**
     * Must have a non-null info; a null info throws inside the callback and ends in the failure
     * toast.
     */
    public UserTaskItem task;
    /**
     * Saved as the event location and also part of the duplicate key with start and end.
     */
    public String location;
    /**
     * Written as the event description.
     */
    public String des;

    public UserRemindDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_remind);
        RecyclerView list = findViewById(R.id.dialog_remind_list);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(context));
            adapter = new Adapter();
            adapter.bindToRecyclerView(list);
            adapter.setOnItemClickListener(this);

            String json = null;
            InputStream stream = null;
            try {
                stream = context.getResources().getAssets().open("remind.json");
                // The buffer is sized from available() and filled by one read; zero or -1 bytes
                // read leaves json null.
                byte[] bytes = new byte[stream.available()];
                json = stream.read(bytes) > 0 ? new String(bytes) : null;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {

                    }
                }
            }
            // Without usable json the adapter keeps no rows, so nothing can be tapped.
            if (!TextUtils.isEmpty(json)) {
                adapter.setNewData(new Gson().fromJson(json, new TypeToken<List<RemindItem>>() {

                }.getType()));
            }
        }
    }

    /**
     * Returns the _ID of the first row the unfiltered calendars query yields, whichever account
     * owns it, or -1 when the query gives null or no rows; the cursor is closed on every path.
     */
    private static int getAccount(Context context) {
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
                cursor.close();
                return id;
            }
            cursor.close();
        }
        return -1;
    }

    /**
     * Adds a calendar under an account named by the build name and typed by the package name. The
     * insert goes through a sync-adapter URI carrying the same account name and type, the form the
     * calendar provider needs for creating calendar rows. The returned URI is not read, so the
     * caller queries getAccount again to learn whether it worked.
     */
    @RequiresPermission(Manifest.permission.WRITE_CALENDAR)
    private static void addAccount(Context context) {
        String name = context.getString(R.string.app_build_name);
        String displayName = context.getString(R.string.app_name);
        String type = context.getPackageName();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, name);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, name);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, type);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName);
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, name);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.RED);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
        Uri calendarUri = Uri.parse(CALENDAR_URL);
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, String.valueOf(true))
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, type)
                .build();
        context.getContentResolver().insert(calendarUri, value);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before the asynchronous permission request so the callback knows which option was
        // chosen.
        selectedIndex = position;
        // RxPermissions is built on a FragmentActivity; the cast throws if the current activity is
        // not one.
        RxPermissions permissions = new RxPermissions((FragmentActivity) JDAppContext.getActivity());
        // request emits one Boolean, true only when both permissions are granted.
        permissions.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                try {
                    // On denial, offers a button to the system settings screen and stops without
                    // touching the calendar.
                    if (!aBoolean) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(R.string.user_remind_granted_title);
                        builder.setMessage(R.string.user_remind_granted_msg);
                        builder.setNegativeButton(R.string.common_cancel, null);
                        builder.setPositiveButton(R.string.user_remind_granted_enter, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                        builder.create().show();
                        return;
                    }
                    Context context = getContext();
                    int accountId = getAccount(context);
                    // No calendar found: create one and query again; if creation failed, accountId
                    // stays -1 and the check below fails.
                    if (accountId < 0) {
                        addAccount(context);
                        accountId = getAccount(context);
                    }
                    // Any of a missing calendar, no selected row or no task ends with the failure
                    // toast.
                    if (accountId < 0 || selectedIndex < 0 || task == null) {
                        UIUtils.makeToast(context, R.string.common_add_fail);
                        return;
                    }
                    // Seconds become milliseconds, the unit DTSTART and DTEND take; for example
                    // 1700000000 becomes 1700000000000.
                    long start = task.info.started_at * 1000L;
                    long end = task.info.ended_at * 1000L;
                    // These three values form the duplicate key, bound in order to the three
                    // placeholders of the selection.
                    String[] args = {String.valueOf(start), String.valueOf(end), location};
                    Cursor c = context.getContentResolver().query(Uri.parse(CALENDAR_EVENT_URL), null,
                            CalendarContract.Events.DTSTART + " = ? AND " + CalendarContract.Events.DTEND + " = ? AND " + CalendarContract.Events.EVENT_LOCATION + " = ?",
                            args, null);
                    // A null cursor counts as a failure, not as no match.
                    if (c == null) {
                        UIUtils.makeToast(context, R.string.common_add_fail);
                        return;
                    }
                    // An event with the same start, end and location already exists, so it is
                    // reported as a repeat and nothing is added.
                    if (c.getCount() > 0 && c.moveToFirst()) {
                        c.close();
                        UIUtils.makeToast(context, R.string.user_remind_repeat);
                        return;
                    }
                    c.close();
                    ContentValues event = new ContentValues();
                    event.put(CalendarContract.Events.DTSTART, start);
                    event.put(CalendarContract.Events.DTEND, end);
                    event.put(CalendarContract.Events.TITLE, getContext().getString(R.string.user_remind_event_title));
                    event.put(CalendarContract.Events.DESCRIPTION, des);
                    event.put(CalendarContract.Events.CALENDAR_ID, accountId);
                    event.put(CalendarContract.Events.EVENT_LOCATION, location);
                    event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                    // If insert returns null, parseId throws and the catch below shows the
                    // failure toast.
                    Uri uri = context.getContentResolver().insert(Uri.parse(CALENDAR_EVENT_URL), event);
                    long eventId = ContentUris.parseId(uri);
                    // A non-positive id also counts as failure, and no reminder is added.
                    if (eventId <= 0L) {
                        UIUtils.makeToast(context, R.string.common_add_fail);
                        return;
                    }
                    // selectedIndex was checked non-negative above and indexes the adapter's
                    // current rows.
                    RemindItem item = UserRemindDialog.this.adapter.getData().get(selectedIndex);
                    // Only options with remind set get an alert row, item.time minutes before the
                    // event start; for example time 15 alerts fifteen minutes ahead.
                    if (item.remind) {
                        ContentValues values = new ContentValues();
                        values.put(CalendarContract.Reminders.EVENT_ID, eventId);
                        values.put(CalendarContract.Reminders.MINUTES, item.time);
                        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                        // The returned URI is not read; the success dialog follows either way.
                        context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), values);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.common_add_successful);
                    builder.setNegativeButton(R.string.common_cancel, null);
                    builder.setPositiveButton(R.string.user_remind_open, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Builds the view URI from the standard events content URI and the new
                            // event id, for the calendar app to open.
                            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            getContext().startActivity(intent);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });
                    builder.create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                    UIUtils.makeToast(getContext(), R.string.common_add_fail);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The sheet closes right after the request is made; the result arrives later in onNext,
        // which still reads this dialog's context and fields.
        dismiss();
    }

    private class Adapter extends BaseQuickAdapter<RemindItem, BaseViewHolder> {

        /**
         * Starts empty; rows come from setNewData in the dialog constructor.
         */
        Adapter() {
            super(R.layout.dialog_remind_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, RemindItem item) {
            // Only the title is shown; remind and time are read when the row is tapped.
            helper.setText(R.id.dialog_remind_title, item.title);
        }

    }

}
