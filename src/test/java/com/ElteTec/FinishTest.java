/*
 * Checks the finish scene in two ways: the full path through washing and painting into it, and, on
 * a bare scene, how its scrolling scenery moves and wraps. Waits are run on the main looper
 * through GameY.fIdle, so each wait marks a fixed point in the drive-in.
 */
package com.ElteTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.SceneFinish.MovingViewY;
import com.ElteTec.SceneFinish.SceneFinishY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinishTest
{
	@Test
	public void fFinish()
	{
		// After driving on from painting, the test stops 2.1 s in, before the body has reached
		// (1000, 380). Each backdrop layer is checked at a point where only that layer shows.
		GameY.fToPainting();
		GameY.fTap(1206, 74);
		GameY.fIdle(2100);
		
		SceneFinishY lSceneY = (SceneFinishY) GameY.fScene();
		VehicleWashingY lVehicleY = lSceneY.mVehicleY;
		GameY.fAssertColor("sky", GameY.fAssetColor("finish_sky.png"), GameY.fPixel(1000, 5));
		GameY.fAssertColor("upper grass", GameY.fAssetColor("finish_grass_up.png"), GameY.fPixel(1200, 480));
		GameY.fAssertColor("road", GameY.fAssetColor("finish_road.png"), GameY.fPixel(1200, 600));
		GameY.fAssertColor("lower grass", GameY.fAssetColor("finish_grass_down.png"), GameY.fPixel(1200, 700));
		assertNotEquals(GameY.fAssetColor("v_back_0.png"), GameY.fPixel(1000, 380));
		
		// 2.5 s more brings the body to that point, and the summed wheel rotation still changes
		// over the following second.
		GameY.fIdle(2500);
		float lTurns = GameY.fWheelTurns();
		GameY.fIdle(1000);
		assertEquals(GameY.fAssetColor("v_back_0.png"), GameY.fPixel(1000, 380));
		assertNotEquals("wheels still turn", lTurns, GameY.fWheelTurns(), 0f);
		
		// A tap in the middle beeps, and the tap at (124, 59) then opens the chooser, asking once
		// for an interstitial.
		GameY.fTap(640, 300);
		assertTrue(GameY.fSoundPlayed(R.raw.beep));
		
		int[] lInterstitials = GameY.fCountInterstitials();
		GameY.fTap(124, 59);
		assertTrue(GameY.fScene() instanceof SceneChooseVehicleY);
		assertEquals(1, lInterstitials[0]);
		
		// Choosing again gives a new vehicle object that is dirty again: its middle pixel is not
		// the clean body colour.
		GameY.fTap(640, 300);
		GameY.fIdle(3000);
		assertNotSame(lVehicleY, ((SceneWashingY) GameY.fScene()).mVehicleY);
		assertNotEquals("a dirty vehicle", GameY.fAssetColor("v_back_0.png"), GameY.fPixel(640, 380));
	}
	
	@Test
	public void fSceneryScrollsAndWraps()
	{
		// fStart supplies the activity that every view is built on; the scene itself is made apart
		// from the game and updated by hand.
		GameY.fStart();
		SceneY lSceneY = new SceneY(1280, 720);
		lSceneY.fAddView(new MovingViewY("finish_sky.png", 2, -1, 100));
		lSceneY.fAddView(new MovingViewY("finish_tree.png", 2, 2304, 100));
		
		// After one second at 100 px/s, children 1 and 2 move like the sky (0 → −100, 1280 → 1180)
		// and child 5 like the trees (2304 → 2204).
		lSceneY.fUpdate(1f);
		assertEquals(-100f, lSceneY.getChildAt(1).getX(), 0.01f);
		assertEquals(1180f, lSceneY.getChildAt(2).getX(), 0.01f);
		assertEquals(2204f, lSceneY.getChildAt(5).getX(), 0.01f);
		
		// Thirteen seconds in all is 1300 px of travel. 1280 − 1300 = −20 and 2304 − 1300 = 1004,
		// while 1260 and 3308 are −1300 moved on by 2 × 1280 and by 2 × 2304.
		lSceneY.fUpdate(12f);
		assertEquals(1260f, lSceneY.getChildAt(1).getX(), 0.01f);
		assertEquals(-20f, lSceneY.getChildAt(2).getX(), 0.01f);
		assertEquals(3308f, lSceneY.getChildAt(4).getX(), 0.01f);
		assertEquals(1004f, lSceneY.getChildAt(5).getX(), 0.01f);
	}
}
