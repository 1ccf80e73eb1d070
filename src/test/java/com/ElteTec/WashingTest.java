/*
 * Plays the washing scene. Each of the three tools wipes only its own dirt, nothing works before
 * the vehicle has stopped, the shower drives the vehicle on clean, and leaving stops the shower's
 * sound. fClean reads the three dirt points and the tyre as a four-letter string, so each test's
 * outcome is a single assertion.
 */
package com.ElteTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.ScenePainting.ScenePaintingY;
import com.ElteTec.SceneWashing.SceneWashingY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WashingTest
{
	/**
	 * Points on the stopped vehicle where only the sprayer's, the brush's or the wisp's dirt lies,
	 * and one on its near left tyre.
	 */
	private final static int[][] DIRT_POINTS = { { 380, 380 }, { 640, 380 }, { 900, 380 } };
	private final static int TYRE_X = 302, TYRE_Y = 535;
	
	/**
	 * A 120 px horizontal stroke centred on the point.
	 */
	private static void fWipe(int pX, int pY)
	{
		GameY.fDrag(pX - 60, pY, pX + 60, pY);
	}
	
	/**
	 * Which of the dirt points and the tyre show the clean vehicle.
	 */
	private static String fClean()
	{
		String lClean = "";
		for (int[] iPoint : DIRT_POINTS)
			lClean += GameY.fPixel(iPoint[0], iPoint[1]) == GameY.fAssetColor("v_back_0.png") ? "C" : "d";
		// One letter per point, then one for the tyre: C for an exact match with the clean colour,
		// d otherwise. So "dCdC" means the middle point and the tyre are clean.
		return lClean + (GameY.fPixel(TYRE_X, TYRE_Y) == GameY.fAssetColor("vehicle_tire.png") ? "C" : "d");
	}
	
	@Test
	public void fScrub()
	{
		GameY.fToWashing();
		assertEquals("dddd", fClean());
		
		// The tool at (89, 377) plays the washing brush's sound while the finger is down; it
		// cleans the middle point and the tyre.
		GameY.fTap(89, 377);
		GameY.fStrokeWithSound(AudioY.mMediaWashingBrush, 580, 380, 700, 380);
		fWipe(TYRE_X, TYRE_Y);
		
		assertEquals("dCdC", fClean());
	}
	
	@Test
	public void fEachToolWipesItsOwnDirt()
	{
		GameY.fToWashing();
		
		// The tool at (89, 204) cleans only the left point and not the tyre; the tool at (89, 550)
		// then adds the right point.
		GameY.fTap(89, 204);
		for (int[] iPoint : DIRT_POINTS)
			fWipe(iPoint[0], iPoint[1]);
		fWipe(TYRE_X, TYRE_Y);
		assertEquals("Cddd", fClean());
		
		GameY.fTap(89, 550);
		for (int[] iPoint : DIRT_POINTS)
			fWipe(iPoint[0], iPoint[1]);
		fWipe(TYRE_X, TYRE_Y);
		assertEquals("CdCd", fClean());
	}
	
	@Test
	public void fNothingWorksBeforeArrivalNorWithoutTool()
	{
		// Without fToWashing's 3 s wait, picking the brush and pressing WASH both come while the
		// vehicle is still driving in, and both are lost. After it stops, strokes made with no
		// tool clean nothing and no shower sound plays.
		GameY.fStart();
		GameY.fTap(640, 338);
		GameY.fTap(640, 300);
		GameY.fTap(89, 377);
		GameY.fTap(1191, 360);
		GameY.fIdle(3000);
		
		fWipe(640, 380);
		fWipe(TYRE_X, TYRE_Y);
		assertEquals("dddd", fClean());
		assertFalse(AudioY.mMediaAutowashing.isPlaying());
	}
	
	@Test
	public void fShowerDrivesOnClean()
	{
		GameY.fToWashing();
		VehicleWashingY lVehicleY = ((SceneWashingY) GameY.fScene()).mVehicleY;
		
		// The shower sound starts on WASH, and the scene is still washing after 3 s.
		GameY.fTap(1191, 360);
		assertTrue(AudioY.mMediaAutowashing.isPlaying());
		GameY.fIdle(3000);
		assertTrue(GameY.fScene() instanceof SceneWashingY);
		
		// By 8 s the scene is painting, with the same vehicle object and the shower sound stopped.
		// Twelve seconds later all four points read clean.
		GameY.fIdle(5000);
		assertTrue(GameY.fScene() instanceof ScenePaintingY);
		assertSame(lVehicleY, ((ScenePaintingY) GameY.fScene()).mVehicleY);
		assertFalse(AudioY.mMediaAutowashing.isPlaying());
		GameY.fIdle(12000);
		assertEquals("CCCC", fClean());
	}
	
	@Test
	public void fGarageLeavesNoWashingSound()
	{
		GameY.fToWashing();
		// Pressing the garage button during the shower opens the chooser with one interstitial and
		// stops the shower's sound.
		int[] lInterstitials = GameY.fCountInterstitials();
		GameY.fTap(1191, 360);
		
		GameY.fTap(124, 59);
		
		assertTrue(GameY.fScene() instanceof SceneChooseVehicleY);
		assertEquals(1, lInterstitials[0]);
		assertFalse(AudioY.mMediaAutowashing.isPlaying());
	}
}
