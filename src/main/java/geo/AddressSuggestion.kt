package geo

/** An address offered while one is typed. */
class AddressSuggestion(val address: String, val details: String)
