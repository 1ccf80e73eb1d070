package com.ElteTec;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * Test helper: starts the game as Android does and plays it as a person would, with touches on
 * the 1280x720 screen.
 */
public class GameY
{
	public static GameActivityY fStart()
	{
		// The host's part: a device decodes the sound files, Robolectric is told their length.
		ShadowMediaPlayer.setMediaInfoProvider(pSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameActivityY lActivity = Robolectric.buildActivity(GameActivityY.class).setup().get();
		fIdle(100);
		return lActivity;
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
	
	public static Bitmap fScreen()
	{
		View lScreen = GameActivityY.SELF.getWindow().getDecorView();
		Bitmap lBitmap = Bitmap.createBitmap(lScreen.getWidth(), lScreen.getHeight(), Bitmap.Config.ARGB_8888);
		lScreen.draw(new Canvas(lBitmap));
		return lBitmap;
	}
	
	public static boolean fSoundPlayed(int pResource)
	{
		return shadowOf(AudioY.mSoundPool).wasResourcePlayed(pResource);
	}
}
