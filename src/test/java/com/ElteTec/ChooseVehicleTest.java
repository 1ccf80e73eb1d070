/*
 * Drives the vehicle chooser with touches on the 1280x720 screen. Each test opens the chooser from
 * the menu's PLAY, presses the arrows and lets the main looper run for set times so slides can
 * finish. It then checks the shown vehicle, the arrows, the views on the board, the sounds and the
 * next scene. SceneChooseVehicleY.mCurrentItem is read through the class, so it also shows what
 * the chooser remembers between visits.
 */
package com.ElteTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.SceneChooseVehicle.VehicleChooseY;
import com.ElteTec.SceneChooseVehicle.VehiclesBoardY;
import com.ElteTec.SceneMenu.SceneMenuY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChooseVehicleTest
{
	private SceneChooseVehicleY mSceneY;
	
	@Before
	public void fOpen()
	{
		GameY.fStart();
		GameY.fTap(640, 338);
		// Read after the tap, because fScene returns whatever scene is first in the activity's
		// layout at that moment.
		mSceneY = (SceneChooseVehicleY) GameY.fScene();
	}
	
	private static void fRight()
	{
		GameY.fTap(1158, 331);
	}
	
	private static void fLeft()
	{
		GameY.fTap(122, 331);
	}
	
	/**
	 * Vehicle n is shown when the remembered index is n and the pixel at (400, 200) matches the
	 * centre of v_back_n.png within fAssertColor's tolerance. The left arrow must be hidden only
	 * on vehicle 0 and the right arrow only on vehicle 9.
	 */
	private void fAssertShows(int pVehicle)
	{
		assertEquals(pVehicle, SceneChooseVehicleY.mCurrentItem);
		GameY.fAssertColor("vehicle " + pVehicle, GameY.fAssetColor("v_back_" + pVehicle + ".png"), GameY.fPixel(400, 200));
		assertEquals(pVehicle != 0, mSceneY.mLeftButtonY.getVisibility() == View.VISIBLE);
		assertEquals(pVehicle != 9, mSceneY.mRightButtonY.getVisibility() == View.VISIBLE);
	}
	
	/**
	 * The vehicles on the board, all below the arrows.
	 */
	private int fVehiclesOnBoard()
	{
		// Counts the VehicleChooseY children; each must have a lower child index than the left
		// arrow, so it is drawn beneath the arrows.
		int lCount = 0;
		for (int i = 0; i < mSceneY.getChildCount(); i++)
			if (mSceneY.getChildAt(i) instanceof VehicleChooseY)
			{
				lCount++;
				assertTrue(i < mSceneY.indexOfChild(mSceneY.mLeftButtonY));
			}
		return lCount;
	}
	
	@Test
	public void fBrowse()
	{
		fAssertShows(0);
		// At the first vehicle the board holds that vehicle and one neighbour; in the middle of
		// the list it holds three.
		assertEquals(2, fVehiclesOnBoard());
		
		fRight();
		// The wheels already turn within the 100 ms of the arrow's tap and keep turning during the
		// slide.
		float lTurns = GameY.fWheelTurns();
		assertTrue(lTurns > 0);
		GameY.fIdle(2000);
		assertTrue(GameY.fWheelTurns() > lTurns);
		lTurns = GameY.fWheelTurns();
		GameY.fIdle(500);
		
		// After 2 s the slide is over: 500 ms more leaves the summed rotation exactly unchanged.
		assertEquals(lTurns, GameY.fWheelTurns(), 0f);
		fAssertShows(1);
		assertEquals(3, fVehiclesOnBoard());
	}
	
	@Test
	public void fChoose()
	{
		fRight();
		GameY.fIdle(2000);
		
		GameY.fTap(640, 300);
		
		// Choosing vehicle 1 beeps, opens washing and sets NUM_CAR to that index.
		assertTrue(GameY.fSoundPlayed(R.raw.beep));
		assertTrue(GameY.fScene() instanceof SceneWashingY);
		assertEquals(1, VehicleWashingY.NUM_CAR);
	}
	
	@Test
	public void fTapWhileSlidingDoesNothing()
	{
		fRight();
		// Only the arrow tap's 100 ms have passed, so the slide is still running and this tap on
		// the vehicle is ignored.
		GameY.fTap(640, 300);
		
		assertFalse(GameY.fSoundPlayed(R.raw.beep));
		assertTrue(GameY.fScene() instanceof SceneChooseVehicleY);
	}
	
	@Test
	public void fSecondPressIsIgnoredAndOtherWayTurnsRound()
	{
		fRight();
		// A second press during a slide does not move on, so the index stays 1.
		fRight();
		assertEquals(1, SceneChooseVehicleY.mCurrentItem);
		GameY.fIdle(2000);
		fAssertShows(1);
		
		fRight();
		// Pressing left during a rightward slide turns it back, so it ends on vehicle 1 again with
		// three vehicles loaded.
		fLeft();
		GameY.fIdle(2000);
		fAssertShows(1);
		assertEquals(3, fVehiclesOnBoard());
	}
	
	@Test
	public void fPressInTheFrameAfterAMoveEndsLoadsTheNextVehicle()
	{
		VehiclesBoardY lBoardY = null;
		for (int i = 0; i < mSceneY.getChildCount(); i++)
			if (mSceneY.getChildAt(i) instanceof VehiclesBoardY)
				lBoardY = (VehiclesBoardY) mSceneY.getChildAt(i);
		// The right arrow is held down while 16 ms frames pass until the board stands exactly at
		// 0.9 × 1280 + 640 = 1792, the frame where the first slide ends. Releasing at that frame
		// must still start the slide to vehicle 2.
		fRight();
		GameY.fTouch(MotionEvent.ACTION_DOWN, 1158, 331);
		while (lBoardY.fGetX() != 0.9f * 1280 + 640)
			GameY.fIdle(16);
		GameY.fTouch(MotionEvent.ACTION_UP, 1158, 331);
		
		// 600 ms into the second slide a third vehicle has been added, and 1 s later vehicle 2
		// shows.
		GameY.fIdle(600);
		assertEquals(3, fVehiclesOnBoard());
		GameY.fIdle(1000);
		fAssertShows(2);
	}
	
	@Test
	public void fEndsOfTheList()
	{
		// Nine presses, each given 2 s to finish, walk from vehicle 0 to vehicle 9, where the
		// board holds only two vehicles.
		for (int i = 1; i <= 9; i++)
		{
			fRight();
			GameY.fIdle(2000);
		}
		fAssertShows(9);
		assertEquals(2, fVehiclesOnBoard());
	}
	
	@Test
	public void fComingBackShowsTheLastChosenAndPlayStartsAgain()
	{
		fRight();
		GameY.fIdle(2000);
		GameY.fTap(640, 300);
		// The tap at (124, 59) leaves washing for the chooser, which comes back on vehicle 1. The
		// tap at (104, 59) then opens the menu, and PLAY from there starts again at vehicle 0.
		GameY.fTap(124, 59);
		mSceneY = (SceneChooseVehicleY) GameY.fScene();
		fAssertShows(1);
		
		GameY.fTap(104, 59);
		assertTrue(GameY.fScene() instanceof SceneMenuY);
		GameY.fTap(640, 338);
		mSceneY = (SceneChooseVehicleY) GameY.fScene();
		fAssertShows(0);
	}
}
