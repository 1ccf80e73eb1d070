/*
 * Assembles one selectable vehicle from a shadow, two further wheels, a case view and two near
 * wheels, added to the group in that order. After the views exist, fSetPositions looks up the
 * layout item for mNum. It centres the case through SizeY, then places each wheel and the shadow
 * relative to the case centre, scaled by the case's width and height. The constructor order
 * matters, because the positions need the case to exist first. VehiclesBoardY calls fSetStatus to
 * pass its movement state to the wheels, which spin their disks while the board moves.
 */
package com.ElteTec.SceneChooseVehicle;

import com.ElteTec.DataMangerVehicles.DataItemVehiclesY;
import com.ElteTec.DataMangerVehicles.DataManagerVehiclesY;
import com.ElteTec.carwash.SizeY;
import com.ElteTec.carwash.ViewGroupY;
import com.ElteTec.carwash.ViewSingleY;

public class VehicleChooseY extends ViewGroupY
{

    private CaseChooseY mCaseY;
    /**
     * Indexed by the WHEEL_* constants below.
     */
    private WheelGroupChooseY[] mWheels = new WheelGroupChooseY[4];

    private ViewSingleY mShadowY;
    private int mNum;

    public static final int WHEEL_LEFT_FURTHER = 0;
    public static final int WHEEL_RIGHT_FURTHER = 1;
    public static final int WHEEL_LEFT_NEAR = 2;
    public static final int WHEEL_RIGHT_NEAR = 3;

    public VehicleChooseY(int num)
    {
        this.mNum = num;
        fCreateShadow();
        fCreateWheelsFurther();
        fCreateCase();
        fCreateWheelsNear();
        // Runs last, because every wheel and shadow position is computed from mCaseY's centre and
        // size.
        fSetPositions(mNum);
    }

    private void fSetPositions(int num)
    {
        // With the table in DataManagerVehiclesY, every num gets the same shared item.
        DataItemVehiclesY itemV = DataManagerVehiclesY.fGetDataItem(num);

        mCaseY.fSetXYCenter(
                SizeY.fGetCurrentPositionX(itemV.fGetCaseCenterPosition().fGetX())
                ,
                SizeY.fGetCurrentPositionY(itemV.fGetCaseCenterPosition().fGetY()));
        if (mWheels[WHEEL_LEFT_FURTHER] != null)
        {
            // Example with the left further wheel's x fraction of (292 - 530) / 800 = -0.2975: the
            // wheel centre is 0.2975 of the case width left of the case centre.
            mWheels[WHEEL_LEFT_FURTHER].fSetXYCenter(
                    mCaseY.fGetCenterX() + mCaseY.fGetWidth() * itemV.fGetWheelLeftFurtherCenterPosition().fGetX(),
                    mCaseY.fGetCenterY() + mCaseY.fGetHeight() * itemV.fGetWheelLeftFurtherCenterPosition().fGetY());
        }
        if (mWheels[WHEEL_RIGHT_FURTHER] != null)
        {
            mWheels[WHEEL_RIGHT_FURTHER].fSetXYCenter(
                    mCaseY.fGetCenterX() + mCaseY.fGetWidth() * itemV.fGetWheelRightFurtherCenterPosition().fGetX(),
                    mCaseY.fGetCenterY() + mCaseY.fGetHeight() * itemV.fGetWheelRightFurtherCenterPosition().fGetY());
        }
        if (mWheels[WHEEL_LEFT_NEAR] != null)
        {
            // Example: the left near wheel has fractions -0.4925 and about 0.369, so its centre is
            // at caseCenterX - 0.4925 × width and caseCenterY + 0.369 × height.
            mWheels[WHEEL_LEFT_NEAR].fSetXYCenter(
                    mCaseY.fGetCenterX() + mCaseY.fGetWidth() * itemV.fGetWheelLeftNearCenterPosition().fGetX(),
                    mCaseY.fGetCenterY() + mCaseY.fGetHeight() * itemV.fGetWheelLeftNearCenterPosition().fGetY());
        }
        if (mWheels[WHEEL_RIGHT_NEAR] != null)
        {
            mWheels[WHEEL_RIGHT_NEAR].fSetXYCenter(
                    mCaseY.fGetCenterX() + mCaseY.fGetWidth() * itemV.fGetWheelRightNearCenterPosition().fGetX(),
                    mCaseY.fGetCenterY() + mCaseY.fGetHeight() * itemV.fGetWheelRightNearCenterPosition().fGetY());
        }
        if (mShadowY != null)
        {
            // Scale is set before centring, so the centring uses the scaled shadow.
            mShadowY.setScaleX(itemV.fGetShadowScale().fGetX());
            mShadowY.setScaleY(itemV.fGetShadowScale().fGetY());
            mShadowY.fSetXYCenter(
                    mCaseY.fGetCenterX() + mCaseY.fGetWidth() * itemV.fGetShadowPosition().fGetX(),
                    mCaseY.fGetCenterY() + mCaseY.fGetHeight() * itemV.fGetShadowPosition().fGetY());
        }
    }

    @Override
    public void fUpdate(float deltaTime)
    {
    }

    private void fCreateShadow()
    {
        mShadowY = new ViewSingleY("shadow.png", false);
        fAddView(mShadowY);
    }

    private void fCreateCase()
    {
        // mNum must be set before this runs, which the constructor does on its first line.
        mCaseY = new CaseChooseY(mNum);
        fAddView(mCaseY);
    }

    private void fCreateWheelsFurther()
    {
        // Both further wheels are the same FURTHER_WHEEL kind; only their positions differ.
        mWheels[WHEEL_LEFT_FURTHER] = new WheelGroupChooseY(mNum, WheelGroupChooseY.FURTHER_WHEEL);
        fAddView(mWheels[WHEEL_LEFT_FURTHER]);

        mWheels[WHEEL_RIGHT_FURTHER] = new WheelGroupChooseY(mNum, WheelGroupChooseY.FURTHER_WHEEL);
        fAddView(mWheels[WHEEL_RIGHT_FURTHER]);
    }

    private void fCreateWheelsNear()
    {
        mWheels[WHEEL_LEFT_NEAR] = new WheelGroupChooseY(mNum, WheelGroupChooseY.NEAR_WHEEL);
        fAddView(mWheels[WHEEL_LEFT_NEAR]);

        mWheels[WHEEL_RIGHT_NEAR] = new WheelGroupChooseY(mNum, WheelGroupChooseY.NEAR_WHEEL);
        fAddView(mWheels[WHEEL_RIGHT_NEAR]);
    }

    /**
     * Each wheel stores the state, and its own update uses it to choose the spin direction.
     */
    public void fSetStatus(VehiclesBoardY.VehicleBoardState state)
    {
        for (WheelGroupChooseY wheel : mWheels)
        {
            if (wheel != null)
            {
                wheel.fSetState(state);
            }
        }
    }
}
