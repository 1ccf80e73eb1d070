package com.yovostudio.plugin;

import android.app.Activity;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: it shows no ads and calls no network.
 */
public class YovoSDK
{
	public YovoSDK(Activity pActivity, String[] pInterstitials, int pInterPeriod, String[] pBanners, int pBannerPosition)
	{
	}
	
	/**
	 * Asks for an interstitial: there is none to show.
	 */
	public void fShowInter()
	{
	}
	
	public void fOnPause(boolean pIsPaused)
	{
	}
	
	public void fFinish()
	{
	}
}
