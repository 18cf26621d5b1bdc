package com.galvatro.odreporting.models;

/**
 * One element of the docket tracking answer (get/track/docket/current/location). The server
 * answers with a list of shipment states of the docket; the first one is the shipment's current
 * state, so an element is a ShipmentStatesModel.
 */
public class TrackShipment extends ShipmentStatesModel {
}
