/*
 * Lays out the same hidden full-screen board as the disk board, but with ten sticker buttons. A
 * pick stores the sticker number on the vehicle, hides the board, shows the sticker tool through
 * the scene's ToolY and sets the scene's mToolIsChosen. The scene is stored before the buttons are
 * built, because their actions read it when tapped.
 */
package com.ElteTec.ScenePainting;

import android.view.MotionEvent;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.ViewGroupSingleY;
import com.ElteTec.carwash.ViewSingleY;

/**
 * Sticker board, like ChooseColorY: a pick shows the sticker tool, which puts that sticker where
 * the finger lifts.
 */
public class ChooseStickerY extends ViewGroupSingleY {
	public ChooseStickerY(ScenePaintingY iScenePaintingY, VehicleWashingY vVehicleY)
	{
		super();
		
		mScenePaintingY			= iScenePaintingY;
		
		fCreateViews(vVehicleY);
	
		fSetVisible(false);
	}
	
	private void fCreateViews(final VehicleWashingY vVehicleY)
	{
		// Takes every touch, so a tap beside a sticker does not fall through to the scene behind.
		ViewSingleY lBackY = new ViewSingleY("painting_board_back.png", false) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				
				return true;
			}
		};
		lBackY.setPivotX(0);
		lBackY.setPivotY(0);
		lBackY.setScaleX((float)SizeY.DISPLAY_WIDTH/lBackY.fGetWidth());
		lBackY.setScaleY((float)SizeY.DISPLAY_HEIGHT/lBackY.fGetHeight());
		fAddView(lBackY);
		
		ChooseItemY lCloseBoard = new ChooseItemY("painting_close_board.png") {
			
			@Override
			public void fAction() {
				ChooseStickerY.this.fSetVisible(false);
			}
		};
		lCloseBoard.fSetXYCenter(SizeY.DISPLAY_WIDTH*0.5f, SizeY.DISPLAY_HEIGHT*0.1f);
		fAddView(lCloseBoard);
		
		// Two rows of five stickers, numbered as the painting_stick_board_N images.
		for (int t = 0; t < 2; ++t)
		{
			for (int y = 0; y < 5; ++y)
			{
				final int num = t*5 + y;
				// The same num that picks this board image is passed to fSetSticker.
				ChooseItemY lItemY = new ChooseItemY("painting_stick_board_" + AssetManagerY.fGetNumPng(num)) {
					
					@Override
					public void fAction() {
						vVehicleY.fSetSticker(num);
						ChooseStickerY.this.fSetVisible(false);
						// fShowTool also sets the tool on the vehicle; mToolIsChosen is set only
						// after the tool is shown.
						mScenePaintingY.mToolY.fShowTool(ToolY.Tools.PAINTING_STICKER);
						mScenePaintingY.mToolIsChosen		= true;
					}
				};
				lItemY.fSetXYCenter(SizeY.DISPLAY_WIDTH*(0.1f + 0.2f*y), SizeY.DISPLAY_HEIGHT*(0.35f + 0.3f*t));
				fAddView(lItemY);
			}
		}
	}
	
	/**
	 * Set in the constructor before fCreateViews, and read only inside the sticker actions.
	 */
	private ScenePaintingY		mScenePaintingY;
}
