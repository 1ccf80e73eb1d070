/*
 * Plays the painting scene: the drier's run before any tool works, the colour, sticker and disk
 * boards, closing a board without a choice, and driving the painted vehicle on to the finish. Each
 * board opens from a button at y 55 and is a five-column grid picked with fPick. Most checks
 * compare screen pixels with the centre colours of assets.
 */
package com.ElteTec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.SceneFinish.SceneFinishY;
import com.ElteTec.ScenePainting.ScenePaintingY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaintingTest
{
	/**
	 * Item n sits in column n % 5 and row n / 5 of 256 × 216 cells. So item 5 is tapped at (128,
	 * 468) and item 4 at (1152, 252).
	 */
	private static void fPick(int pItem)
	{
		GameY.fTap(128 + 256 * (pItem % 5), 252 + 216 * (pItem / 5));
	}
	
	/**
	 * Opens the colour board, picks a colour and drags across the middle of the body.
	 */
	private static void fPaint(int pColor)
	{
		GameY.fTap(450, 55);
		fPick(pColor);
		GameY.fDrag(560, 380, 720, 380);
	}
	
	private static int fColor(String pName)
	{
		return GameY.fAssetColor(pName);
	}
	
	/**
	 * The boards' backdrop darkens the scene while one is open.
	 */
	private static boolean fBoardIsOpen()
	{
		return GameY.fPixel(1000, 620) != fColor("washing_back.png");
	}
	
	@Test
	public void fDrying()
	{
		// Ten seconds after WASH the vehicle is in the painting scene with the drier still over
		// it.
		GameY.fToWashing();
		GameY.fTap(1191, 360);
		GameY.fIdle(10000);
		
		assertTrue(GameY.fScene() instanceof ScenePaintingY);
		assertTrue(AudioY.mMediaAutodrying.isPlaying());
		GameY.fAssertColor("the drier", GameY.fAssetColor("autodrying.png"), GameY.fPixel(200, 130));
		// While the drier runs, the three board buttons and the drive-on button do nothing.
		for (int[] iButton : new int[][] { { 450, 55 }, { 640, 55 }, { 830, 55 }, { 1206, 74 } })
			GameY.fTap(iButton[0], iButton[1]);
		assertFalse(fBoardIsOpen());
		
		// Eight seconds later the drier is gone: work is allowed, its sound has stopped and the
		// backdrop shows where it was.
		GameY.fIdle(8000);
		assertTrue(ScenePaintingY.IS_CAN_WORK);
		assertFalse(AudioY.mMediaAutodrying.isPlaying());
		assertEquals(fColor("washing_back.png"), GameY.fPixel(200, 130));
		assertTrue(GameY.fScene() instanceof ScenePaintingY);
	}
	
	@Test
	public void fPainting()
	{
		GameY.fToPainting();
		int lBlue = fColor("painting_color_5.png");
		
		GameY.fTap(450, 55);
		assertTrue(fBoardIsOpen());
		fPick(5);
		assertFalse(fBoardIsOpen());
		// The vertical stroke crosses the body with the brush sound on only while the finger is
		// down. Paint lands on the body but not on the window above or below the body's lower
		// edge.
		GameY.fStrokeWithSound(AudioY.mMediaPaintingBrush, 800, 150, 800, 520);
		
		assertEquals(lBlue, GameY.fPixel(800, 380));
		assertNotEquals("under the window", lBlue, GameY.fPixel(800, 200));
		assertNotEquals("outside the body", lBlue, GameY.fPixel(800, 500));
		// A second colour paints over the first.
		fPaint(0);
		assertEquals(fColor("painting_color_0.png"), GameY.fPixel(640, 380));
	}
	
	@Test
	public void fSticker()
	{
		GameY.fToPainting();
		
		GameY.fTap(640, 55);
		fPick(3);
		GameY.fTap(500, 380);
		
		// The sticker tool's image stays where the finger lifted, over the sticker it put.
		((ScenePaintingY) GameY.fScene()).mToolY.fSetVisible(false);
		assertEquals(fColor("painting_sticker_3.png"), GameY.fPixel(500, 380));
	}
	
	@Test
	public void fDisks()
	{
		GameY.fToPainting();
		
		GameY.fTap(830, 55);
		fPick(4);
		
		// Picking a disk plays its sound and changes both visible wheels, at x 372 and x 633.
		assertTrue(GameY.fSoundPlayed(R.raw.painting_disk));
		assertEquals(fColor("vehicle_disk_4.png"), GameY.fPixel(372, 535));
		assertEquals(fColor("vehicle_disk_4.png"), GameY.fPixel(633, 535));
	}
	
	@Test
	public void fCloseChangesNothing()
	{
		GameY.fToPainting();
		// Each board is opened and then closed by the tap at (640, 72), and a stroke is made with
		// no tool; the screen must match the earlier one pixel for pixel.
		Bitmap lBefore = GameY.fScreen();
		
		for (int iButtonX : new int[] { 450, 640, 830 })
		{
			GameY.fTap(iButtonX, 55);
			assertTrue(fBoardIsOpen());
			GameY.fTap(640, 72);
		}
		GameY.fDrag(560, 380, 720, 380);
		
		assertTrue(lBefore.sameAs(GameY.fScreen()));
	}
	
	@Test
	public void fDriveOnToTheFinish()
	{
		GameY.fToPainting();
		// The same vehicle object is carried to the finish, so colour 5 and disk 4 show there 6.1
		// s after driving on.
		VehicleWashingY lVehicleY = ((ScenePaintingY) GameY.fScene()).mVehicleY;
		fPaint(5);
		GameY.fTap(830, 55);
		fPick(4);
		
		GameY.fTap(1206, 74);
		GameY.fIdle(6100);
		
		assertSame(lVehicleY, ((SceneFinishY) GameY.fScene()).mVehicleY);
		assertEquals(fColor("painting_color_5.png"), GameY.fPixel(640, 380));
		assertEquals(fColor("vehicle_disk_4.png"), GameY.fPixel(372, 535));
	}
	
	@Test
	public void fGarageLeavesNoDrierSound()
	{
		GameY.fToWashing();
		GameY.fTap(1191, 360);
		GameY.fIdle(10000);
		// Counting starts once the drier has begun, so only the garage tap's interstitial is
		// counted. Leaving must also stop the drier's sound.
		int[] lInterstitials = GameY.fCountInterstitials();
		
		GameY.fTap(124, 59);
		
		assertTrue(GameY.fScene() instanceof SceneChooseVehicleY);
		assertEquals(1, lInterstitials[0]);
		assertFalse(AudioY.mMediaAutodrying.isPlaying());
	}
}
