package com.ElteTec;

import android.graphics.Bitmap;
import com.ElteTec.carwash.GameActivityY;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WalkTmp
{
	static void shot(String n) throws Exception
	{
		try (FileOutputStream o = new FileOutputStream("target/" + n + ".png")) { GameY.fScreen().compress(Bitmap.CompressFormat.PNG, 100, o); }
		System.out.println("SHOT " + n + " scene=" + GameActivityY.fGetSceneManagerY().fGetCurrentScene());
	}
	@Test
	public void walk() throws Exception
	{
		GameY.fStart();
		GameY.fTap(640, 338); GameY.fIdle(500);
		GameY.fTap(640, 300); GameY.fIdle(3000);
		GameY.fTap(1191, 360); GameY.fIdle(8000); shot("p1"); GameY.fIdle(10000); shot("p2");
		GameY.fTap(450, 55); GameY.fIdle(200); shot("p3"); GameY.fTap(128, 252); GameY.fDrag(400, 200, 800, 200, 800, 400); shot("p4");
		GameY.fTap(640, 55); GameY.fIdle(200); shot("p5"); GameY.fTap(896, 252); GameY.fTap(500, 300); shot("p6");
		GameY.fTap(830, 55); GameY.fTap(128, 468); GameY.fIdle(100); shot("p7");
		GameY.fTap(1206, 74); GameY.fIdle(3000); shot("f1"); GameY.fIdle(2000); shot("f2");
	}
}
