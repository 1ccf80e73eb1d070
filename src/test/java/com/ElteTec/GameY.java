package com.ElteTec;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.yovostudio.plugin.YovoSDK;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Test helper: starts the game as Android does and plays it as a person would, with touches on
 * the 1280x720 screen.
 */
public class GameY
{
	public static ActivityController<GameActivityY> mController;
	
	public static GameActivityY fStart()
	{
		// The host's part: a device decodes the sound files, Robolectric is told their length. A
		// long one, as the shadow's looping players multiply their events at every loop.
		ShadowMediaPlayer.setMediaInfoProvider(pSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		mController = Robolectric.buildActivity(GameActivityY.class).setup();
		fIdle(100);
		return mController.get();
	}
	
	/**
	 * From the menu's PLAY to the washing scene, the first vehicle stopped in the middle.
	 */
	public static void fToWashing()
	{
		fStart();
		fTap(640, 338);
		fTap(640, 300);
		fIdle(3000);
	}
	
	/**
	 * On from the washing scene's WASH button to the painting scene, the drier gone.
	 */
	public static void fToPainting()
	{
		fToWashing();
		fTap(1191, 360);
		fIdle(20000);
	}
	
	public static void fIdle(long pMillis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}
	
	public static void fTouch(int pAction, float pX, float pY)
	{
		long lTime = SystemClock.uptimeMillis();
		MotionEvent lEvent = MotionEvent.obtain(lTime, lTime, pAction, pX, pY, 0);
		GameActivityY.SELF.getWindow().getDecorView().dispatchTouchEvent(lEvent);
		lEvent.recycle();
	}
	
	public static void fTap(float pX, float pY)
	{
		fTouch(MotionEvent.ACTION_DOWN, pX, pY);
		fIdle(50);
		fTouch(MotionEvent.ACTION_UP, pX, pY);
		fIdle(50);
	}
	
	/**
	 * A stroke through the given points (x, y, x, y, ...), the finger lifted at the last one.
	 */
	public static void fDrag(float... pPoints)
	{
		fTouch(MotionEvent.ACTION_DOWN, pPoints[0], pPoints[1]);
		for (int i = 2; i < pPoints.length; i += 2)
		{
			fIdle(20);
			fTouch(MotionEvent.ACTION_MOVE, pPoints[i], pPoints[i + 1]);
		}
		fIdle(20);
		fTouch(MotionEvent.ACTION_UP, pPoints[pPoints.length - 2], pPoints[pPoints.length - 1]);
		fIdle(20);
	}
	
	/**
	 * A stroke with a tool whose sound plays while the finger is down and stops as it lifts.
	 */
	public static void fStrokeWithSound(MediaPlayer pPlayer, float pX0, float pY0, float pX1, float pY1)
	{
		fTouch(MotionEvent.ACTION_DOWN, pX0, pY0);
		fIdle(20);
		fTouch(MotionEvent.ACTION_MOVE, pX1, pY1);
		Assert.assertTrue(pPlayer.isPlaying());
		fTouch(MotionEvent.ACTION_UP, pX1, pY1);
		Assert.assertFalse(pPlayer.isPlaying());
	}
	
	public static Bitmap fScreen()
	{
		View lScreen = GameActivityY.SELF.getWindow().getDecorView();
		Bitmap lBitmap = Bitmap.createBitmap(lScreen.getWidth(), lScreen.getHeight(), Bitmap.Config.ARGB_8888);
		lScreen.draw(new Canvas(lBitmap));
		return lBitmap;
	}
	
	public static int fPixel(int pX, int pY)
	{
		return fScreen().getPixel(pX, pY);
	}
	
	/**
	 * The colour at the middle of an asset: a body's, a disk's, a swatch's or a sticker's.
	 */
	public static int fAssetColor(String pName)
	{
		Bitmap lBitmap = GameActivityY.fGetAssetManager().fGetBitmap(pName, false);
		return lBitmap.getPixel(lBitmap.getWidth() / 2, lBitmap.getHeight() / 2);
	}
	
	/**
	 * Colours equal but for the blending of a view put between two pixels.
	 */
	public static void fAssertColor(String pWhat, int pExpected, int pActual)
	{
		for (int iShift = 0; iShift < 32; iShift += 8)
			if (Math.abs(((pExpected >> iShift) & 0xff) - ((pActual >> iShift) & 0xff)) > 8)
				Assert.assertEquals(pWhat, Integer.toHexString(pExpected), Integer.toHexString(pActual));
	}
	
	public static SceneY fScene()
	{
		return (SceneY) GameActivityY.fGetFrameLayout().getChildAt(0);
	}
	
	/**
	 * Counts the interstitials the game asks the ad stand-in for from now on.
	 */
	public static int[] fCountInterstitials()
	{
		final int[] lCount = new int[1];
		GameActivityY.SELF.mYovoSDK = new YovoSDK(GameActivityY.SELF, null, 0, null, 0)
		{
			@Override
			public void fShowInter()
			{
				lCount[0]++;
			}
		};
		return lCount;
	}
	
	/**
	 * How far the views of the scene have turned, the wheels' disks.
	 */
	public static float fWheelTurns()
	{
		float lTurns = 0;
		for (int i = 0; i < fScene().getChildCount(); i++)
			lTurns += Math.abs(fScene().getChildAt(i).getRotation());
		return lTurns;
	}
	
	public static boolean fSoundPlayed(int pResource)
	{
		return shadowOf(AudioY.mSoundPool).wasResourcePlayed(pResource);
	}
}
