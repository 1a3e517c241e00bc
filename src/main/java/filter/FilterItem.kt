package filter

/** A choice shown as a list row or chip (a tip, a stop, an address hint, a coupon). */
class FilterItem(val id: String, val title: String)
