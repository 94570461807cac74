/*
 * Hosts a cocos2d slot game in one Android activity and connects it to in-app billing,
 * interstitial ads, the Chartboost bridge and Google Play Games. onCreate sets the static
 * mActivity, starts loading an ad, signs in, and starts billing setup, which runs asynchronously;
 * it then builds the GL view, the shared singletons and the main menu scene, and schedules a
 * repeating reminder. Billing runs through chained listeners: setup queries the inventory,
 * purchases are consumed, and consumption credits coins or turns off ads through update, which
 * writes preferences and the coin total. The isAdsRemoved flag is read from preferences at
 * startup, set by those listeners, and checked before every interstitial is shown.
 */
package com.evnerex.slots.vegas.game;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.evnerex.slots.vegas.game.Layers.CoinsView;
import com.evnerex.slots.vegas.game.Layers.MainMenuLayer;
import com.evnerex.slots.vegas.game.common.Global;
import com.evnerex.slots.vegas.game.common.Macros;
import com.evnerex.slots.vegas.game.common.SharedPref;
import com.evnerex.slots.vegas.game.common.SoundManager;
import com.evnerex.slots.vegas.game.playservices.BaseGameActivity;
import com.evnerex.slots.vegas.game.util.IabHelper;
import com.evnerex.slots.vegas.game.util.IabResult;
import com.evnerex.slots.vegas.game.util.Inventory;
import com.evnerex.slots.vegas.game.util.Purchase;
import com.evnerex.slots.vegas.game.utils.NotificationsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.social.ChartboostX.ChartboostXBridge;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends BaseGameActivity
{	
	/**
	 * Static handle to the running activity, assigned in onCreate; the Play Games helpers below
	 * call through it rather than this.
	 */
	public static VegasSlotsActivity mActivity;
	private static String TAG = "Vegas Slots Activity";
	private CCGLSurfaceView mGLSurfaceView;
	private Inventory mInventory;
	IabHelper mHelper;
	/**
	 * Wall-clock seconds of the last back-press interstitial attempt; 0 means none yet this
	 * process, which lets the first press always qualify.
	 */
	public static long lastTime = 0;
	/**
	 * Mirrors the "isAdRemoved" preference so the UI-thread ad checks need no preference read.
	 */
	public boolean isAdsRemoved = false;
	public VegaSlotHandlerIAP handlerIAP;
	Context context;
	public CoinsView buyCoinLayer;
	String appKey = "YOUR_APP_KEY";
	InterstitialAd mInterstitialAd;
	/**
	 * Builds a fresh request and starts loading, so the next show has an ad ready; called at
	 * startup and again after each ad closes.
	 */
	private void requestNewInterstitial()
	{
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
		.build();
		mInterstitialAd.loadAd(adRequest);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		
		// Must be set before signIntoGoogleGameServices below, because that method reaches the
		// game helper through mActivity.
		mActivity = this;
		isAdsRemoved = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isAdRemoved", false);
		
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));

		// Reloading in onAdClosed keeps one ad queued after each show; without it isLoaded would
		// stay false after the first interstitial.
		mInterstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
		
		//Initiate google play games activity			
		signIntoGoogleGameServices();
		
		Global.check(this);
		// The billing listeners later use context for preferences and dialogs, so it is set before
		// startSetup can call back.
		context = this;
		//Initiate in app billing.	
		String base64EncodedPublicKey ="YOUR_BASE64_ENCODED_PUBLIC_KEY";
		
		// Create the helper, passing it our context and the public key to verify signatures with
		mHelper = new IabHelper(this, base64EncodedPublicKey);

		// Start setup. This is asynchronous and the specified listener
		// will be called once setup completes.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() 
		{
			@Override
			public void onIabSetupFinished(IabResult result) 
			{
				if (!result.isSuccess()) 
				{
					// Oh noes, there was a problem.
					Log.d(TAG, "Problem setting up In-app Billing: " + result);
				}
				else
				{
					// Hooray, IAB is fully set up. Now, let's get an inventory of stuff we own.
					Log.d(TAG, "Hooray, IAB is fully set up! " + result);
					// Setup succeeded: asks for details of the remove-ads SKU and all six coin
					// packs, and hands the result to mGotInventoryListener.
					List<String> additionalSkuList = new ArrayList<String>();
					 additionalSkuList.add("com.sakura.games.hot.slots.wild.casino.removeads");
					 additionalSkuList.add("com.sakura.games.hot.slots.wild.casino.coinpack1");
					 additionalSkuList.add("com.sakura.games.hot.slots.wild.casino.coinpack2");
					 additionalSkuList.add("com.sakura.games.hot.slots.wild.casino.coinpack3");
					 additionalSkuList.add("com.sakura.games.hot.slots.wild.casino.coinpack4");
					 additionalSkuList.add("com.sakura.games.hot.slots.wild.casino.coinpack5");
					 additionalSkuList.add("com.sakura.games.hot.slots.wild.casino.coinpack6");
					 try
					 {
						 // queryInventoryAsync can throw IllegalStateException; it is only logged
						 // here, so no inventory is processed on this launch.
						 mHelper.queryInventoryAsync(true, additionalSkuList,mGotInventoryListener);
					 }
					 catch (IllegalStateException e)
					 {
						 Log.d(TAG, "illeagal state exception on query inventory");	 
					 }
				}
			}
		});
		
		// enable debug logging
		mHelper.enableDebugLogging(true);	
			
		mGLSurfaceView = new CCGLSurfaceView(this);
		CCDirector director = CCDirector.sharedDirector();	        
		// The director must be attached to the view before the view is installed and before
		// winSize is read.
		director.attachInView(mGLSurfaceView);
		director.setDeviceOrientation(1);

		setContentView(mGLSurfaceView);
		        
		CGSize size = CCDirector.sharedDirector().winSize();
		Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));
		// Fixes the logical screen at 960x640 after logging the real window size; the two logged
		// numbers can differ from this.
		director.setScreenSize(960, 640);
		        
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60.0f);
		CCDirector.sharedDirector().setDisplayFPS(false);
		
		Macros.INIT_SIZE_SCALE();
		SharedPref.initialize();	 	    
		SoundManager.sharedSoundManager().initialize();
		
		initSocial();
		
		CCScene scene = CCScene.node();
		scene.addChild(new MainMenuLayer());
		
		// The main menu is the first scene; it is created only after sizes, preferences and sound
		// are initialized above.
		CCDirector.sharedDirector().runWithScene(scene);


		NotificationsManager.clearNotification(this);
		// 28800 seconds is 8 hours (8 * 3600), passed for both timing arguments of the repeating
		// notification; any earlier one is cleared first.
		int EIGHT_HOURS = 28800;
		NotificationsManager.scheduleRepeatingNotification(this,"Play "+getString(R.string.app_name)+"! Collect your bonus NOW!", "VEGAS SLOTS GAME", EIGHT_HOURS, EIGHT_HOURS);
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
			// Billing results go to mHelper first; only results it does not handle reach super.
			// When mHelper is null, super is not called.
			if (mHelper != null)
			{
				// Pass on the activity result to the helper for handling
				if (!mHelper.handleActivityResult(requestCode, resultCode, data)) 
				{
					// not handled, so handle it ourselves
					super.onActivityResult(requestCode, resultCode, data);
				}
			}
		}

	// Listener that's called when we finish querying the items and subscriptions we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() 
	{
		// A failed query is ignored silently. On success the inventory is kept in mInventory and
		// owned items are checked in a fixed order.
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
		{
			// Is it a failure?
			if (result.isFailure())
			{
			}
			else
			{
				mInventory = inventory;
				
				// Do we have the premium upgrade?				
				if (inventory.hasPurchase("com.sakura.games.hot.slots.wild.casino.removeads")) 
				{
					// Ownership of remove-ads is written to the "isAdRemoved" preference and the
					// in-memory flag, so ads stay off on later launches.
					boolean isAdRemoved = inventory.hasPurchase("com.sakura.games.hot.slots.wild.casino.removeads");
					// Store the value so that the ad will not pop up when entering the game.
			       	SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
			        SharedPreferences.Editor editor = sharedPreferences.edit();

			        editor.putBoolean("isAdRemoved", isAdRemoved);
			        editor.commit();
			        isAdsRemoved = isAdRemoved;
			    }
				
				else if (inventory.hasPurchase("com.sakura.games.hot.slots.wild.casino.coinpack1")) 
				{
			        // Purchased but not consumed yet, so consume it.
			        mHelper.consumeAsync(inventory.getPurchase("com.sakura.games.hot.slots.wild.casino.coinpack1"), mConsumeFinishedListener);
			        return;
			    }
				else if (inventory.hasPurchase("com.sakura.games.hot.slots.wild.casino.coinpack2")) 
				{
			        mHelper.consumeAsync(inventory.getPurchase("com.sakura.games.hot.slots.wild.casino.coinpack2"), mConsumeFinishedListener);
			        return;
			    }
				else if (inventory.hasPurchase("com.sakura.games.hot.slots.wild.casino.coinpack3")) 
				{
			        mHelper.consumeAsync(inventory.getPurchase("com.sakura.games.hot.slots.wild.casino.coinpack3"), mConsumeFinishedListener);
			        return;
			    }
				else if (inventory.hasPurchase("com.sakura.games.hot.slots.wild.casino.coinpack4")) 
				{
			        mHelper.consumeAsync(inventory.getPurchase("com.sakura.games.hot.slots.wild.casino.coinpack4"), mConsumeFinishedListener);
			        return;
			    }
				else if (inventory.hasPurchase("com.sakura.games.hot.slots.wild.casino.coinpack5")) 
				{
			        mHelper.consumeAsync(inventory.getPurchase("com.sakura.games.hot.slots.wild.casino.coinpack5"), mConsumeFinishedListener);
			        return;
			    }
				else if (inventory.hasPurchase("com.sakura.games.hot.slots.wild.casino.coinpack6")) 
				{
			        mHelper.consumeAsync(inventory.getPurchase("com.sakura.games.hot.slots.wild.casino.coinpack6"), mConsumeFinishedListener);
			        return;
			    }
				
			}
		}
	};
	/**
	 * Starts the store purchase with request code 10001; the result returns through
	 * onActivityResult, which passes it to mHelper.
	 */
	public void actuallyBuyProduct(String SKU)
	{
		Log.d(TAG, "actuallyBuyProduct and SKU" + SKU);
		
		if (mHelper != null)
		{
			try
			{
				mHelper.launchPurchaseFlow(this, SKU, 10001, mPurchaseFinishedListener, "");
			}
			catch (IllegalStateException e)
			{
				// launchPurchaseFlow threw IllegalStateException, so the user is asked to retry
				// instead of the app crashing.
				Toast.makeText(this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
	{
		// On success every purchase, remove-ads included, goes straight to consumption, and the
		// SKU is acted on in mConsumeFinishedListener.
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
		{ 
			try 
			{
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
		
				if (result.isFailure())
				{
					Log.d(TAG, "Error purchasing: " + result);	
					Toast.makeText(getApplicationContext(), "Error purchasing"+ result, Toast.LENGTH_LONG).show();			
					return;
				}
				else
				{
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);
				}
			} catch (Exception e) 
			{		  
				// Any exception in this callback is shown to the user as a dialog holding the full
				// stack trace, built through a StringWriter.
				AlertDialog alert = new AlertDialog.Builder(context).create();

				 
				StringWriter sw = new StringWriter();
				e.printStackTrace(new PrintWriter(sw));
				String exceptionAsString = sw.toString();

				alert.setMessage(exceptionAsString); 
			    alert.show();
		     }
		}
	};
	// Called when consumption is complete
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() 
	{
		
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) 
		{
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);

			// Returns early when mHelper is null, so nothing is credited after the helper is gone.
			if (mHelper == null) 
			{
				return;
			}
				
			if (result.isSuccess())
			{
				// Exact SKU matches call update to credit coins; each toast states the same amount
				// update adds, for example coinpack3 gives 8000.
				if (purchase.getSku().equals("com.sakura.games.hot.slots.wild.casino.coinpack1"))
	    		{
	    			update(context, purchase.getSku());
	    			Toast.makeText(getApplicationContext(), "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();	
	    		}
				else if (purchase.getSku().equals("com.sakura.games.hot.slots.wild.casino.coinpack2"))
	    		{
	    			update(context, purchase.getSku());
	    			Toast.makeText(getApplicationContext(), "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();	
	    		}
				else if (purchase.getSku().equals("com.sakura.games.hot.slots.wild.casino.coinpack3"))
	    		{
	    			update(context, purchase.getSku());
	    			Toast.makeText(getApplicationContext(), "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();	
	    		}
				else if (purchase.getSku().equals("com.sakura.games.hot.slots.wild.casino.coinpack4"))
	    		{
	    			update(context, purchase.getSku());
	    			Toast.makeText(getApplicationContext(), "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();	
	    		}
				else if (purchase.getSku().equals("com.sakura.games.hot.slots.wild.casino.coinpack5"))
	    		{
	    			update(context, purchase.getSku());
	    			Toast.makeText(getApplicationContext(), "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();	
	    		}
				else if (purchase.getSku().equals("com.sakura.games.hot.slots.wild.casino.coinpack6"))
	    		{
	    			update(context, purchase.getSku());
	    			Toast.makeText(getApplicationContext(), "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();	
	    		}
				else if (purchase.getSku().equals("com.sakura.games.hot.slots.wild.casino.removeads"))
	    		{
					Toast.makeText(getApplicationContext(), "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
					update(context, "com.sakura.games.hot.slots.wild.casino.removeads");
					// Setting the flag here hides ads at once; update has already written the
					// preference for later launches.
					isAdsRemoved = true;
					
	    		}
				Log.d(TAG, "Consumption successful. Provisioning.");
			}
			else
			{
				Log.d(TAG, "Error while consuming: " + result);
			}
			
			Log.d(TAG, "End consumption flow.");
		}
	};

	/**
	 * Credits a purchase given its SKU, matched without regard to case. Coin packs set the
	 * matching Global flag and pick an amount; remove-ads sets the preference and adds nothing. An
	 * unknown SKU adds 0, but the coin total is still written back.
	 */
	public static void update(Context context, String SKU)
	{
		int nCoin = 0;
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		if ("com.sakura.games.hot.slots.wild.casino.coinpack1".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_1000=true;
			nCoin =1000;
			settings.edit().putBoolean("com.sakura.games.hot.slots.wild.casino.coinpack1", false);
		} 
		else if ("com.sakura.games.hot.slots.wild.casino.coinpack2".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_3200=true;
			nCoin =3200;
			settings.edit().putBoolean("com.sakura.games.hot.slots.wild.casino.coinpack2", false);
		} 
		else if ("com.sakura.games.hot.slots.wild.casino.coinpack3".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_8000=true;
			nCoin =8000;
			settings.edit().putBoolean("com.sakura.games.hot.slots.wild.casino.coinpack3", false);
		} 
		else if ("com.sakura.games.hot.slots.wild.casino.coinpack4".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_20000=true;
			nCoin =20000;
			settings.edit().putBoolean("com.sakura.games.hot.slots.wild.casino.coinpack4", false);
		} 
		else if ("com.sakura.games.hot.slots.wild.casino.coinpack5".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_80000=true;
			nCoin =80000;
			settings.edit().putBoolean("com.sakura.games.hot.slots.wild.casino.coinpack5", false);
		} 
		else if ("com.sakura.games.hot.slots.wild.casino.coinpack6".equalsIgnoreCase(SKU))
		{
			Global.isPurchasedCOIN_200000=true;
			nCoin =200000;
			settings.edit().putBoolean("com.sakura.games.hot.slots.wild.casino.coinpack6", false);
		} 
		else if ("com.sakura.games.hot.slots.wild.casino.removeads".equalsIgnoreCase(SKU))
		{
	        // Only this branch commits its editor, so "isAdRemoved" is saved before the method
	        // returns.
	        SharedPreferences.Editor editor = settings.edit();

	        editor.putBoolean("isAdRemoved", true);
	        editor.commit();
		}
		
	

		// Adds the pack to the stored total: with 500 coins stored, coinpack2 gives 500 + 3200 =
		// 3700 written back to "coins".
		int currentCoin = SharedPref.getIntValue("coins",0);

		currentCoin +=nCoin;
		SharedPref.putValue("coins", currentCoin);
	
	}	
	
	/**
	 * A Handler that only delegates to the base class, so any message posted to it has no effect
	 * here; one instance is created in initSocial.
	 */
	public static class VegaSlotHandlerIAP extends Handler
	{	
		public VegaSlotHandlerIAP()
		{
		}

		@Override
		public void handleMessage(Message message) 
		{
			super.handleMessage(message);
		}
	}
	
	public static void requestFacebookLogin()
    {
    }
	
	/**
	 * Installs the Chartboost bridge, which the lifecycle methods below forward to, and creates
	 * handlerIAP.
	 */
	public void initSocial()
	{
		ChartboostXBridge.install(this);
		
		handlerIAP = new VegaSlotHandlerIAP();
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
		ChartboostXBridge.onStart();
	}
	
	@Override
    public void onPause()
    {
		// Pauses the music and the cocos2d director with the activity; onResume resumes the sound
		// engine and the director.
		super.onPause();
		SoundManager.sharedSoundManager().pauseMusic();
		CCDirector.sharedDirector().onPause();
		ChartboostXBridge.onPause();
    }
	
	@Override
	public void onStop()
	{
		super.onStop();
		ChartboostXBridge.onStop();
	}
   
	@Override
    public void onResume()
    {
		super.onResume();
		ChartboostXBridge.onResume();
		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();
    }
	
	@Override
    public void onDestroy()
    {
    	super.onDestroy();
    	SoundManager.sharedSoundManager().stopMusic();
    	ChartboostXBridge.onDestroy();
    }

	public void moreGames(){
		ChartboostXBridge.showMoreApps();
	}
	
	/**
	 * Posts the show to the UI thread, so callers on any thread may use it. Nothing shows when ads
	 * are removed or no ad has loaded yet.
	 */
	public void showAdmobInterstitial()
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (!isAdsRemoved && mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				}
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		// Seconds, not milliseconds, to match the 120-second window: with lastTime 1000, a press
		// at 1121 shows an ad (121 > 120) but a press at 1120 does not.
		long timeNow = System.currentTimeMillis()/1000;
		Log.i("hackyhack", "timeNow: "+timeNow+" || lastTime - timeNow: "+(timeNow-lastTime));

		// show an interstitial at most once every two minutes
		if(timeNow - lastTime > 120 || lastTime == 0)
		{
			// The timestamp is updated whenever the window has passed, even if no ad ends up shown
			// because none was loaded or ads are removed.
			lastTime = timeNow;
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					if (!isAdsRemoved && mInterstitialAd.isLoaded())
					{
						mInterstitialAd.show();
					}
				}
			});
		}


		// The quit dialog is built on every back press whether or not an ad was shown; the
		// activity closes only through the Quit button.
		AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(this, android.R.style.Theme_WithActionBar));
        alert.setTitle(R.string.app_name);
        alert.setIcon(R.drawable.icon);
        alert.setMessage("Are You Sure You Want To Quit?");
        alert.setPositiveButton("Quit", new DialogInterface.OnClickListener() 
        {
  	    	@Override
  	    	public void onClick(DialogInterface dialog, int whichButton)
  		     { finish(); }
        });
        alert.setNeutralButton("Keep Playing", new DialogInterface.OnClickListener()
        {
        	@Override
        	public void onClick(DialogInterface dialog, int whichButton)
        	{
        		dialog.dismiss(); 
        	}
        });
        // Rate Me opens the store app through a market URI and falls back to the web store page
        // when no activity handles that URI.
        alert.setNegativeButton("Rate Me", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog,	int which)
			{
				String appName = getPackageName();
				Intent intent;
				try{
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
					startActivity(intent); 
				}
				catch (ActivityNotFoundException e) 
				{
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName));
					startActivity(intent);
				}
			}
		});
        alert.show();
	}
	
	@Override
	public void onSignInFailed() 
	{
		Log.i("hackyhack", getString(R.string.gamehelper_sign_in_failed));
	}
	@Override
	public void onSignInSucceeded() 
	{
	Log.i("hackyhack", "onSignInSucceeded");		
	}
	
	/**
	 * Posts to the UI thread and starts sign-in only when the helper reports the user is not
	 * signed in; any exception is logged and swallowed.
	 */
	public void signIntoGoogleGameServices()
	{
		try
		{
			Log.i("hackyhack_publish", "signIntoGoogleGameServices");
			mActivity.runOnUiThread(new Runnable() 
			{
				@Override
				public void run() 
				{
					if(!mActivity.getGameHelper().isSignedIn())
						mActivity.getGameHelper().beginUserInitiatedSignIn();
				}
			});
		}
		catch (Exception e) 
		{
			Log.i("hackyhack_publish", ""+e);
			e.printStackTrace();
		}
	}
	/**
	 * When the client is not connected this only starts sign-in and shows nothing; the user must
	 * call it again after sign-in succeeds.
	 */
	public void showLeaderBoards()
	{
		try
		{
		if (!mActivity.getApiClient().isConnected())
			mActivity.signIntoGoogleGameServices();
		else
		{
		mActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				Log.i("hackyhack_publish", "showLeaderBoards");
				if (mActivity.getGameHelper().isSignedIn()) 
				{
					// Two screens are started, achievements with request code 5001 and then the
					// leaderboard with code 0.
					mActivity.startActivityForResult(Games.Achievements.getAchievementsIntent(mActivity.getApiClient()), 5001);
					mActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mActivity.getGameHelper().getApiClient(),mActivity.getString(R.string.leaderboard_win_payout_score)), 0);
					Log.i("hackyhack_publish", "showLeaderBoards isSignedIn");
				}
				else 
				{
					// The client is connected but the helper reports no sign-in, so a dialog
					// explains that the user is not logged in.
					mActivity.getGameHelper().makeSimpleDialog(mActivity.getString(R.string.gamehelper_not_loged_in));
					Log.i("hackyhack_publish", "gamehelper_not_loged_in");
				}
			}
		});
		}
	}
	catch (Exception e) 
	{
		Log.i("hackyhack_publish", ""+e);
		e.printStackTrace();
	}
	}
	/**
	 * Sends the score on the UI thread only when signed in; otherwise it is logged and not kept
	 * for later.
	 */
	public void submitScoreOnLeaderBoards(final long betsTotalPayout)
	{
		try
		{
		mActivity.runOnUiThread(new Runnable() 
		{
			@Override
			public void run()
			{
				if (mActivity.getGameHelper().isSignedIn()) 
				{
					Log.i("hackyhack_publish", "submitScoreOnLeaderBoards "+betsTotalPayout);
					Games.Leaderboards.submitScore(mActivity.getGameHelper().getApiClient(), mActivity.getString(R.string.leaderboard_win_payout_score), betsTotalPayout);									
				}
				else 
				{
					Log.i("hackyhack_publish", "submitScoreOnLeaderBoards failed");
				}
			}
		});
	}
	catch (Exception e) 
	{
		Log.i("hackyhack_publish", ""+e);
		e.printStackTrace();
	}
	}
	/**
	 * Unlocks an achievement only while the client is connected; otherwise the call is dropped
	 * without any message.
	 */
	public void achievementUnlocked(String acID)
	{
		if (mActivity.getApiClient().isConnected())
		{
			Log.i("hackyhack", "Achievement Unlocked: "+acID);
			Games.Achievements.unlock(mActivity.getGameHelper().getApiClient(), acID);	
		}
	}

	
}
