/*
 * Handles a dialog button press for AroundPartyActivity by publishing a meal request through the
 * owner's presenter, using the owner's filter type and the last cached device location.
 */
package com.prirarix.ui.main;

import android.content.DialogInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.prirarix.data.LocationCache;

class AroundPartyClickListener implements DialogInterface.OnClickListener
{
    final AroundPartyActivity mOwner;

    AroundPartyClickListener(AroundPartyActivity owner)
    {
        mOwner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // With no cached fix the press does nothing and no request is sent.
        if (LocationCache.getInstance().hasLocation())
        {
            AMapLocation location = LocationCache.getInstance().getLocation();
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            mOwner.mPresenter.publishMealRequest(mOwner.mFilterType, latLng);
        }
    }
}
