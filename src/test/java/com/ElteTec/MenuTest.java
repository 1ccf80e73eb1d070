/*
 * Starts the game and checks the menu it opens on: what each button draws and where, what PLAY,
 * rate, site and the back key do, and how a button reacts to the finger. It also checks how the
 * music and sound players follow pausing, resuming and recreating the activity. GameY.mController
 * drives that lifecycle, so pause, resume and recreate run as Android would call them.
 */
package com.ElteTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.SceneMenu.SceneMenuY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	/**
	 * Compares one asset pixel, taken at the asset's horizontal middle and 20 px down, with the
	 * same spot on screen for an asset placed at (pLeft, pTop). For example, PLAY at (460, 258) is
	 * read at screen y 278.
	 */
	private static void fAssertShows(Bitmap pScreen, String pName, int pLeft, int pTop)
	{
		Bitmap lBitmap = GameActivityY.fGetAssetManager().fGetBitmap(pName, false);
		GameY.fAssertColor(pName, lBitmap.getPixel(lBitmap.getWidth() / 2, 20), pScreen.getPixel(pLeft + lBitmap.getWidth() / 2, pTop + 20));
	}
	
	@Test
	public void fStartShowsTheMenu()
	{
		GameY.fStart();
		
		assertTrue(GameY.fScene() instanceof SceneMenuY);
		Bitmap lScreen = GameY.fScreen();
		fAssertShows(lScreen, "menu_back.png", 0, 500);
		fAssertShows(lScreen, "menu_but_play.png", 460, 258);
		fAssertShows(lScreen, "menu_but_rate.png", 1075, 202);
		fAssertShows(lScreen, "menu_but_site.png", 1075, 14);
		fAssertShows(lScreen, "but_back.png", 14, 14);
	}
	
	@Test
	public void fMusicPlaysOnlyInFront()
	{
		GameY.fStart();
		assertTrue(AudioY.mMediaPlayer.isPlaying());
		// Two more players are started by hand, so the pause must stop them as well as the music.
		AudioY.mMediaAutowashing.start();
		AudioY.mMediaPaintingBrush.start();
		
		GameY.mController.pause();
		
		// After the pause none of the seven players is playing and the in-game flag is off;
		// resuming restarts the music.
		for (android.media.MediaPlayer iPlayer : new android.media.MediaPlayer[] { AudioY.mMediaPlayer, AudioY.mMediaAutodrying, AudioY.mMediaAutowashing, AudioY.mMediaWashingBrush, AudioY.mMediaWashingWisp, AudioY.mMediaPaintingBrush, AudioY.mMediaPaintingSticker })
			assertFalse(iPlayer.isPlaying());
		assertFalse(GameActivityY.mIsInGame);
		
		GameY.mController.resume();
		assertTrue(AudioY.mMediaPlayer.isPlaying());
	}
	
	@Test
	public void fRecreatedActivityFreesTheOldSound()
	{
		GameY.fStart();
		// These are kept before recreating, because AudioY's fields are filled again by the new
		// activity. Each old player must end up released, in state END.
		android.media.MediaPlayer[] lOld = { AudioY.mMediaPlayer, AudioY.mMediaAutodrying, AudioY.mMediaAutowashing, AudioY.mMediaWashingBrush, AudioY.mMediaWashingWisp, AudioY.mMediaPaintingBrush, AudioY.mMediaPaintingSticker };
		
		GameY.mController.recreate();
		GameY.fIdle(100);
		
		for (android.media.MediaPlayer iPlayer : lOld)
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(iPlayer).getState());
		// The new music plays and the new activity shows the menu again.
		assertTrue(AudioY.mMediaPlayer.isPlaying());
		assertTrue(GameY.fScene() instanceof SceneMenuY);
	}
	
	@Test
	public void fPlayOpensTheChooseScreenWithAnInterstitial()
	{
		GameY.fStart();
		int[] lInterstitials = GameY.fCountInterstitials();
		// Set to a non-zero index so that the check below proves PLAY resets the chooser to
		// vehicle 0.
		SceneChooseVehicleY.mCurrentItem = 4;
		
		GameY.fTap(640, 338);
		
		assertTrue(GameY.fScene() instanceof SceneChooseVehicleY);
		// Exactly one interstitial is asked for on the way to the chooser.
		assertEquals(1, lInterstitials[0]);
		assertEquals(0, SceneChooseVehicleY.mCurrentItem);
	}
	
	@Test
	public void fRateAndSiteOpenTheirPages()
	{
		GameActivityY lActivity = GameY.fStart();
		
		// Each tap starts a view intent, read back from the shadow's queue of started activities.
		GameY.fTap(1165, 292);
		assertEquals("market://details?id=com.example.carwash", shadowOf(lActivity).getNextStartedActivity().getDataString());
		
		GameY.fTap(1165, 104);
		assertEquals("http://www.studio.example/game/com.example.carwash", shadowOf(lActivity).getNextStartedActivity().getDataString());
		
		// With no app for market:// links, the store's web page opens.
		String lStorePage = "https://play.google.com/store/apps/details?id=com.example.carwash";
		// Only the web page resolves to an activity, and checkActivities(true) makes starting an
		// intent that has no match throw. The market link therefore fails, and the rate button
		// must fall back to the page.
		ResolveInfo lBrowser = new ResolveInfo();
		lBrowser.activityInfo = new ActivityInfo();
		lBrowser.activityInfo.packageName = "browser";
		lBrowser.activityInfo.name = "Browser";
		shadowOf(lActivity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(lStorePage)), lBrowser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		GameY.fTap(1165, 292);
		assertEquals(lStorePage, shadowOf(lActivity).getNextStartedActivity().getDataString());
	}
	
	@Test
	public void fBackKeyIsSwallowed()
	{
		GameActivityY lActivity = GameY.fStart();
		
		// A full press and release of back neither finishes the activity nor leaves the menu.
		lActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		lActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		GameY.fIdle(100);
		
		assertFalse(lActivity.isFinishing());
		assertTrue(GameY.fScene() instanceof SceneMenuY);
	}
	
	@Test
	public void fButtonShrinksWhilePressedAndSounds()
	{
		GameY.fStart();
		// Child 1 of the menu scene is the view under (640, 338), the PLAY button.
		View lPlayY = GameY.fScene().getChildAt(1);
		
		// Pressing shrinks the button to 0.9 and plays the button sound at once.
		GameY.fTouch(MotionEvent.ACTION_DOWN, 640, 338);
		assertEquals(0.9f, lPlayY.getScaleX(), 0.001f);
		assertTrue(GameY.fSoundPlayed(R.raw.button));
		
		// A cancel restores scale 1 without acting, so the menu stays.
		GameY.fTouch(MotionEvent.ACTION_CANCEL, 640, 338);
		assertEquals(1f, lPlayY.getScaleX(), 0.001f);
		assertTrue(GameY.fScene() instanceof SceneMenuY);
	}
}
