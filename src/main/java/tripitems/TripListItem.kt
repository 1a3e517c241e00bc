package tripitems

/** A row of the trip history. */
interface TripListItem {
    /** The row's type; its ordinal is the row's view type. */
    enum class Type { TRIP, HEADER }
}
