/*
 * Shows a closable screen with a horizontal, selectable row of default tip options and exposes it
 * to the presenter through DefaultTipView. The list is built lazily on first access of tipsList: a
 * SelectableListAdapter drives the RecyclerView, and TipItemAdapter supplies the TipViewHolder
 * rows, each exposing a label and a control binder. Views are looked up by id, so tipsList and
 * cancelButton must not be read before onCreate sets the content view.
 */
package com.lanviren.taxi.passenger.view

import adapters.ViewHolderFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import baseactivity.ClosableActivity
import binders.ButtonBinder
import binders.TextBinder
import com.qvota.client.R
import defaulttip.DefaultTipView
import drawables.ButtonBackground
import lists.SelectableListAdapter
import lists.SpacingDecoration
import model.ItemPair
import properties.ObservableList
import properties.TextProperty
import properties.ViewProperty
import presentation.ScreenModel.RecyclerItem
import theme.ThemeColors
import filter.FilterItem
import transactions.TransactionsAction
import transactions.TransactionsViewState
import ui.ViewUtils

class PassengerDefaultTipActivity :
	ClosableActivity<TransactionsViewState, TransactionsAction, RecyclerItem<DefaultTipView>>(),
	DefaultTipView {
	
	override val cancelButton by lazy { ButtonBinder<Button>(this, R.id.default_tip_cancel) }
	private val tipsListView: RecyclerView by lazy { findViewById(R.id.default_tip_tips_list) }
	override val tipsList: ObservableList<ItemPair<DefaultTipView.TipItemView, FilterItem>> by lazy {
		// Scrolls horizontally, and the holder factory gets the same RecyclerView so each row's
		// control binder can reach the list it belongs to.
		SelectableListAdapter(tipsListView, TipItemAdapter(tipsListView), LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), true, SpacingDecoration(resources, R.dimen.size_S, R.dimen.size_L))
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// If the base class is already finishing the activity, the layout is not inflated at all.
		if (isFinishing) return
		
		ViewUtils.setContentView(this, R.layout.passenger_default_tip)
		initCloseButton(R.id.default_tip_cancel)
	}
	
	class TipItemAdapter(
		private val recyclerView: RecyclerView
	) : ViewHolderFactory {
		/**
		 * Inflates with attachToRoot false so RecyclerView attaches the row itself; the cast
		 * throws if the layout root is not a Button.
		 */
		override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
			TipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.tip_item, parent, false) as Button, recyclerView)
	}
	
	class TipViewHolder(
		button: Button,
		recyclerView: RecyclerView
	) : RecyclerView.ViewHolder(button), DefaultTipView.TipItemView {
		/**
		 * Both binders are lazy, so each holder creates them at most once, on the first read of
		 * label or control, and reuses them across rebinds.
		 */
		private val tipLabel by lazy { TextBinder(button.findViewById<TextView>(R.id.tip_button)) }
		private val tipButton by lazy { TipItemBinder(button, recyclerView, this) }
		
		init {
			// Background and text color are applied once when the holder is created, not on every
			// bind.
			button.background = ButtonBackground.create(button.context)
			button.setTextColor(ThemeColors.textColor(button.context))
		}
		
		override val label: TextProperty
			get() = tipLabel
		override val control: ViewProperty
			get() = tipButton
	}
	
}
