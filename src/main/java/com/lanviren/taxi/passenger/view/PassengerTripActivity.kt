/*
 * Shows a passenger's current trip on a map with an SOS button, an order-creation progress block,
 * a status banner and a bottom sheet holding driver, tips, add-card, destination and operations
 * sections, and hands each to the PassengerTripView interface as binder properties. Small holder
 * classes wrap each container and its child views, and the activity's overrides only forward to
 * them. The sheet holder links the sheet's visibility to BottomSheetBehavior by posting a runnable
 * that hides or collapses the sheet. Every layout change recomputes the peek height from the
 * status banner and passes it to the map as bottom padding. The status holder slides the banner
 * down before hiding it.
 */
package com.lanviren.taxi.passenger.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lanviren.taxi.android.presentation.SideMenuButtonClick
import presentation.TaxiMapFragment
import com.qvota.client.R

import adapters.SimpleViewHolderFactory
import adapters.ViewHolderFactory
import baseactivity.BaseBottomBarActivity
import binders.ButtonBinder
import binders.ImageBinder
import binders.TextBinder
import binders.ViewHolderBinder
import components.ComponentProvider
import extensions.setShown
import filter.FilterItem
import items.ButtonItem
import lists.RecyclerListBinder
import lists.SelectableListAdapter
import lists.SpacingDecoration
import mapevents.MapEvent
import properties.ButtonProperty
import properties.ViewProperty
import presentation.ScreenModel.RecyclerItem
import passengerui.SideMenu
import theme.ButtonColors
import theme.ThemeColors
import transactions.TransactionsAction
import transactions.TransactionsViewState
import trip.PassengerTripView
import trip.PassengerTripView.OperationItem
import trip.PassengerTripView.StatusType
import trip.PassengerTripView.TipItem
import util.SimpleAnimationListener
import util.doOnStatusBarInset
import util.setEdgeToEdgeContentView
import util.viewLazy
import widgets.ImageBackground
import java.util.function.Consumer

class PassengerTripActivity : BaseBottomBarActivity<TransactionsViewState, TransactionsAction, RecyclerItem<*>>(),
	PassengerTripView {

	/**
	 * The `as` cast fails at first access if no fragment with this id is in the layout, or if it
	 * is not a TaxiMapFragment.
	 */
	private val mapFragment by viewLazy { supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment }

	private val sosButtonBinder by viewLazy { SosButton(this, R.id.sos_button) }
	private val orderProgressBinder by viewLazy { ViewHolderBinder<View>(this, R.id.order_creating_progress_container) }
	private val orderStatusBinder by viewLazy { TextBinder<TextView>(this, R.id.order_creating_progress_status) }
	private val orderCancel by viewLazy {
		ButtonBinder<Button>(
			this,
			R.id.order_creating_progress_cancel_button
		)
	}
	/**
	 * The trip sheet holder below also looks up this same container, to measure it when computing
	 * the peek height.
	 */
	private val status by viewLazy { TripStatusHolder(this, R.id.trip_info_status_container) }

	/**
	 * Gets the map fragment and the side menu button because the sheet drives both: the peek
	 * height becomes map padding, and the button's visibility follows the sheet.
	 */
	private val tripInfoSheet by viewLazy { TripInfoSheetHolder(this, R.id.trip_info_container, mapFragment, sideMenuButton) }
	/**
	 * These four delegate to fields of tripInfoSheet, so the first access of any of them builds
	 * the whole sheet holder, including its BottomSheetBehavior.
	 */
	private val driver by viewLazy { tripInfoSheet.driverInfo }
	private val tips by viewLazy { tripInfoSheet.tipsInfo }
	private val addCard by viewLazy { tripInfoSheet.addCardInfo }
	private val destination by viewLazy { tripInfoSheet.destinationInfo }
	private val sideMenuButton by viewLazy { findViewById<ImageButton>(R.id.trip_info_side_menu_button) }

	/**
	 * Assigned only in onCreate, so reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	override lateinit var sideMenu: SideMenu
	override val statusInfo: ViewProperty get() = status
	override val tipsInfo: ViewProperty get() = tips
	override val driverInfo: ViewProperty get() = driver
	override val destinationInfo: ViewProperty get() = destination
	override val tripInfo: ViewProperty get() = tripInfoSheet
	override val addCardHolder: ViewProperty get() = addCard

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setEdgeToEdgeContentView(R.layout.passenger_trip)

		// Shift the top views below the status bar by its height
		val sosTopMargin = (findViewById<View>(R.id.sos_button).layoutParams as ViewGroup.MarginLayoutParams).topMargin
		// sosTopMargin is read once, outside the callback, so the inset is always added to the
		// layout's margin rather than to a margin already shifted; with a 16 px margin and a 24 px
		// inset the result is 40, and a second call with 24 still gives 40, not 64.
		doOnStatusBarInset { inset: Int ->
			val toolbar = findViewById<View>(R.id.trip_toolbar)
			// Replaces the toolbar's top padding with the inset instead of adding to it, and keeps
			// the other three sides.
			toolbar.setPadding(toolbar.paddingLeft, inset, toolbar.paddingRight, toolbar.paddingBottom)

			val sosView = findViewById<View>(R.id.sos_button)
			val params = sosView.layoutParams as ViewGroup.MarginLayoutParams
			params.topMargin = sosTopMargin + inset
			sosView.layoutParams = params

			// The drawer's padding is reset on all sides, with only the top set to the inset.
			findViewById<FrameLayout>(R.id.side_menu_drawer).setPadding(0, inset, 0, 0)
		}

		sideMenu = SideMenu(this)
		sideMenuButton.setOnClickListener(SideMenuButtonClick(this))

		// Hands the layout's location button to the map fragment, which owns its behaviour from
		// here on.
		mapFragment.setMyLocationButton(findViewById<ImageView>(R.id.trip_info_my_location))
	}

	/**
	 * Forwards straight to the map fragment; the callback is set on the fragment, not stored here.
	 */
	override fun setMapListener(callback: Consumer<MapEvent>) {
		mapFragment.setOnMapEventListener(callback)
	}

	override val sosButton: ButtonProperty get() = sosButtonBinder
	override val orderProgress get() = orderProgressBinder
	override val orderStatus get() = orderStatusBinder
	override val orderCancelButton: ButtonProperty get() = orderCancel

	override val tipsChips get() = tips.tipsChips
	override val tipsTitle get() = tips.tipsTitle
	override val tipsSubtitle get() = tips.tipsSubtitle
	override val changeTipsButton: ButtonProperty get() = tips.changeTipsButton


	override val addCardButton: ButtonProperty get() = addCard.addCardButton

	override val destinationTitle get() = destination.destinationTitle
	override val destinationSubtitle get() = destination.destinationSubtitle

	override val driverName get() = driver.driverName
	override val driverAvatar get() = driver.driverAvatar
	override val driverRating get() = driver.driverRating
	override val driverCarModel get() = driver.driverCarModel
	override val driverCarColor get() = driver.driverCarColor
	override val driverCarNumber get() = driver.driverCarNumber
	override val companyName get() = driver.companyName
	override val callButton: ButtonProperty get() = driver.callButton
	override val messageButton: ButtonProperty get() = driver.messageButton

	override val statusTitle get() = status.statusTitle
	override val statusSubtitle get() = status.statusSubtitle
	/**
	 * Reading the lazy `value` builds the messages adapter on first use; later reads return the
	 * same adapter.
	 */
	override val statusMessages get() = status.messages.value
	override val statusBackground get() = status.statusBackground

	/**
	 * Like statusMessages, the operations list binder is created on first read and reused
	 * afterwards.
	 */
	override val operationsList get() = tripInfoSheet.operations.value

	// Slides the status view down by its own height, then hides it
	private class StatusAnimation(sheet: View) : Animation() {

		/**
		 * Stays 0 until initialize runs, which the framework does with the view's size before the
		 * first frame; the slide distance is therefore the view's own height.
		 */
		var sheetHeight: Int = 0

		init {
			setAnimationListener(SimpleAnimationListener({}, { sheet.setShown(false) }))
			// With the default AccelerateInterpolator the offset grows as the square of elapsed
			// time: for a 120 px view, after 250 of the 500 ms the input 0.5 becomes 0.25, so the
			// view has moved 30 px, and it reaches 120 px at the end.
			interpolator = AccelerateInterpolator()
			duration = 500L
		}

		override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
			// Only translates down on Y; alpha and size are left alone.
			t?.matrix?.setTranslate(0f, sheetHeight * interpolatedTime)
		}

		override fun initialize(width: Int, height: Int, parentWidth: Int, parentHeight: Int) {
			super.initialize(width, height, parentWidth, parentHeight)
			sheetHeight = height
		}
	}


	private class TripStatusHolder(activity: Activity, @IdRes id: Int) : ViewHolderBinder<View>(activity, id) {

		private val statusTitleView: TextView = view.findViewById(R.id.trip_info_status_title)
		private val statusSubtitleView: TextView = view.findViewById(R.id.trip_info_status_subtitle)
		private val statusAnimation = StatusAnimation(view)

		val statusTitle = TextBinder(statusTitleView)
		val statusSubtitle = TextBinder(statusSubtitleView)
		val statusBackground = ImageBackground(view, R.id.trip_info_status_background).apply {
			// Runs on every status type change and reads theme colors afresh each time, setting
			// the same text color on title and subtitle; the `when` is an expression, so a new
			// StatusType value will not compile until it gets a branch here.
			colorProvider = { type ->
				val colors = ThemeColors.fromContext(this@TripStatusHolder.view.context)
				val textColor = when (type) {
					StatusType.POSITIVE -> colors.palette.shade(6)
					StatusType.INFO -> colors.info()
					StatusType.NEGATIVE -> colors.negative()
				}
				statusTitleView.setTextColor(textColor)
				statusSubtitleView.setTextColor(textColor)
			}
		}
		val messages = lazy {
			// The list lives under the status container, and the adapter is only created when
			// statusMessages is first read.
			SelectableListAdapter<common.Pair<ButtonItem, FilterItem>>(
				activity,
				R.id.trip_info_status_messages_list,
				ButtonItemFactory(),
				0,
				spacing = SpacingDecoration(
					view.resources,
					R.dimen.size_S,
					R.dimen.size_L
				)
			)
		}

		/**
		 * Showing clears any slide-out in progress before making the view shown, so that
		 * setShown(true) is the last thing applied to it; hiding does not hide at once but starts
		 * the 500 ms slide, and the view is hidden only by the animation's listener.
		 */
		override fun setVisible(visible: Boolean) {
			if (visible) {
				view.clearAnimation()
				view.setShown(true)
			} else {
				view.startAnimation(statusAnimation)
			}
		}
	}

	private class TripInfoSheetHolder(
		activity: Activity, @IdRes id: Int,
		private val taxiMapFragment: TaxiMapFragment, val sideMenuButton: View
	) : ViewHolderBinder<View>(activity, id) {

		private val tripStatusView = view.findViewById<View>(R.id.trip_info_status_container)
		val arrowView = view.findViewById<ImageView>(R.id.trip_info_arrow)
		/**
		 * BottomSheetBehavior.from needs this container to carry the behavior in its
		 * CoordinatorLayout parameters, or it throws when the holder is constructed.
		 */
		private val bottomSheet = BottomSheetBehavior.from(view)
		private val sheetCallback = SheetCallback(this)

		val driverInfo = DriverInfoHolder(view, R.id.trip_info_driver_container)
		val tipsInfo = TipsHolder(view, R.id.trip_info_tips_info_container)
		val addCardInfo = AddCardHolder(view, R.id.trip_info_add_card_container)
		val destinationInfo = DestinationHolder(view, R.id.trip_info_destination_container)

		/**
		 * Created on first read through operationsList; uses the binder's default layout manager,
		 * while the tips list passes a horizontal one.
		 */
		val operations = lazy {
			RecyclerListBinder<RecyclerView, OperationItem, FilterItem>(
				view,
				R.id.passenger_trip_info_operations,
				OperationItemFactory()
			)
		}

		/**
		 * Both runnables are created once so that removeCallbacks can find and drop them by
		 * identity.
		 */
		private val hideRunnable = SheetRunnable(this, 0)
		private val showRunnable = SheetRunnable(this, 1)


		init {
			// Any change to the sheet's layout, such as the status banner growing, triggers a new
			// peek height calculation.
			view.addOnLayoutChangeListener(SheetLayoutListener(this))
			bottomSheet.setBottomSheetCallback(sheetCallback)
		}

		/**
		 * Pending show or hide runnables are removed before posting, so only the latest request
		 * takes effect: calling show then hide before the queue runs leaves just the hide.
		 */
		override fun setVisible(visible: Boolean) {
			view.setShown(visible)
			view.removeCallbacks(hideRunnable)
			view.removeCallbacks(showRunnable)
			view.post(if (visible) showRunnable else hideRunnable)
		}

		/**
		 * The true case makes the sheet non-hideable and collapsed at its peek height, and false
		 * makes it hideable and hidden; setHideable comes first because the behavior will not move
		 * to STATE_HIDDEN while it is not hideable.
		 */
		fun setSheetExpanded(expanded: Boolean) {
			bottomSheet.setHideable(!expanded)
			bottomSheet.setState(
				if (!expanded) BottomSheetBehavior.STATE_HIDDEN
				else BottomSheetBehavior.STATE_COLLAPSED
			)
			// The peek height is recomputed here because the sheet's own visibility feeds into it.
			updatePeekHeight()
			// The side menu button is shown only while the sheet is expanded.
			sideMenuButton.setShown(expanded)
		}

		/**
		 * Both drawables are loaded once per holder, and `!!` throws at construction if either
		 * resource cannot be loaded.
		 */
		val swipeUpDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_swipe_up)!!
		val swipeDownDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_swipe_down)!!

		fun updatePeekHeight() {
			// The banner counts only while both it and the sheet are visible; its bottom margin is
			// added only when its layout params carry margins.
			val sheetStatusHeight = if (tripStatusView.visibility == View.VISIBLE && view.visibility == View.VISIBLE) {
				tripStatusView.height + ((tripStatusView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
			} else 0
			// Example: a 96 px peek dimension with a 100 px visible banner and an 8 px bottom
			// margin gives 204 px; a hidden sheet gives a peek of 0 whatever the banner does.
			val bottomSheetHeight = view.resources.getDimensionPixelOffset(R.dimen.trip_bottom_sheet_peek_height) +
					sheetStatusHeight
			bottomSheet.setPeekHeight(if (view.visibility == View.VISIBLE) bottomSheetHeight else 0)
			// The map's bottom padding gets the same peek, so map content is laid out above the
			// sheet.
			taxiMapFragment.setMapPadding(0, 0, 0, bottomSheet.peekHeight)
		}

	}

	private class ButtonItemFactory : SimpleViewHolderFactory {
		override fun create(parent: ViewGroup): RecyclerView.ViewHolder = ButtonItemViewHolder(
			LayoutInflater.from(parent.context).inflate(
				R.layout.button_item,
				parent,
				false
			)
		)

		/**
		 * Implements ButtonItem with only a button lookup, done eagerly when the holder is
		 * created.
		 */
		private class ButtonItemViewHolder(view: View) : RecyclerView.ViewHolder(view), ButtonItem {
			val buttonView: Button = view.findViewById(R.id.button_item)
		}
	}

	/**
	 * Only the arrow icon follows the state: it points down while fully expanded and up in every
	 * other state, including collapsed, dragging and settling.
	 */
	private class SheetCallback(private val holder: TripInfoSheetHolder) : BottomSheetBehavior.BottomSheetCallback() {

		override fun onStateChanged(bottomSheet: View, newState: Int) {
			holder.arrowView.setImageDrawable(
				if (newState == BottomSheetBehavior.STATE_EXPANDED) holder.swipeDownDrawable
				else holder.swipeUpDrawable
			)
		}

		/**
		 * Slide offsets are ignored; the override exists because the callback base class declares
		 * it abstract.
		 */
		override fun onSlide(bottomSheet: View, slideOffset: Float) {
		}
	}

	private class SheetLayoutListener(private val holder: TripInfoSheetHolder) : View.OnLayoutChangeListener {
		override fun onLayoutChange(
			v: View?,
			left: Int,
			top: Int,
			right: Int,
			bottom: Int,
			oldLeft: Int,
			oldTop: Int,
			oldRight: Int,
			oldBottom: Int
		) {
			holder.updatePeekHeight()
		}

	}

	// Posted after a visibility change: 1 shows the sheet, 0 hides it
	private class SheetRunnable(private val holder: TripInfoSheetHolder, private val visibility: Int) : Runnable {
		override fun run() {
			holder.setSheetExpanded(visibility == 1)
		}

	}

	/**
	 * The `view` used in the initializers is the constructor parameter, which shadows the
	 * inherited property, so child ids are searched from the view passed in rather than from the
	 * container found by id; the same holds for the other holders taking a View.
	 */
	private class TipsHolder(view: View, @IdRes id: Int) : ViewHolderBinder<View>(view, id) {
		val tipsTitle = TextBinder<TextView>(view, R.id.trip_info_tips_info_title)
		val tipsSubtitle = TextBinder<TextView>(view, R.id.trip_info_tips_info_subtitle)
		val changeTipsButton = ButtonBinder<TextView>(view, R.id.trip_info_tips_info_change_tips)
		/**
		 * Tip chips scroll horizontally, with spacing built from the size_S and size_L dimensions.
		 */
		val tipsChips = RecyclerListBinder<RecyclerView, TipItem, FilterItem>(
			view, R.id.trip_info_tips_info_chips, TipItemFactory(),
			LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false),
			spacing = SpacingDecoration(
				view.resources,
				R.dimen.size_S,
				R.dimen.size_L
			)
		)

		private class TipItemFactory : ViewHolderFactory {
			// Inflates without attaching, as RecyclerView adds the view itself; the cast fails if
			// tip_item's root is not a Button.
			override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
				TipItemViewHolder(
					LayoutInflater.from(
						parent.context
					).inflate(
						R.layout.tip_item,
						parent,
						false
					) as Button
				)
		}

		private class TipItemViewHolder(
			view: Button
		) : RecyclerView.ViewHolder(view), TipItem {

			override val tipTitle by lazy { TextBinder<TextView>(view.findViewById(R.id.tip_button)) }
			override val tipAction by lazy { TipButtonAction(view) }

			init {
				// Background and text color are applied once when each holder is created, not each
				// time it is bound to an item.
				view.background = ComponentProvider.createBackground(view.context)
				view.setTextColor(
					ButtonColors.textColor(
						view.context
					)
				)
			}
		}
	}

	private class AddCardHolder(view: View, @IdRes id: Int) : ViewHolderBinder<View>(view, id) {
		val addCardButton = ButtonBinder<Button>(view, R.id.trip_info_add_card_button)
	}

	private class DriverInfoHolder(view: View, @IdRes id: Int) : ViewHolderBinder<View>(view, id) {
		val driverName = TextBinder<TextView>(view, R.id.trip_info_driver_name)
		val companyName = TextBinder<TextView>(view, R.id.trip_info_company_name)
		val driverAvatar = ImageBinder<ImageView>(view, R.id.trip_info_driver_avatar)
		val driverCarModel = TextBinder<TextView>(view, R.id.trip_info_driver_car_model)
		val driverCarColor = TextBinder<TextView>(view, R.id.trip_info_driver_car_color)
		val driverCarNumber = TextBinder<TextView>(view, R.id.trip_info_driver_car_number)
		val driverRating = TextBinder<TextView>(view, R.id.trip_info_driver_rating)
		val callButton = ButtonBinder<Button>(view, R.id.trip_info_call)
		val messageButton = ButtonBinder<Button>(view, R.id.trip_info_message)
	}

	private class DestinationHolder(view: View, @IdRes id: Int) : ViewHolderBinder<View>(view, id) {
		val destinationTitle = TextBinder<TextView>(view, R.id.trip_info_destination_title)
		val destinationSubtitle = TextBinder<TextView>(view, R.id.trip_info_destination_subtitle)
	}

	private class OperationItemFactory : ViewHolderFactory {
		override fun create(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
			OperationItemViewHolder(
				LayoutInflater.from(parent.context).inflate(
					R.layout.passenger_trip_info_operation_item,
					parent,
					false
				)
			)
	}

	/**
	 * Both binders are built lazily, on the first read of each through the OperationItem
	 * interface.
	 */
	private class OperationItemViewHolder(view: View) : RecyclerView.ViewHolder(view), OperationItem {
		override val title by lazy { TextBinder<TextView>(view, R.id.trip_info_operation_title) }
		override val hint by lazy { OperationHint(view, R.id.trip_info_operation_hint) }
	}
}
