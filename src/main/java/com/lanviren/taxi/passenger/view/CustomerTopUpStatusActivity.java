/*
 * Top-up status screen that exposes an image, a main and a secondary text, and a done button
 * through TopUpStatusView accessors, each backed by a lazy binder. onCreate sets the layout
 * through ToolbarUtils. On API 23 and later it draws the content under the status bar and pads the
 * background's top by the bar height. It then paints the background with a vertical gradient from
 * theme colours 1 and 2. The binders look up views on first read, so accessors must not run before
 * onCreate.
 */
package com.lanviren.taxi.passenger.view;

import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.qvota.client.R;

import baseactivity.BaseBottomBarActivity;
import binders.DrawableBinder;
import binders.ImageBinder;
import binders.TextBinder;
import controls.ButtonControl;
import controls.ImageControl;
import controls.TextControl;
import drawables.GradientShaderFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import presentation.ScreenModel;
import theme.AppTheme;
import ui.ToolbarUtils;
import topupstatus.TopUpStatusView;
import transactions.TransactionsAction;
import transactions.TransactionsViewState;

public final class CustomerTopUpStatusActivity extends BaseBottomBarActivity<TransactionsViewState, TransactionsAction, ScreenModel.RecyclerItem<?>> implements TopUpStatusView {
    public final Lazy imageView = LazyKt.lazy(() -> new DrawableBinder<>(this, R.id.top_us_status_image));
    public final Lazy mainTextView = LazyKt.lazy(() -> new TextBinder<>(this, R.id.top_us_status_main_text));
    public final Lazy secondaryTextView = LazyKt.lazy(() -> new TextBinder<>(this, R.id.top_us_status_secondary_text));
    public final Lazy doneButton = LazyKt.lazy(() -> new ImageBinder<>(this, R.id.top_us_status_done_button));

    @Override
    public ImageControl statusImage() {
        return (ImageControl) imageView.getValue();
    }

    @Override
    public ButtonControl doneButton() {
        return (ButtonControl) doneButton.getValue();
    }

    @Override
    public TextControl secondaryText() {
        return (TextControl) secondaryTextView.getValue();
    }

    @Override
    public TextControl mainText() {
        return (TextControl) mainTextView.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarUtils.setContentLayout(this, R.layout.top_up_status);
        View background = findViewById(R.id.top_up_status_background);
        // Below API 23, no layout flags are set and the background keeps its layout padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lay out behind the status bar and pad the background by its height.
            View decorView = getWindow().getDecorView();
            // The content draws behind the status bar, so the padding below keeps it clear of the
            // bar.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The platform status-bar height is looked up by resource name. getIdentifier returns
            // 0 when no such resource exists.
            int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                // Only the top padding is replaced. For example, a 24dp bar at density 3.0 gives
                // 72 px, while the left, right and bottom padding stay as laid out.
                background.setPadding(background.getPaddingLeft(), getResources().getDimensionPixelSize(identifier), background.getPaddingRight(), background.getPaddingBottom());
            } else {
                // With no status-bar dimen, the top padding is forced to 0, which also drops any
                // top padding the layout gave.
                background.setPadding(background.getPaddingLeft(), 0, background.getPaddingRight(), background.getPaddingBottom());
            }
        }
        AppTheme theme = AppTheme.Companion.get(this);
        PaintDrawable drawable = new PaintDrawable();
        // RectShape makes the gradient fill the whole bounds of the background view.
        drawable.setShape(new RectShape());
        // The factory receives theme colour 1 then colour 2, so their order in the array sets the
        // gradient direction.
        drawable.setShaderFactory(new GradientShaderFactory(new int[]{theme.colors().color(1), theme.colors().color(2)}));
        background.setBackground(drawable);
    }
}
