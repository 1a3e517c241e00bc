package com.lanviren.taxi.passenger.view

import lists.SelectableListAdapter
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import appearance.Appearance
import baseactivity.BackPresenterImpl
import baseactivity.BaseBottomBarActivity
import binders.ButtonBinder
import binders.ButtonView
import binders.ImageBinder
import binders.TextBinder
import binders.ViewBinder
import presentation.TaxiMapFragment
import com.lanviren.taxi.design.customviews.ProgressPlaceholder
import com.qvota.client.R
import common.Pair
import drawables.RoutePointIcons
import drawables.StateListDrawableBuilder
import java.util.function.Consumer
import listeners.PickupLayoutListener
import presentation.ScreenModel
import mapevents.MapEvent
import transactions.TransactionsAction
import transactions.TransactionsViewState
import properties.BackPresenter
import properties.ImageProperty
import properties.ObservableList
import properties.Presenter
import properties.StatusProperty
import properties.TextProperty
import properties.ValueProperty
import properties.ViewProperty
import properties.VisibleProperty
import screens.OrderSummaryView
import shapes.GradientDrawableBuilder
import ui.ToolbarUtils
import ui.unsafeLazy
import adapters.ViewHolderFactory
import kotlin.math.max

class PassengerOrderSummaryActivity :
    BaseBottomBarActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<*>>(), OrderSummaryView {

    private val backButtonPresenterLazy = unsafeLazy {
        val button = ButtonView(this, R.id.order_summary_back_button)
        BackPresenterImpl(button, navigator())
    }

    private val pickupPresenterLazy = unsafeLazy {
        PickupPresenter(this, R.id.order_summary_pickup)
    }

    private val setDestinationButtonViewLazy =
        unsafeLazy { findViewById<CardView>(R.id.order_summary_set_destination) }
    private val setDestinationPresenterLazy = unsafeLazy {
        SetDestinationPresenter(this, setDestinationButtonViewLazy.value)
    }

    private val destinationButtonViewLazy =
        unsafeLazy { findViewById<CardView>(R.id.order_summary_destination) }
    private val destinationPresenterLazy = unsafeLazy {
        DestinationPresenter(this, destinationButtonViewLazy.value)
    }

    private val addStopButtonLazy =
        unsafeLazy { ButtonBinder<View>(this, R.id.order_summary_add_stop_on_destination) }
    private val destinationMultipointsLazy = unsafeLazy {
        DestinationMultipoints(
            findViewById<View>(R.id.order_summary_destination_multipoints1),
            findViewById<View>(R.id.order_summary_destination_multipoints2),
            this
        )
    }

    private val servicesListLazy = unsafeLazy {
        SelectableListAdapter<Pair<OrderSummaryView.ServiceItem, OrderSummaryView.ServiceType>>(
            this,
            R.id.order_summary_services,
            ServiceAdapter(),
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false),
            true
        ).apply { isEnabled = false }
    }

    private val optionsPresenterLazy =
        unsafeLazy { ButtonBinder<View>(this, R.id.order_summary_options) }

    private val paymentTypeImageLazy =
        unsafeLazy { ImageBinder<ImageView>(this, R.id.order_summary_payment_type_image) }
    private val paymentTypeButtonLazy =
        unsafeLazy { ButtonBinder<View>(this, R.id.order_summary_payment_type_button) }
    private val paymentTypeTextLazy =
        unsafeLazy { TextBinder<TextView>(this, R.id.order_summary_payment_type_text) }
    private val paymentTypeHintLazy = unsafeLazy {
        PaymentTypeHint(this, R.id.order_summary_payment_type_hint)
    }

    private val setPickupButtonLazy =
        unsafeLazy { ButtonBinder<View>(this, R.id.order_summary_set_pickup) }

    private val transactionFeeHintLazy =
        unsafeLazy { TextBinder<TextView>(this, R.id.order_summary_transaction_fee_hint) }

    private val mapFragmentLazy = unsafeLazy {
        supportFragmentManager.findFragmentById(R.id.map_fragment) as TaxiMapFragment
    }

    override val pickupPresenter: Presenter get() = pickupPresenterLazy.value
    override val setDestinationPresenter: ViewProperty get() = setDestinationPresenterLazy.value
    override val destinationPresenter: Presenter get() = destinationPresenterLazy.value
    override val destinationMultipoints: ValueProperty<Int> get() = destinationMultipointsLazy.value
    override val backButtonPresenter: BackPresenter get() = backButtonPresenterLazy.value
    override val paymentTypeHint: StatusProperty get() = paymentTypeHintLazy.value
    override val paymentTypeText: TextProperty get() = paymentTypeTextLazy.value
    override val paymentTypeImage: ImageProperty get() = paymentTypeImageLazy.value
    override val paymentTypeButton: ViewProperty get() = paymentTypeButtonLazy.value
    override val setPickupButton: ViewProperty get() = setPickupButtonLazy.value
    override val addStopButton: ViewProperty get() = addStopButtonLazy.value
    override val servicesList: ObservableList<Pair<OrderSummaryView.ServiceItem, OrderSummaryView.ServiceType>>
        get() = servicesListLazy.value
    override val optionsPresenter: ViewProperty get() = optionsPresenterLazy.value
    override val transactionFeeHint: TextProperty get() = transactionFeeHintLazy.value

    var isFirstLayout = false

    override fun setMapListener(listener: Consumer<MapEvent>?) {
        mapFragment.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFinishing) {
            return
        }
        ToolbarUtils.init(this, R.layout.passenger_order_summary)
        ToolbarUtils.setPaddingListener(this) {
            val toolbar = findViewById<View>(R.id.order_summary_toolbar)
            toolbar.setPadding(toolbar.paddingLeft, it, toolbar.paddingRight, toolbar.paddingBottom)
        }

        findViewById<AppCompatImageView>(R.id.order_summary_pickup_icon)
            .setImageDrawable(RoutePointIcons.drawable(RoutePointIcons.Point.A, this))
        val setDestinationIcon = findViewById<AppCompatImageView>(R.id.order_summary_set_destination_icon)
        val destinationPoint = RoutePointIcons.Point.B
        setDestinationIcon.setImageDrawable(RoutePointIcons.drawable(destinationPoint, this))
        findViewById<AppCompatImageView>(R.id.order_summary_destination_icon)
            .setImageDrawable(RoutePointIcons.drawable(destinationPoint, this))

        mapFragment.setLocationView(findViewById(R.id.order_summary_my_location))

        val recyclerView = findViewById<RecyclerView>(R.id.order_summary_services)
        with(recyclerView) {
            addItemDecoration(ServiceItemDecoration(this@PassengerOrderSummaryActivity.resources))
            addOnScrollListener(ServiceScrollListener())
            addOnItemTouchListener(ServiceTouchListener(this))
        }
        findViewById<View>(R.id.order_summary_pickup)
            .addOnLayoutChangeListener(PickupLayoutListener(this))
    }

    val mapFragment: TaxiMapFragment get() = mapFragmentLazy.value

    class ServiceTouchListener(private val recyclerView: RecyclerView) :
        RecyclerView.OnItemTouchListener {

        // Reports single taps so that the tapped service is scrolled into place
        private val gestureDetector =
            GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean = true
            })

        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            val child = rv.findChildViewUnder(e.x, e.y)
            if (child != null) {
                if (gestureDetector.onTouchEvent(e)) {
                    val position = rv.getChildAdapterPosition(child)

                    CenteringSmoothScroller(recyclerView).apply {
                        targetPosition = position
                    }.let {
                        (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(it)
                    }
                }
            }

            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
    }

    class ServiceItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

        private val spacing =
            resources.getDimensionPixelOffset(R.dimen.size_S)
        private val edgeSpacing =
            resources.getDimensionPixelOffset(R.dimen.size_L)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val adapterPosition = parent.getChildAdapterPosition(view)
            if (adapterPosition == RecyclerView.NO_POSITION) return

            val itemCount = state.itemCount

            val leftSpacing = if (adapterPosition == 0) {
                edgeSpacing
            } else 0

            // The last item gets enough trailing space to be scrolled to the start edge
            val rightSpacing = if (adapterPosition < itemCount - 1) {
                spacing
            } else if (itemCount > 0 && adapterPosition == itemCount - 1) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
                )
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)

                parent.width - view.width - edgeSpacing
            } else 0

            if (parent.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                outRect.left = leftSpacing
                outRect.right = rightSpacing
            } else {
                outRect.left = rightSpacing
                outRect.right = leftSpacing
            }
        }
    }

    class CenteringSmoothScroller(
        private val serviceTypeList: RecyclerView
    ) : LinearSmoothScroller(serviceTypeList.context) {

        private val edgeOffset =
            serviceTypeList.context.resources.getDimensionPixelOffset(R.dimen.size_L)

        // Every item except the first one is kept clear of the start edge
        override fun calculateDxToMakeVisible(view: View?, snapPreference: Int): Int {
            val first = view == null || serviceTypeList.getChildAdapterPosition(view) == 0
            val ltr = serviceTypeList.layoutDirection == View.LAYOUT_DIRECTION_LTR
            val spacing = if (first) {
                0
            } else if (ltr) {
                edgeOffset
            } else {
                -edgeOffset
            }
            return super.calculateDxToMakeVisible(view, snapPreference) + spacing
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return 100f / displayMetrics!!.densityDpi
        }

        override fun calculateTimeForScrolling(dx: Int): Int {
            val time = super.calculateTimeForScrolling(dx)
            return if (time != 0) {
                max(150, time)
            } else 0
        }

        override fun getHorizontalSnapPreference(): Int {
            return if (serviceTypeList.layoutDirection == View.LAYOUT_DIRECTION_LTR) SNAP_TO_START else SNAP_TO_END
        }
    }

    class ServiceScrollListener : RecyclerView.OnScrollListener() {

        private var scrollDistance = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrollDistance += dx
        }

        // When scrolling stops, snaps to the first child that is visible beyond the threshold
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val directionLtr = recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR
                    val scrollToLeft = if (directionLtr) {
                        scrollDistance < 0
                    } else {
                        scrollDistance > 0
                    }
                    val position = (recyclerView.layoutManager as LinearLayoutManager).let { lm ->
                        (0 until recyclerView.childCount).forEach {
                            val child = lm.getChildAt(it)!!
                            val threshold = (child.width * if (scrollToLeft) {
                                ToLeftThresholdMultiplier
                            } else {
                                ToRightThresholdMultiplier
                            }).toInt()
                            val childLocation = IntArray(2)
                            child.getLocationInWindow(childLocation)
                            if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                childLocation[0] = recyclerView.width -
                                    childLocation[0] - child.width
                            }
                            if (childLocation[0] + threshold > 0) {
                                return@let it + recyclerView.getChildAdapterPosition(lm.getChildAt(0)!!)
                            }
                        }
                        return@let 0
                    }
                    CenteringSmoothScroller(recyclerView).apply {
                        targetPosition = position
                    }.let {
                        (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(it)
                    }
                    scrollDistance = 0
                }
            }
        }

        companion object {
            const val ToLeftThresholdMultiplier = 0.75f
            const val ToRightThresholdMultiplier = 0.25f
        }
    }

    class ServiceAdapter : ViewHolderFactory {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ServiceItemView(
                LayoutInflater.from(parent.context).inflate(R.layout.service_item, parent, false)
            )
        }

        class ServiceItemView(view: View) : RecyclerView.ViewHolder(view), OrderSummaryView.ServiceItem {

            val background: Drawable
            val selectionBinder: ViewBinder<View>
            override val nameView: TextBinder<TextView>
            override val costView: TextBinder<TextView>
            override val progressHolder: VisibleProperty
            override val iconView: ImageBinder<ImageView>
            override val discountView: TextBinder<TextView>

            init {
                val context = view.context
                val cornerRadius = context.resources.getDimension(R.dimen.button_corner_radius)
                val radii = FloatArray(8) { cornerRadius }
                val inset = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
                ).toInt()

                val fillBuilder = GradientDrawableBuilder()
                fillBuilder.color(ContextCompat.getColor(context, R.color.technical_6))
                fillBuilder.cornerRadii(radii)
                val fill = fillBuilder.drawable

                // Unselected state shows the plain fill, the selected one adds a stroke on top
                val stateBuilder = StateListDrawableBuilder()
                stateBuilder.add(fill, selected = false)
                val insetFill = LayerDrawable(arrayOf(fill))
                insetFill.setLayerInset(0, inset, inset, inset, inset)

                val strokeBuilder = GradientDrawableBuilder()
                strokeBuilder.stroke(
                    context.resources.getDimensionPixelSize(R.dimen.contour_size_S),
                    Appearance.of(context).primary[2]
                )
                strokeBuilder.cornerRadii(radii)
                val stroke = strokeBuilder.drawable
                stateBuilder.add(LayerDrawable(arrayOf<Drawable>(insetFill, stroke)))

                val stateList = stateBuilder.build()
                stateList.setExitFadeDuration(200)
                stateList.setEnterFadeDuration(0)
                background = stateList

                val serviceNameView = view.findViewById<TextView>(R.id.service_item_name)
                val tripCostView = view.findViewById<TextView>(R.id.service_item_cost)
                val costProgress = view.findViewById<ProgressPlaceholder>(R.id.service_item_cost_progress)
                val serviceImageView = view.findViewById<ImageView>(R.id.service_item_image)
                val discountTextView = view.findViewById<TextView>(R.id.serivce_item_discount)
                discountTextView.setBackgroundColor(Appearance.of(discountTextView.context).discount[2])

                // Visibility of the container is shown as its selected state
                selectionBinder = object : ViewBinder<View>(view, R.id.service_item_container) {
                    init {
                        this.view.background = this@ServiceItemView.background
                    }

                    override fun setVisible(visible: Boolean) {
                        this.view.isSelected = visible
                    }
                }
                nameView = TextBinder(serviceNameView)
                costView = TextBinder(tripCostView)
                progressHolder = object : VisibleProperty {
                    override fun setVisible(visible: Boolean) {
                        costProgress.visibility = if (visible) View.VISIBLE else View.GONE
                    }
                }
                iconView = ImageBinder(serviceImageView)
                discountView = TextBinder(discountTextView)
            }

            override fun getBinder(): VisibleProperty = selectionBinder
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
