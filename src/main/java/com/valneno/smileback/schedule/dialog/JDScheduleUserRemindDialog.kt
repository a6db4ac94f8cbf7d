/*
 * Lets the user pick a reminder option loaded from a bundled JSON asset and then writes the task
 * as an event into the device calendar. Building the sheet fills the adapter from remind.json. A
 * tap stores the index and requests calendar read and write permission, and the permission
 * callback does the rest. With permission it finds a calendar, creating a local one if none
 * exists, rejects an event already present with the same start, end and location, inserts the
 * event, adds a reminder if the option asks for one, and offers to open the event. Without
 * permission it offers the system settings. The early returns leave the lambda before dismiss(),
 * so the sheet stays open on those paths.
 */
package com.valneno.smileback.schedule.dialog

import android.Manifest
import android.app.AlertDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.Settings
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valneno.module.R
import com.valneno.smileback.schedule.model.JDUserTaskItem
import com.valneno.smileback.schedule.model.RemindItem
import com.open.qskit.utils.JDPermissionsUtils
import com.open.qskit.utils.QSToastUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.io.IOException
import java.io.InputStream
import java.util.TimeZone

class JDScheduleUserRemindDialog(
    val mContext: Context,
    val task: JDUserTaskItem?,
    val location: String?,
    val des: String?
) : BottomSheetDialog(mContext) {

    /**
     * Lazy, so the adapter is created on first use inside init.
     */
    private val adapter: Adapter by lazy { Adapter() }
    /**
     * -1 means no option has been chosen. The permission callback checks for this before it writes
     * anything.
     */
    private var selectedIndex = -1

    init {
        setContentView(R.layout.jd_schedule_dialog_remind)
        findViewById<RecyclerView>(R.id.dialogRemindList)!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.dialogRemindList)!!.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> onItemSelect(position) }
        var text: String? = null
        var inputStream: InputStream? = null
        try {
            inputStream = context.resources.assets.open("remind.json")
            // The asset is read the same way as in the maps dialog: a missing or empty file leaves
            // text null, and the list stays empty.
            val length = inputStream.available()
            val buffer = ByteArray(length)
            if (inputStream.read(buffer) > 0) {
                text = String(buffer)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (ignore: IOException) {
            }
        }
        if (!TextUtils.isEmpty(text)) {
            // Malformed JSON throws out of the constructor.
            val get = Gson().fromJson<List<RemindItem>>(text, object : TypeToken<List<RemindItem>>() {}.type)
            adapter.setNewData(get)
        }
    }

    private fun onItemSelect(position: Int) {
        // Stored before the request because the callback runs later and reads selectedIndex
        // instead of position.
        selectedIndex = position
        JDPermissionsUtils.requestPermissions(
            mContext,
            arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        ) { granted ->
            try {
                if (granted) {
                    // Gets the _ID of the first calendar row, or -1 when there is none.
                    var calID = getAccount(mContext)
                    if (calID < 0) {
                        addAccount(mContext)
                        // The query runs again after the insert. If the insert failed, calID is
                        // still negative and the fail toast is shown.
                        calID = getAccount(mContext)
                    }
                    if (calID >= 0 && selectedIndex >= 0 && task != null) {

                        // The task times are in seconds and the provider wants milliseconds. For
                        // example, started_at 90 gives 90000. Missing info gives 0.
                        val startMillis: Long = (task.info?.started_at ?: 0L) * 1000L
                        val endMillis = (task.info?.ended_at ?: 0L) * 1000L

                        // Checks for duplicates by exact start, end and location, leaving out rows
                        // marked deleted.
                        val query = mContext.contentResolver.query(
                            Uri.parse(CALENDAR_EVENT_URL),
                            null,
                            "dtstart = ? AND dtend = ? AND eventLocation = ? AND deleted != 1",
                            arrayOf(startMillis.toString(), endMillis.toString(), location),
                            null
                        )
                        if (query != null) {
                            // Any single match counts as a repeat, so nothing is inserted.
                            if (query.count > 0 && query.moveToFirst()) {
                                query.close()
                                QSToastUtil.show(R.string.jd_schedule_remind_repeat)
                                return@requestPermissions
                            } else {
                                query.close()
                            }
                        } else {
                            QSToastUtil.show(R.string.jd_common_add_fail)
                            return@requestPermissions
                        }

                        val values = ContentValues()
                        // Raw column names are used here. They match the Events columns dtstart,
                        // dtend, title, description, calendar_id, eventLocation and eventTimezone.
                        values.put("dtstart", startMillis)
                        values.put("dtend", endMillis)
                        values.put("title", context.getString(R.string.jd_schedule_remind_event_title))
                        values.put("description", des)
                        values.put("calendar_id", calID)
                        values.put("eventLocation", location)
                        values.put("eventTimezone", TimeZone.getDefault().id)
                        val eventUri = mContext.contentResolver.insert(Uri.parse(CALENDAR_EVENT_URL), values)
                        if (eventUri == null) {
                            QSToastUtil.show(R.string.jd_common_add_fail)
                            return@requestPermissions
                        }
                        // parseId takes the new row id from the last path segment. A value of zero
                        // or less is treated as a failed insert.
                        val remindId = ContentUris.parseId(eventUri)
                        if (remindId <= 0L) {
                            QSToastUtil.show(R.string.jd_common_add_fail)
                            return@requestPermissions
                        }

                        // selectedIndex is known to be at least 0 here. item.remind == true also
                        // sends a null flag down the no-reminder path.
                        val item = adapter.data[selectedIndex]
                        if (item.remind == true) {

                            val reminderValues = ContentValues()
                            reminderValues.put("event_id", remindId)
                            // time is stored as minutes before the event start.
                            reminderValues.put("minutes", item.time)
                            reminderValues.put("method", 1)
                            mContext.contentResolver.insert(Uri.parse(CALENDAR_REMINDER_URL), reminderValues)

                        }

                        val builder = AlertDialog.Builder(mContext)
                        builder.setTitle(R.string.jd_common_add_successful)
                        builder.setNegativeButton(R.string.jd_common_cancel, null)
                        // The positive button opens the new event in the calendar app, using the
                        // same begin and end times that were inserted.
                        builder.setPositiveButton(R.string.jd_schedule_remind_open) { dialog, which ->
                            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, remindId)
                            val i = Intent(Intent.ACTION_VIEW)
                            i.putExtra("beginTime", startMillis)
                            i.putExtra("endTime", endMillis)
                            i.data = uri
                            context.startActivity(i)
                            // Reports the button click to the analytics library.
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }
                        builder.create().show()
                    } else {
                        // Reached when no calendar could be found or created, no option is
                        // selected, or task is null.
                        QSToastUtil.show(R.string.jd_common_add_fail)
                        return@requestPermissions
                    }
                } else {
                    // When permission is denied, the sheet offers the system settings screen
                    // instead of the calendar flow.
                    val builder = AlertDialog.Builder(mContext)
                    builder.setTitle(R.string.jd_schedule_remind_granted_title)
                    builder.setMessage(R.string.jd_schedule_remind_granted_msg)
                    builder.setNegativeButton(R.string.jd_common_cancel, null)
                    builder.setPositiveButton(R.string.jd_schedule_remind_granted_enter) { dialog, which ->
                        mContext.startActivity(Intent(Settings.ACTION_SETTINGS))
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    builder.create().show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dismiss()
        }
    }

    /**
     * Each row shows only the reminder option's title.
     */
    private class Adapter : BaseQuickAdapter<RemindItem, BaseViewHolder>(R.layout.jd_schedule_dialog_remind_item) {
        override fun convert(helper: BaseViewHolder, item: RemindItem) {
            helper.setText(R.id.dialog_remind_title, item.title)
        }
    }

    companion object {
        /**
         * Raw content URIs for the calendars, events and reminders tables of the system calendar
         * provider.
         */
        private const val CALENDAR_URL = "content://com.android.calendar/calendars"
        private const val CALENDAR_EVENT_URL = "content://com.android.calendar/events"
        private const val CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders"

        /**
         * Returns the first row of the calendars table with no filter on account, or -1 when the
         * cursor is null or empty.
         */
        private fun getAccount(context: Context): Int {
            val cursor = context.contentResolver.query(Uri.parse(CALENDAR_URL), null, null, null, null)
            if (cursor != null) {
                if (cursor.count > 0 && cursor.moveToFirst()) {
                    val id = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
                    cursor.close()
                    return id
                } else {
                    cursor.close()
                }
            }
            return -1
        }

        /**
         * Creates a local calendar whose account type is this app's package name. Inserting into
         * Calendars is only allowed for a sync adapter, so the URI carries CALLER_IS_SYNCADAPTER
         * and the same account name and type as the row.
         */
        private fun addAccount(context: Context) {
            val packageName = context.packageName
            val value = ContentValues()
            value.put(CalendarContract.Calendars.NAME, "exampleapp")
            value.put(CalendarContract.Calendars.ACCOUNT_NAME, "exampleapp")
            value.put(CalendarContract.Calendars.ACCOUNT_TYPE, packageName)
            value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "示例应用")
            value.put(CalendarContract.Calendars.OWNER_ACCOUNT, "exampleapp")
            value.put(CalendarContract.Calendars.VISIBLE, 1)
            value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.RED)
            value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, 700)
            value.put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0)

            var calendarUri: Uri = Uri.parse(CALENDAR_URL)
            calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, "exampleapp")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, packageName).build()
            // The returned URI is ignored. The caller looks the calendar up again with getAccount.
            context.contentResolver.insert(calendarUri, value)
        }
    }
}
