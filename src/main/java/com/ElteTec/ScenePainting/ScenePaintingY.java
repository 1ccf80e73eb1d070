/*
 * Runs the painting stage. The vehicle sits over a background, three buttons open overlay pickers
 * for colour, sticker and disk, and a painting tool receives touch input. Two flags gate the work:
 * the static IS_CAN_WORK, which the constructor clears, and mToolIsChosen, which a picker sets
 * once a choice is made. The picker buttons, the back button and the touch forwarding act only
 * while IS_CAN_WORK is true. The back button clears both flags, releases and closes the tool, and
 * moves the vehicle right, while the garage button leaves for vehicle selection in any state.
 */
package com.ElteTec.ScenePainting;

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

public class ScenePaintingY extends SceneWorkY {
	
	/**
	 * Because the flag is static, it is shared by every instance; each constructor resets it so a
	 * value left by an earlier painting scene does not carry over.
	 */
	public static boolean		IS_CAN_WORK	= false;
	
	public VehicleWashingY		mVehicleY;
	public ToolY				mToolY;	
	
	public ScenePaintingY(VehicleWashingY vVehicleY)
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);
		
		mVehicleY				= vVehicleY;
		mToolIsChosen			= false;
		ScenePaintingY.IS_CAN_WORK= false;
		
		fCreateViews();
	}
	
	/**
	 * A touch reaches the tool only when both flags are true. Every event is consumed, and other
	 * actions such as ACTION_CANCEL are ignored.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				
				if (mToolIsChosen && ScenePaintingY.IS_CAN_WORK)
				{
					mToolY.fActionDown(event.getX(), event.getY(), null);
				}
				break;

			case MotionEvent.ACTION_UP:
				
				if (mToolIsChosen && ScenePaintingY.IS_CAN_WORK)
				{
					mToolY.fActionUp(event.getX(), event.getY(), null);
				}
				break;

			case MotionEvent.ACTION_MOVE:
				
				if (mToolIsChosen && ScenePaintingY.IS_CAN_WORK)
				{
					mToolY.fActionMove(event.getX(), event.getY(), null);
				}
				break;
		}
		
		return true;
	}

	private void fCreateViews()
	{
		ViewSingleY lBackY = new ViewSingleY("washing_back.png", false);
		fAddView(lBackY);
		lBackY.fSetXYCenter(SizeY.DISPLAY_WIDTH/2, SizeY.DISPLAY_HEIGHT/2);
		fAddView(mVehicleY);
		// The autodrying view is built from the vehicle and then given back to it through
		// fSetAutodryingY, so each holds the other.
		mAutodrying				= new AutodryingY(mVehicleY);
		fAddView(mAutodrying);
		mAutodrying.fSetXCenter(fGetCenterX());
		mVehicleY.fSetAutodryingY(mAutodrying);
		ViewButtonScaleY lBrushY = new ViewButtonScaleY("painting_but_brush.png") {
			@Override
			public void fAction() {
				if (ScenePaintingY.IS_CAN_WORK)
				{
					mChooseColorY.fSetVisible(true);
				}
			}
		};
		fAddView(lBrushY);
		lBrushY.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
		// The brush and disk buttons sit 190 scaled units left and right of the centred sticker
		// button, all on the top edge.
		lBrushY.fSetXCenter(SizeY.DISPLAY_WIDTH/2 - SizeY.fGetCurrentSize(190));
		ViewButtonScaleY lCurrentViewY = new ViewButtonScaleY("painting_but_sticker.png") {
			@Override
			public void fAction() {
				if (ScenePaintingY.IS_CAN_WORK)
				{
					mChooseStickerY.fSetVisible(true);
				}
			}
		};
		fAddView(lCurrentViewY);
		lCurrentViewY.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
		lCurrentViewY.fSetXCenter(SizeY.DISPLAY_WIDTH/2);
		lCurrentViewY = new ViewButtonScaleY("painting_but_disk.png") {
			@Override
			public void fAction() {
				if (ScenePaintingY.IS_CAN_WORK)
				{
					mChooseDiskY.fSetVisible(true);
				}
			}
		};
		fAddView(lCurrentViewY);
		lCurrentViewY.fSetY(SizeY.DISPLAY_HEIGHT * 0.0f);
		lCurrentViewY.fSetXCenter(SizeY.DISPLAY_WIDTH/2 + SizeY.fGetCurrentSize(190));
		mToolY			= new ToolPaintingY(this, mVehicleY);
		fAddView(mToolY);
		lCurrentViewY = new ViewButtonScaleY("but_back.png") {
			@Override
			public void fAction() {
				if (ScenePaintingY.IS_CAN_WORK)
				{
					// IS_CAN_WORK is cleared first, which makes a second tap a no-op and stops
					// touch forwarding. Only then is the tool released and closed and the vehicle
					// moved right.
					ScenePaintingY.IS_CAN_WORK		= false;
					mToolY.fFreeTouch();
					mToolIsChosen					= false;
					mToolY.fCloseTool();
					mVehicleY.fMoveRight();
				}
			}
		};
		fAddView(lCurrentViewY);
		lCurrentViewY.fSetY(SizeY.DISPLAY_HEIGHT * 0.02f);
		// This places the button against the right edge, with a margin of 2% of the display
		// height, and mirrors it horizontally.
		lCurrentViewY.fSetX(SizeY.DISPLAY_WIDTH - SizeY.DISPLAY_HEIGHT * 0.02f - lCurrentViewY.fGetWidth());
		lCurrentViewY.fSetMirrorScaleX(true);
		lCurrentViewY = new ViewButtonScaleY("but_garage.png") {
			@Override
			public void fAction() {
				// The autodrying sound is paused only if it exists and is playing. Unlike the back
				// button, this action is not gated by IS_CAN_WORK, and it releases the tool's
				// touch before switching scenes.
				if (AudioY.mMediaAutodrying != null && AudioY.mMediaAutodrying.isPlaying())
				{
					AudioY.mMediaAutodrying.pause();
				}
				mToolY.fFreeTouch();
				GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
				GameActivityY.SELF.fShowInterstitional();
			}
		};
		fAddView(lCurrentViewY);
		lCurrentViewY.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);
		// The pickers are added last, so when one is visible its full-screen backdrop lies above
		// every other view, including the back and garage buttons.
		mChooseColorY			= new ChooseColorY(this, mVehicleY);
		fAddView(mChooseColorY);	
		mChooseStickerY			= new ChooseStickerY(this, mVehicleY);
		fAddView(mChooseStickerY);	
		mChooseDiskY			= new ChooseDiskY(this, mVehicleY);
		fAddView(mChooseDiskY);
		// The vehicle is started only after all views, including the three pickers, have been
		// created.
		mVehicleY.fOnStart();
	}
	
	private ChooseColorY		mChooseColorY;
	private ChooseStickerY		mChooseStickerY;
    private ChooseDiskY			mChooseDiskY;
    private AutodryingY			mAutodrying;
}
