package items

/** A list row that is a button (a status message chip of the trip screen). */
interface ButtonItem
