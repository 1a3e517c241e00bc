/*
 * A transactions view state whose child manager defaults to a new AndroidChildManager.
 */
package presentation

import application.AndroidChildManager
import mvp.ChildManager
import transactions.TransactionsViewState

class ScreenActor(override val childManager: ChildManager = AndroidChildManager()) : TransactionsViewState
