/*
 * scheduleRepeatingNotification arms an AlarmManager alarm whose broadcast comes back to this
 * class's onReceive with the title and message as extras, and onReceive builds a notification from
 * them that opens VegasSlotsActivity when tapped. Posting and clearNotification share one id, so a
 * later reminder replaces a shown one and clearing removes it.
 */
package com.evnerex.slots.vegas.game.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evnerex.slots.vegas.game.R;
import com.evnerex.slots.vegas.game.VegasSlotsActivity;

// Schedules the game's repeating reminder and, as its receiver, posts it.
public class NotificationsManager extends BroadcastReceiver
{
	private static final int NOTIFICATION_ID = 1;

	public static void clearNotification(Context context)
	{
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
	}

	public static void scheduleRepeatingNotification(Context context, String message, String title, int delaySeconds, int repeatSeconds)
	{
		Intent intent = new Intent(context, NotificationsManager.class);
		intent.putExtra("title", title);
		intent.putExtra("message", message);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent with fresh extras, so
		// scheduling again replaces the earlier alarm instead of adding a second one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		// 1000L keeps the millisecond products in long, e.g. 28800 seconds gives 28,800,000 ms
		// with no int overflow.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delaySeconds * 1000L, repeatSeconds * 1000L, pendingIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		PendingIntent openGame = PendingIntent.getActivity(context, 0, new Intent(context, VegasSlotsActivity.class), 0);
		Notification notification = new Notification.Builder(context)
			.setSmallIcon(R.drawable.icon)
			.setContentTitle(intent.getStringExtra("title"))
			.setContentText(intent.getStringExtra("message"))
			.setContentIntent(openGame)
			.setAutoCancel(true)
			.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
	}
}
