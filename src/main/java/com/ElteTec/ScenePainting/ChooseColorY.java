/*
 * Provides the paint colour picker overlay for the painting scene: a hidden group holding a
 * stretched backdrop, a close button and ten colour swatches. Picking a swatch sets the vehicle
 * colour, hides the picker, shows the painting brush tool and sets the scene's mToolIsChosen flag.
 * The scene checks that flag before it forwards touches to the tool. The picker starts invisible,
 * and the scene's brush button opens it.
 */
package com.ElteTec.ScenePainting;

import android.graphics.Color;
import android.view.MotionEvent;

import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AssetManagerY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.ViewGroupSingleY;
import com.ElteTec.carwash.ViewSingleY;

public class ChooseColorY extends ViewGroupSingleY {
	public ChooseColorY(ScenePaintingY iScenePaintingY, VehicleWashingY vVehicleY)
	{
		super();
		
		// The swatch callbacks use this reference later, when clicked, to reach the scene's tool
		// and its flag.
		mScenePaintingY			= iScenePaintingY;
		
		fCreateViews(vVehicleY);
	
		fSetVisible(false);
	}
	
	private void fCreateViews(final VehicleWashingY vVehicleY)
	{
		// Full-screen backdrop that swallows touches while the board is open
		ViewSingleY lBackY = new ViewSingleY("painting_board_back.png", false) {
			// Always returning true stops touches from reaching the scene's tool or buttons
			// underneath while the board is visible.
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				
				return true;
			}
		};
		// With the pivot at the top-left corner, the scaling stretches the image from the origin
		// to cover exactly DISPLAY_WIDTH by DISPLAY_HEIGHT. The float cast avoids integer
		// division; for example, a 1000 px wide image on a 2000 px wide display gets scaleX 2.0.
		lBackY.setPivotX(0);
		lBackY.setPivotY(0);
		lBackY.setScaleX((float)SizeY.DISPLAY_WIDTH/lBackY.fGetWidth());
		lBackY.setScaleY((float)SizeY.DISPLAY_HEIGHT/lBackY.fGetHeight());
		fAddView(lBackY);
		
		ChooseItemY lCloseBoard = new ChooseItemY("painting_close_board.png") {
			
			@Override
			public void fAction() {
				ChooseColorY.this.fSetVisible(false);
			}
		};
		lCloseBoard.fSetXYCenter(SizeY.DISPLAY_WIDTH*0.5f, SizeY.DISPLAY_HEIGHT*0.1f);
		fAddView(lCloseBoard);
		
		fAddViewItems(vVehicleY);
	}
	
	private void fAddViewItems(final VehicleWashingY vVehicleY)
	{
		// The array index matches the swatch image number, so swatch num always applies
		// lArrColors[num]. It holds exactly the ten colours that the 2×5 loop reads.
		final int[] lArrColors = new int[]{Color.rgb(240, 20, 20), Color.rgb(147, 232, 0), Color.rgb(255, 148, 230), Color.rgb(255, 30, 138), Color.rgb(255, 255, 255), Color.rgb(0, 162, 255), Color.rgb(255, 219, 0), Color.rgb(177, 217, 248), Color.rgb(255, 62, 0), Color.rgb(197, 107, 255)};
		
		float lCurrentX = SizeY.DISPLAY_WIDTH*0.1f;
		float lCurrentY = SizeY.DISPLAY_HEIGHT*0.35f;
		
		final float lStepX = SizeY.DISPLAY_WIDTH*0.2f;
		final float lStepY = SizeY.DISPLAY_HEIGHT*0.3f;
		
		// Two rows of five color swatches
		for (int t = 0; t < 2; ++t)
		{
			for (int y = 0; y < 5; ++y)
			{
				// num runs from 0 to 9 in row-major order; for example, row t=1, column y=2 gives
				// 7.
				final int num = t*5 + y;
				ChooseItemY lItemY = new ChooseItemY("painting_color_" + AssetManagerY.fGetNumPng(num)) {
					
					@Override
					public void fAction() {
						vVehicleY.fSetColor(lArrColors[num]);
						ChooseColorY.this.fSetVisible(false);
						mScenePaintingY.mToolY.fShowTool(ToolY.Tools.PAINTING_BRUSH);
						mScenePaintingY.mToolIsChosen		= true;
					}
				};
				lItemY.fSetXYCenter(lCurrentX, lCurrentY);
				fAddView(lItemY);
				lCurrentX += lStepX;
			}
			// After five steps of 20% of the width, subtracting five steps returns X to 10%.
			// Columns therefore sit at 10, 30, 50, 70 and 90% of the width, and rows at 35% and
			// 65% of the height.
			lCurrentX -= lStepX*5;
			lCurrentY += lStepY;
		}
	}
	
	private ScenePaintingY		mScenePaintingY;
}
