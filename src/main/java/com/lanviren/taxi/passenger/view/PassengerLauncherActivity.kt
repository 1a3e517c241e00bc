/*
 * Runs the passenger launch screen. It builds a LauncherDelegate before the base onCreate, applies
 * theme-driven status bar and spinner styling, starts AppsFlyer tracking when a key resource is
 * set, and starts background initialisation on a new thread. Every lifecycle override works
 * through the delegate's activity and its ActorBinding. onResume can rebuild that binding in lock
 * task mode and always ends by asking the delegate to proceed. onDestroy releases the binding and
 * marks the delegate inactive when the activity is finishing, and each post-resume requests an
 * asynchronous Google Play security provider install.
 */
package com.lanviren.taxi.passenger.view

import analytics.AppsFlyerTracker
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import application.AndroidChildManager
import baseactivity.BaseActivity
import build.AppVersion
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.security.ProviderInstaller
import com.qvota.client.R
import config.LauncherConfig
import launcher.LauncherView
import presentation.ActorBinding
import presentation.LauncherDelegate
import presentation.SecurityProviderListener
import startup.BackgroundInitTask
import transactions.TransactionsAction
import transactions.TransactionsViewState
import ui.SystemBars
import ui.ToolbarUtils

class PassengerLauncherActivity<TActor : TransactionsViewState,
		TChildManager : TransactionsAction,
		TCallback : LauncherView.Callback<*>>
	: BaseActivity<TActor, TChildManager, TCallback>(), LauncherView {
	
	/**
	 * Assigned as the first step of onCreate; all other overrides read it, so none may run before
	 * onCreate.
	 */
	private lateinit var launcherDelegate: LauncherDelegate<TActor, TChildManager, TCallback>
	
	override fun onCreate(savedInstanceState: Bundle?) {
		launcherDelegate = LauncherDelegate(
			this,
			LauncherConfig.PASSENGER,
			R.layout.launcher
		)
		super.onCreate(savedInstanceState)
		val delegate = launcherDelegate
		// Light status bar icons need API 23; the resolved attribute's data is non-zero when the
		// theme turns them on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			val value = TypedValue()
			delegate.activity.theme.resolveAttribute(R.attr.launcher_status_bar_light_icons, value, true)
			SystemBars.setLightStatusBarIcons(delegate.activity, value.data != 0)
		}
		if (!delegate.activity.isFinishing) {
			val activity = delegate.activity
			(activity.binding.actor.childManager as AndroidChildManager).activity = activity
			ToolbarUtils.setContentView(activity, delegate.layoutId)
			delegate.activity.findViewById<TextView>(R.id.launcher_text_version).text = AppVersion.CURRENT.text
			val bar: ProgressBar? = delegate.activity.findViewById(R.id.progress_bar)
			if (bar != null) {
				val value = TypedValue()
				delegate.activity.theme.resolveAttribute(R.attr.launcher_progress_text_color, value, true)
				val color = value.data
				// Tints the indeterminate spinner with the launcher_progress_text_color attribute
				// from the current theme.
				val drawable = DrawableCompat.wrap(bar.indeterminateDrawable)
				DrawableCompat.setTint(drawable, color)
				bar.indeterminateDrawable = DrawableCompat.unwrap<Drawable>(drawable)
			}
		}
		val apiKey = delegate.activity.getString(R.string.appsflyer_api_key)
		val application = delegate.activity.application
		val applicationContext = delegate.activity.applicationContext
		// Tracking is enabled and started only when the key resource is non-empty; otherwise
		// nothing is sent.
		if (!TextUtils.isEmpty(apiKey)) {
			AppsFlyerTracker.enabled = true
			AppsFlyerLib.getInstance().init(apiKey, null, applicationContext)
			AppsFlyerLib.getInstance().start(application)
			val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
			// The flag defaults to true, so the first-launch event is logged until false is stored
			// here; apply() writes it asynchronously.
			if (preferences.getBoolean("appsflyer_first_launch_storage_tag", true)) {
				AppsFlyerLib.getInstance().logEvent(applicationContext, "First launch", null)
				preferences.edit().putBoolean("appsflyer_first_launch_storage_tag", false).apply()
			}
			AppsFlyerLib.getInstance().logEvent(applicationContext, "Launch session started", null)
		}
		// Runs on a plain thread so this work stays off the main thread; nothing waits for it or
		// holds the thread.
		Thread(BackgroundInitTask(delegate.activity.applicationContext)).start()
	}
	
	override fun onPostResume() {
		super.onPostResume()
		val delegate = launcherDelegate
		// The listener is given the delegate so the provider install result is reported back
		// through it.
		ProviderInstaller.installIfNeededAsync(delegate.activity, SecurityProviderListener(delegate))
	}
	
	override fun onResume() {
		super.onResume()
		val delegate = launcherDelegate
		// Only acts when the binding has no callback, or its current one is completed, and the
		// activity is not finishing.
		if ((!delegate.activity.binding.hasCallback() || delegate.activity.binding.currentCallback().isCompleted()) && !delegate.activity.isFinishing) {
			val manager = delegate.activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
			val sdk = Build.VERSION.SDK_INT
			// Whether the app is pinned in lock task mode
			var inLockTaskMode = false
			// API 23+ reports a lock task state, API 21–22 only a boolean, and below 21 the flag
			// stays false.
			if (sdk >= Build.VERSION_CODES.M) {
				if (manager.lockTaskModeState != ActivityManager.LOCK_TASK_MODE_NONE) {
					inLockTaskMode = true
				}
			} else if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
				inLockTaskMode = manager.isInLockTaskMode
			}
			val activity = delegate.activity
			if (inLockTaskMode) {
				// In lock task mode the old binding is released and detached from its host, with
				// callback and actor cleared before unregistering; then a fresh ActorBinding is
				// attached to this activity.
				activity.binding.release()
				val binding = delegate.activity.binding
				val host = binding.host
				if (host != null) {
					binding.callback = null
					binding.actor = null
					host.callbacks().unregister(binding)
					binding.host = null
				}
				val current = delegate.activity
				current.binding = ActorBinding(current)
				current.binding.attach(current, null)
			} else {
				activity.logger.warn("Unknown state of application. LauncherActivity is resumed but has no any active callback.")
			}
		}
		// Proceeds on every resume, whether or not the binding was rebuilt.
		delegate.proceed()
	}
	
	override fun onDestroy() {
		val delegate = launcherDelegate
		delegate.activity.binding.release()
		// Only a real finish marks the delegate inactive; a destroy for a configuration change
		// leaves it active.
		if (delegate.activity.isFinishing) {
			delegate.active = false
		}
		super.onDestroy()
	}
	
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		val delegate = launcherDelegate
		// Only a successful result for request 1024 resumes the launch flow; the base class still
		// receives every result.
		if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
			delegate.proceed()
		}
		super.onActivityResult(requestCode, resultCode, data)
	}
	
	override fun startActivityForResult(intent: Intent?, requestCode: Int) {
		// A null intent is replaced by an empty Intent before it reaches the base implementation.
		super.startActivityForResult(intent ?: Intent(), requestCode)
	}
	
	companion object {
		const val FLAG_NONE = 0
	}
	
}
