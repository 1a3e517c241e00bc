package viewcontract

import property.CardProperty

/** The info card over a map. */
interface InfoCard : CardProperty
