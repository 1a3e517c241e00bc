package selectonmap

import mvp.ChildManager

/** Opens the screens that the select-on-map screen leads to. */
interface PassengerSelectOnMapChildManager : ChildManager
