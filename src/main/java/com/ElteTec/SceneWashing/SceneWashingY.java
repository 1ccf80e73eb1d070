package com.ElteTec.SceneWashing;

import android.view.MotionEvent;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneWorkY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ToolY;
import com.ElteTec.carwash.ViewButtonScaleY;
import com.ElteTec.carwash.ViewSingleY;

/**
 * Washing scene. The vehicle drives in, the sprayer, brush and wisp wipe their dirt off it, and
 * the right button starts the autowashing, whose water sheet ends the scene.
 */
public class SceneWashingY extends SceneWorkY {
	
	/**
	 * Set by the vehicle when it stops in the middle. While it is false, touches and the tool
	 * buttons do nothing.
	 */
	public static boolean		IS_CAN_WORK	= false;
	
	public VehicleWashingY		mVehicleY;
	public ToolY				mToolY;
	
	public SceneWashingY(VehicleWashingY vVehicleY)
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		
		mVehicleY				= vVehicleY;
		mToolIsChosen			= false;
		SceneWashingY.IS_CAN_WORK= false;
		
		fCreateViews();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (mToolIsChosen && SceneWashingY.IS_CAN_WORK)
		{
			switch(event.getAction())
			{
				case MotionEvent.ACTION_DOWN:
					mToolY.fActionDown(event.getX(), event.getY(), null);
					break;
				case MotionEvent.ACTION_UP:
					mToolY.fActionUp(event.getX(), event.getY(), null);
					break;
				case MotionEvent.ACTION_MOVE:
					mToolY.fActionMove(event.getX(), event.getY(), null);
					break;
			}
		}
		return true;
	}

	private void fCreateViews()
	{
		ViewSingleY lBackY = new ViewSingleY("washing_back.png", false);
		fAddView(lBackY);
		lBackY.fSetXYCenter(SizeY.DISPLAY_WIDTH/2, SizeY.DISPLAY_HEIGHT/2);
		fAddView(mVehicleY);
		mAutowashing			= new AutowashingY();
		fAddView(mAutowashing);
		mAutowashing.fSetXCenter(fGetCenterX());
		mVehicleY.fSetAutowashing(mAutowashing);
		mToolY					= new ToolWashingY(mVehicleY);
		fAddView(mToolY);
		// The three tool buttons stand in a column on the left, under the garage button.
		fAddToolButton("washing_but_sprayer_down.png", ToolY.Tools.WASHING_SPRAYER, 0.18f);
		fAddToolButton("washing_but_brush_down.png", ToolY.Tools.WASHING_BRUSH, 0.42f);
		fAddToolButton("washing_but_wisp_down.png", ToolY.Tools.WASHING_WISP, 0.66f);
		ViewButtonScaleY lRightY = new ViewButtonScaleY("washing_but_right.png") {
			@Override
			public void fAction() {
				if (SceneWashingY.IS_CAN_WORK)
				{
					mToolY.fFreeTouch();
					mToolIsChosen					= false;
					mToolY.fCloseTool();
					mAutowashing.fSetAnimationIsMoving(true);
					mVehicleY.fMoveRight();
				}
			}
		};
		fAddView(lRightY);
		lRightY.fSetX(SizeY.DISPLAY_WIDTH - SizeY.DISPLAY_HEIGHT * 0.02f - lRightY.fGetWidth());
		lRightY.fSetYCenter(SizeY.DISPLAY_HEIGHT * 0.5f);
		ViewButtonScaleY lGarageY = new ViewButtonScaleY("but_garage.png") {
			@Override
			public void fAction() {
				// Leaving the scene: no washing sound may go on playing.
				if (AudioY.mMediaAutowashing != null && AudioY.mMediaAutowashing.isPlaying())
				{
					AudioY.mMediaAutowashing.pause();
				}
				mToolY.fFreeTouch();
				GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
				GameActivityY.SELF.fShowInterstitional();
			}
		};
		fAddView(lGarageY);
		lGarageY.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);
		mVehicleY.fOnStart();
	}
	
	private void fAddToolButton(String pName, final ToolY.Tools pTool, float pYCenter)
	{
		ViewButtonScaleY lButtonY = new ViewButtonScaleY(pName) {
			@Override
			public void fAction() {
				if (SceneWashingY.IS_CAN_WORK)
				{
					mToolY.fShowTool(pTool);
					mToolIsChosen					= true;
				}
			}
		};
		fAddView(lButtonY);
		lButtonY.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * pYCenter);
	}
	
	private AutowashingY		mAutowashing;
}
