/*
 * Process-wide static state: one flag per coin pack, set when that pack is bought, and the
 * application context that SharedPref and Macros read, so check must run before them.
 */
package com.evnerex.slots.vegas.game.common;

import android.content.Context;

public class Global
{
	public static boolean isPurchasedCOIN_1000 = false;
	public static boolean isPurchasedCOIN_3200 = false;
	public static boolean isPurchasedCOIN_8000 = false;
	public static boolean isPurchasedCOIN_20000 = false;
	public static boolean isPurchasedCOIN_80000 = false;
	public static boolean isPurchasedCOIN_200000 = false;
	public static Context context;

	// Keeps the application context for the static helpers.
	public static void check(Context context)
	{
		Global.context = context.getApplicationContext();
	}
}
