package com.lannotor.xylophone.basemodule.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lannotor.xylophone.basemodule.R;

/**
 * Base of the app's tab pages: inflates the layout of getViewID, binds its views with
 * ButterKnife, then calls initView and setListener; the binding is undone with the view. Once
 * the view exists, and whenever a hidden page is shown again, initImmersionBar styles the status
 * and navigation bars; pages override it, calling super first.
 */
public abstract class BaseFragment extends Fragment implements OnKeyboardListener {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        setListener();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && getView() != null) {
            initImmersionBar();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The default bars: dark status bar text (dimmed where the system cannot darken it) and a
     * white navigation bar.
     */
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.whiteColor)
                .init();
    }

    /** Called by ImmersionBar when the soft keyboard opens or closes; pages may override it. */
    @Override
    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
    }

    protected abstract int getViewID();

    protected abstract void initView(View view);

    protected abstract void setListener();
}
