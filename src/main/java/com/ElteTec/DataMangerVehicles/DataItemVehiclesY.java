/*
 * Holds the layout of one vehicle as Vector2DY values: the case centre, the four wheel centres,
 * and the shadow's scale and position. VehicleChooseY reads them with the getters. It converts the
 * case centre through SizeY's position methods. It places each wheel and the shadow at the case
 * centre plus the stored fraction times the case width and height. Each setter returns this, so
 * DataManagerVehiclesY builds an item in one chained expression. Every field stays null until its
 * setter runs.
 */
package com.ElteTec.DataMangerVehicles;

import com.ElteTec.carwash.Vector2DY;

public class DataItemVehiclesY
{
    /**
     * Read by VehicleChooseY and passed through SizeY.fGetCurrentPositionX/Y to become the case's
     * on-screen centre.
     */
    private Vector2DY mCaseCenterPosition;
    /**
     * All four wheel vectors are fractions of the case size: x is multiplied by the case width and
     * y by the case height, and each is added to the case centre.
     */
    private Vector2DY mWheelLeftNearCenterPosition;
    private Vector2DY mWheelLeftFurtherCenterPosition;
    private Vector2DY mWheelRightNearCenterPosition;
    private Vector2DY mWheelRightFurtherCenterPosition;
    /**
     * Applied directly as the shadow view's scaleX and scaleY before the shadow is centred.
     */
    private Vector2DY mShadowScale;
    /**
     * Same case-relative fraction rule as the wheel positions.
     */
    private Vector2DY mShadowPosition;

    /**
     * Returns the stored reference itself, not a copy, so every caller sees the same object.
     */
    public Vector2DY fGetCaseCenterPosition()
    {
        return mCaseCenterPosition;
    }

    public Vector2DY fGetWheelLeftNearCenterPosition()
    {
        return mWheelLeftNearCenterPosition;
    }

    public Vector2DY fGetWheelLeftFurtherCenterPosition()
    {
        return mWheelLeftFurtherCenterPosition;
    }

    public Vector2DY fGetWheelRightNearCenterPosition()
    {
        return mWheelRightNearCenterPosition;
    }

    public Vector2DY fGetWheelRightFurtherCenterPosition()
    {
        return mWheelRightFurtherCenterPosition;
    }

    public Vector2DY fGetShadowScale()
    {
        return mShadowScale;
    }

    public Vector2DY fGetShadowPosition()
    {
        return mShadowPosition;
    }

    /**
     * No null check; the object passed in is stored as is, and returning this lets the calls
     * chain.
     */
    public DataItemVehiclesY fSetCaseCenterPosition(Vector2DY caseCenterPosition)
    {
        mCaseCenterPosition = caseCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelLeftNearCenterPosition(Vector2DY wheelLeftNearCenterPosition)
    {
        mWheelLeftNearCenterPosition = wheelLeftNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelLeftFurtherCenterPosition(Vector2DY wheelLeftFurtherCenterPosition)
    {
        mWheelLeftFurtherCenterPosition = wheelLeftFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelRightNearCenterPosition(Vector2DY wheelRightNearCenterPosition)
    {
        mWheelRightNearCenterPosition = wheelRightNearCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetWheelRightFurtherCenterPosition(Vector2DY wheelRightFurtherCenterPosition)
    {
        mWheelRightFurtherCenterPosition = wheelRightFurtherCenterPosition;
        return this;
    }

    public DataItemVehiclesY fSetShadowScale(Vector2DY shadowScale)
    {
        mShadowScale = shadowScale;
        return this;
    }

    public DataItemVehiclesY fSetShadowPosition(Vector2DY shadowPosition)
    {
        mShadowPosition = shadowPosition;
        return this;
    }
}
