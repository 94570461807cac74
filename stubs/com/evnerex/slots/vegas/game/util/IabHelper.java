// Stand-in for the in-app billing helper (no store here). It answers unpaid: only a test's own call
// may add a SKU to paidSkus. Its answers come later on the main thread, never inside the call.
package com.evnerex.slots.vegas.game.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class IabHelper
{
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_NOT_PAID = 1;
	public static final Set<String> paidSkus = new HashSet<String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private boolean debugLogging;

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * Context and key are ignored; the real helper keeps the key to verify purchase signatures.
	 */
	public IabHelper(Context context, String base64PublicKey)
	{
	}

	public void enableDebugLogging(boolean enable)
	{
		debugLogging = enable;
	}

	private void answer(String what, Runnable answer)
	{
		if (debugLogging)
		{
			Log.d("IabHelper", what);
		}
		handler.post(answer);
	}

	public void startSetup(final OnIabSetupFinishedListener listener)
	{
		answer("setup", () -> listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.")));
	}

	public void queryInventoryAsync(boolean querySkuDetails, List<String> skus, final QueryInventoryFinishedListener listener)
	{
		final Inventory inventory = new Inventory();
		for (String sku : skus)
		{
			if (paidSkus.contains(sku))
			{
				inventory.addPurchase(new Purchase(sku));
			}
		}
		answer("query inventory", () -> listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refreshed."), inventory));
	}

	/**
	 * No purchase screen is shown and activity, request code and payload are ignored; only
	 * paidSkus decides.
	 */
	public void launchPurchaseFlow(Activity activity, final String sku, int requestCode, final OnIabPurchaseFinishedListener listener, String payload)
	{
		if (paidSkus.contains(sku))
		{
			answer("purchase " + sku, () -> listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success."), new Purchase(sku)));
		}
		else
		{
			answer("purchase " + sku, () -> listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_NOT_PAID, "The purchase of " + sku + " was not paid."), null));
		}
	}

	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener)
	{
		paidSkus.remove(purchase.getSku());
		answer("consume " + purchase.getSku(), () -> listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())));
	}

	/**
	 * Always false, while the real helper returns true for its own request code and completes the
	 * purchase.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		return false;
	}
}
