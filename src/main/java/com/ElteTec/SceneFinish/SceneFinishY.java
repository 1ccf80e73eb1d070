/*
 * Builds the finishing scene, which layers scenery around the washed vehicle and offers a garage
 * button that returns to vehicle selection. Views are drawn in the order they are added, so the
 * fAddView calls set the stacking: sky, tree, upper grass, road, vehicle, lantern, lower grass,
 * then the button. The vehicle passed in is placed in this scene's view tree, and it is started
 * only after every layer exists.
 */
package com.ElteTec.SceneFinish;

import android.view.MotionEvent;

import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.VehicleWashing.VehicleWashingY;
import com.ElteTec.carwash.AudioY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewButtonScaleY;

public class SceneFinishY extends SceneY {

	public VehicleWashingY		mVehicleY;

	public SceneFinishY(VehicleWashingY vVehicleY)
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

		mVehicleY		= vVehicleY;

		fCreateViews();
	}

	/**
	 * A touch-down anywhere plays a beep. Returning true consumes every touch event, including
	 * moves and ups that do nothing here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				AudioY.fPlayEffect(AudioY.AU_BEEP);
				break;
		}

		return true;
	}

	private void fCreateViews()
	{
		MovingViewY lSkyY = new MovingViewY("finish_sky.png", 2, -1, SizeY.DISPLAY_WIDTH/24);
		fAddView(lSkyY);
		lSkyY.fSetY(0);
		MovingViewY lTreeY = new MovingViewY("finish_tree.png", 2, SizeY.DISPLAY_WIDTH*1.8f, SizeY.DISPLAY_WIDTH/2);
		fAddView(lTreeY);
		lTreeY.fSetY(0);
		MovingViewY lGrassUpY = new MovingViewY("finish_grass_up.png", 2, -1, SizeY.DISPLAY_WIDTH/2);
		fAddView(lGrassUpY);
		lGrassUpY.fSetY(SizeY.DISPLAY_HEIGHT*0.57f);
		MovingViewY lRoadY = new MovingViewY("finish_road.png", 2, -1, SizeY.DISPLAY_WIDTH/2);
		fAddView(lRoadY);
		lRoadY.fSetY(SizeY.DISPLAY_HEIGHT*0.77f);
		// The vehicle is added after the road and before the lantern and lower grass, so those two
		// layers draw over it.
		fAddView(mVehicleY);
		mVehicleY.fSetHardWare();
		MovingViewY lLanternY = new MovingViewY("finish_lantern.png", 2, SizeY.DISPLAY_WIDTH*1.1f, SizeY.DISPLAY_WIDTH/2);
		fAddView(lLanternY);
		lLanternY.fSetY(SizeY.DISPLAY_HEIGHT*0.1f);
		MovingViewY lGrassDownY = new MovingViewY("finish_grass_down.png", 2, -1, SizeY.DISPLAY_WIDTH/2);
		fAddView(lGrassDownY);
		lGrassDownY.fSetY(SizeY.DISPLAY_HEIGHT*0.84f);
		ViewButtonScaleY lBackButton = new ViewButtonScaleY("but_garage.png") {
			@Override
			public void fAction() {
				// The scene switch comes first and the interstitial request second, so the ad
				// appears over the vehicle selection screen.
				GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
				GameActivityY.SELF.fShowInterstitional();
			}
		};
		fAddView(lBackButton);
		lBackButton.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);
		// fOnStart runs last, after fSetHardWare and after all layers and the button are in place.
		mVehicleY.fOnStart();
	}
}
