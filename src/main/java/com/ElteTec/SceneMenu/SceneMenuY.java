/*
 * Builds the main menu scene: a centred backdrop with play, rate, site and exit buttons, each
 * acting through the shared activity GameActivityY.SELF. Building the menu also creates the
 * activity's ad SDK object, but only when the activity has none yet. The play button resets the
 * vehicle selection index before moving on, so each new game starts from the first vehicle.
 */
package com.ElteTec.SceneMenu;

import android.content.Intent;
import android.net.Uri;

import com.ElteTec.SceneChooseVehicle.SceneChooseVehicleY;
import com.ElteTec.Scenes.SceneManagerY;
import com.ElteTec.carwash.GameActivityY;
import com.ElteTec.carwash.SceneY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewButtonScaleY;
import com.ElteTec.carwash.ViewSingleY;
import com.yovostudio.plugin.YovoSDK;

public class SceneMenuY extends SceneY {

	public SceneMenuY()
	{
		super(SizeY.DISPLAY_WIDTH, SizeY.DISPLAY_HEIGHT);

		fCreateViews();

        // The null check means the SDK object is created once per activity, and later visits to
        // the menu reuse the instance stored in mYovoSDK.
        if (GameActivityY.SELF.mYovoSDK == null) {
            String[] iBanners = {"YOUR_ADMOB_BANNER_ID_1", "YOUR_ADMOB_BANNER_ID_2", "YOUR_ADMOB_BANNER_ID_3"};
            String[] iInstitionals = {"YOUR_ADMOB_INTERSTITIAL_ID_1", "YOUR_ADMOB_INTERSTITIAL_ID_2", "YOUR_ADMOB_INTERSTITIAL_ID_3"};
            GameActivityY.SELF.mYovoSDK = new YovoSDK(GameActivityY.SELF, iInstitionals, 35, iBanners, 1);
        }
	}

	private void fCreateViews()
	{
		ViewSingleY lBackY = new ViewSingleY("menu_back.png", false);
		fAddView(lBackY);
		lBackY.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT / 2);
		ViewButtonScaleY lPlayButton = new ViewButtonScaleY("menu_but_play.png") {
			@Override
			public void fAction() {
				// The static index is reset to 0 so the vehicle chooser opens on its first item
				// every time Play is pressed. An interstitial is requested before the switch to
				// vehicle selection.
				SceneChooseVehicleY.mCurrentItem = 0;
                GameActivityY.SELF.fShowInterstitional();
				GameActivityY.fGetSceneManagerY().fSetScreen(SceneManagerY.Scenes.CHOOSE_VEHICLE, null);
			}
		};
		fAddView(lPlayButton);
		lPlayButton.fSetXYCenter(SizeY.DISPLAY_WIDTH / 2, SizeY.DISPLAY_HEIGHT * 0.47f);
		ViewButtonScaleY lRateButton = new ViewButtonScaleY("menu_but_rate.png") {
			@Override
			public void fAction() {
				try
				{
					// The store's market: scheme is tried first. If no installed app handles it,
					// startActivity throws, and the catch opens the same listing over https in a
					// browser instead.
					GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.carwash")));
				}
				catch (Exception iE)
				{
					GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.carwash")));
				}
			}
		};
		fAddView(lRateButton);
		lRateButton.fSetXY(SizeY.DISPLAY_WIDTH*0.84f, SizeY.DISPLAY_HEIGHT * 0.28f);
		ViewButtonScaleY lSiteButton = new ViewButtonScaleY("menu_but_site.png") {
			@Override
			public void fAction() {
                // Opens the site page in whichever app handles a VIEW intent for an http address.
                GameActivityY.SELF.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.studio.example/game/com.example.carwash")));
			}
		};
		fAddView(lSiteButton);
		lSiteButton.fSetXY(SizeY.DISPLAY_WIDTH*0.84f, SizeY.DISPLAY_HEIGHT * 0.02f);
        ViewButtonScaleY lExitButton = new ViewButtonScaleY("but_back.png") {
            @Override
            public void fAction() {
                // The exit button ends the whole process directly, with status 0.
                System.exit(0);
            }
        };
        fAddView(lExitButton);
        // The margin is 2% of the display height on both axes, matching the top-left buttons in
        // the other scenes.
        lExitButton.fSetXY(SizeY.DISPLAY_HEIGHT * 0.02f, SizeY.DISPLAY_HEIGHT * 0.02f);
	}
}
