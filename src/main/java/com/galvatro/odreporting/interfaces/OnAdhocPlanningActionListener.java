/*
 * Callbacks for actions on one vehicle of an adhoc planning entry. Each method receives the
 * planning item and an AdhocPlanningVehicleModel, which is the element type of that item's
 * fixedOrdersDeviceDTOList, so the implementer has both the plan and the vehicle.
 */
package com.galvatro.odreporting.interfaces;

import com.galvatro.odreporting.models.AdhocPlanningModel;
import com.galvatro.odreporting.models.AdhocPlanningVehicleModel;

public interface OnAdhocPlanningActionListener {
    void onCreateQr(AdhocPlanningModel item, AdhocPlanningVehicleModel fixedOrdersDeviceDTO);

    void onDestinationReached(AdhocPlanningModel item, AdhocPlanningVehicleModel fixedOrdersDeviceDTO);

    /**
     * The extra leading string is passed through exactly as the caller gives it.
     */
    void onMarkAttendance(String s ,AdhocPlanningModel item, AdhocPlanningVehicleModel fixedOrdersDeviceDTO);

    void onTripStarted(AdhocPlanningModel item, AdhocPlanningVehicleModel fixedOrdersDeviceDTO);

    void onTripComplete(AdhocPlanningModel item, AdhocPlanningVehicleModel fixedOrdersDeviceDTO);

    void onTrackLocation(AdhocPlanningModel item, AdhocPlanningVehicleModel fixedOrdersDeviceDTO);

    void onVehicleReset(AdhocPlanningModel item, AdhocPlanningVehicleModel fixedOrdersDeviceDTO);
}
