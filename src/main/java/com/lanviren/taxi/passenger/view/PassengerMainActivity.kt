/*
 * Hosts the passenger main screen: a full-screen layout with a map fragment, a side menu drawer, a
 * horizontal row of places and a bottom panel, all exposed to the presenter through MainView. Most
 * views are bound lazily by id, so they must not be read before onCreate sets the content view.
 * onCreate pads the drawer and toolbar by the status bar height, creates the side menu and wires
 * the my-location and menu buttons. onResume schedules the bottom panel's entry animation, and map
 * access is forwarded to TaxiMapFragment.
 */
package com.lanviren.taxi.passenger.view

import actions.OpenSideMenuAction
import adapters.ViewHolderFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import baseactivity.BaseActivity
import binder.BaseBinder
import binders.ButtonBinder
import binders.ViewHolderBinder
import clicks.ClickListenerWrapper
import com.qvota.client.R
import java.util.function.Consumer
import lists.SelectableListAdapter
import lists.SpacingDecoration
import mainscreen.MainView
import mapview.MapController
import menu.SideMenuView
import model.ItemPair
import passengerui.BottomPanelAnimation
import passengerui.SideMenu
import presentation.TaxiMapFragment
import properties.ButtonProperty
import property.CardProperty
import properties.ObservableList
import properties.StatusProperty
import properties.ViewProperty
import presentation.ScreenModel.RecyclerItem
import transactions.TransactionsAction
import transactions.TransactionsViewState
import ui.ToolbarUtils

class PassengerMainActivity :
	BaseActivity<TransactionsViewState, TransactionsAction, RecyclerItem<*>>(),
	MainView {
	
	override val placesList: ObservableList<ItemPair<MainView.ButtonItemView, MainView.Place>> by lazy {
		// Places scroll horizontally; ButtonAdapter creates the rows and SpacingDecoration spaces
		// them.
		SelectableListAdapter(this, R.id.main_places, ButtonAdapter(), LinearLayoutManager(this, RecyclerView.HORIZONTAL, false), true, SpacingDecoration(resources, R.dimen.size_S, R.dimen.size_L))
	}
	override val chooseTimeButton: ButtonProperty by lazy { ButtonBinder<View>(this, R.id.main_choose_time) }
	override val infoCard: CardProperty by lazy { MainInfoCard(this, R.id.main_info_card) }
	private val bottomFragment: View by lazy { findViewById(R.id.main_bottom_panel) }
	override val walletButton: ButtonProperty by lazy { ButtonBinder<View>(this, R.id.main_wallet) }
	override val deliveryButton: ButtonProperty by lazy { ButtonBinder<View>(this, R.id.main_delivery_button) }
	/**
	 * The cast throws if the map_fragment container holds any other fragment type.
	 */
	private val mapFragment: TaxiMapFragment by lazy { supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment }
	override val setDropoffButton by lazy { ButtonBinder<View>(this, R.id.main_set_dropoff_button) }
	override val demoView: ViewProperty by lazy { ViewHolderBinder<View>(this, R.id.main_demo_view) }
	
	/**
	 * sideMenu is lateinit, so calling this before onCreate throws.
	 */
	override fun sideMenuView(): SideMenuView { return sideMenu }
	
	fun taxiMapFragment() = mapFragment
	
	/**
	 * Guards the entry animation in onResume; it is public and never set within this class.
	 */
	var hasAnimatedBottomPanel = false
	private lateinit var sideMenu: SideMenu

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		if (isFinishing) return
		
		ToolbarUtils.setFullScreenContentView(this, R.layout.passenger_main)
		
		// Keeps the drawer and the toolbar below the status bar
		ToolbarUtils.doOnStatusBarHeight(this) {
			// The drawer gets only a top padding, while the toolbar keeps its other paddings and
			// takes the status bar height as its top padding.
			findViewById<FrameLayout>(R.id.side_menu_drawer).setPadding(0, it, 0, 0)
			findViewById<View>(R.id.main_toolbar).apply {
				setPadding(paddingLeft, it, paddingRight, paddingBottom)
			}
		}
		
		sideMenu = SideMenu(this)
		
		// Gives the my-location button to the map fragment, which is looked up on this first use.
		taxiMapFragment().setMyLocationButton(findViewById<ImageView>(R.id.main_my_location))
		findViewById<ImageButton>(R.id.main_open_side_menu).setOnClickListener(ClickListenerWrapper(OpenSideMenuAction(this)))
	}
	
	override fun onResume() {
		super.onResume()
		
		val panel = bottomFragment
		if (!hasAnimatedBottomPanel && panel.visibility == View.VISIBLE) {
			// The animation runs once, just before the panel's next draw when its size is known,
			// and only while the panel is visible.
			OneShotPreDrawListener.add(panel, BottomPanelAnimation(panel, panel, this))
		}
		
	}
	
	override fun withMap(consumer: Consumer<MapController>) {
		// Forwards to the fragment, which decides when the consumer receives the MapController.
		taxiMapFragment().withMap(consumer)
	}
	
	override fun openUrl(url: String) {
		ToolbarUtils.openUrl(this, url)
	}
	
	class ButtonAdapter : ViewHolderFactory {
		override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
			ButtonViewHolder(LayoutInflater.from(parent.context).inflate(
				R.layout.button_item,
				parent,
				false
			))
		
		class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view), MainView.ButtonItemView {
			// Each row binds the TextView with id button_item inside the inflated button_item
			// layout.
			private val buttonBinder: StatusProperty = TextButtonViewHolder(view, R.id.button_item)
			override val button: StatusProperty
				get() = buttonBinder
		}
	}
	
	class TextButtonViewHolder(
		view: View,
		@IdRes bindTo: Int
	) : BaseBinder<TextView>(view, bindTo) {
		/**
		 * Returns 0 for every status, so this binder gives no per-status color.
		 */
		override fun statusColor(status: StatusProperty.Status): Int {
			return 0
		}
	}
	
	companion object {
		const val DEFAULT_FLAGS = 0
	}
}
