/*
 * Shows the passenger emergency screen. It has a done button, a main number container and a second
 * number button that the presenter observes for clicks, plus a seconds label and a progress bar
 * that it fills in. Each control is created lazily on its first accessor call and exposed through
 * EmergencyView. ProgressView adapts the ProgressBar to an Integer ValueProperty that can be
 * written but never reports changes.
 */
package com.lanviren.taxi.passenger.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import java.util.function.Consumer;

import baseactivity.BaseActivity;
import binders.ButtonBinder;
import binders.TextBinder;
import binders.ViewHolderBinder;
import com.qvota.client.R;
import emergency.EmergencyView;
import kotlin.Lazy;
import kotlin.LazyKt;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;
import properties.ClickProperty;
import properties.TextProperty;
import properties.ValueProperty;
import presentation.ScreenModel;
import ui.ViewUtils;
import kotlin.jvm.functions.Function0;

public final class PassengerEmergencyActivity
		extends BaseActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>>
		implements EmergencyView
{
	public final Lazy doneButton = LazyKt.lazy(new Function0() {
		@Override public Object invoke()
		{
			return new ButtonBinder<>(PassengerEmergencyActivity.this, R.id.emergency_done);
		}
	});

	public final Lazy mainNumberContainer = LazyKt.lazy(new Function0() {
		@Override public Object invoke()
		{
			return new MainNumberView(PassengerEmergencyActivity.this, R.id.emergency_main_number_container);
		}
	});

	public final Lazy secondsText = LazyKt.lazy(new Function0() {
		@Override public Object invoke()
		{
			return new TextBinder<>(PassengerEmergencyActivity.this, R.id.emergency_seconds);
		}
	});

	public final Lazy progress = LazyKt.lazy(new Function0() {
		@Override public Object invoke()
		{
			return new ProgressView(PassengerEmergencyActivity.this, R.id.emergency_progress);
		}
	});
	public final Lazy secondNumberButton = LazyKt.lazy(new Function0() {
		@Override public Object invoke()
		{
			return new ButtonBinder<>(PassengerEmergencyActivity.this, R.id.emergency_second_number);
		}
	});

	public PassengerEmergencyActivity()
	{
	}

	@Override
	public ClickProperty doneButton()
	{
		return (ButtonBinder) doneButton.getValue();
	}

	@Override
	public TextProperty secondsText()
	{
		return (TextBinder) secondsText.getValue();
	}

	@Override
	public ValueProperty<Integer> progress()
	{
		// Returns the same ProgressView on every call, created on the first one.
		return (ProgressView) progress.getValue();
	}

	@Override
	public ClickProperty mainNumberContainer()
	{
		return (MainNumberView) mainNumberContainer.getValue();
	}

	@Override
	public ClickProperty secondNumberButton()
	{
		return (ButtonBinder) secondNumberButton.getValue();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ViewUtils.setLayout(this, R.layout.passenger_emergency);
		bindButton(R.id.emergency_done);
	}

	/**
	 * Write-only wrapper around a ProgressBar: the presenter pushes values in and nothing flows
	 * back out.
	 */
	public static final class ProgressView
			extends ViewHolderBinder<ProgressBar>
			implements ValueProperty
	{

		public ProgressView(Activity activity, int viewId)
		{
			super(activity, viewId);
		}

		/**
		 * Listeners passed here are dropped, so no change in the progress bar is ever reported.
		 */
		@Override
		public void observe(Consumer changeListener)
		{
		}

		@Override
		public void setValue(Object value)
		{
			// The value must be an Integer or null, and any other type throws ClassCastException.
			// Example: setValue(40) shows 40, and setValue(null) shows 0.
			Integer progress = (Integer) value;

			view.setProgress(progress == null ? 0 : progress.intValue());
		}
	}
}
