package viewreset

/** A part of a list row that was reset for reuse and is filled again. */
interface ResettableView
