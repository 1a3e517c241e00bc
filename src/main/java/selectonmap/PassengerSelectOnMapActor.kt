package selectonmap

import mvp.Actor
import selectonmapui.SelectOnMapView

/** The actor of the select-on-map screen. */
interface PassengerSelectOnMapActor : Actor<SelectOnMapView>
