/*
 * Base for fragments that act as a presenter's view. It shares the host activity's
 * PresentationComponent, keeps the activity from onAttach for toasts, and forwards progress to the
 * injected DialogProvider. Subscriptions in destroyDisposable end with the view in onDestroyView,
 * while the presenter from getPresenter is detached in onDestroy.
 */
package com.valvilia.nu.ui.base.inject;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.di.component.PresentationComponent;
import com.valvilia.nu.ui.base.BaseContract;
import com.valvilia.nu.ui.base.DialogProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * A fragment injected from the PresentationComponent of its activity.
 */
public abstract class BaseInjectFragment extends Fragment implements BaseContract.View {

    @Inject
    public DialogProvider dialog;

    @Inject
    public PreferenceManager prefs;

    protected FragmentActivity activityContext;

    protected final CompositeDisposable destroyDisposable = new CompositeDisposable();

    @Nullable
    public BaseContract.Presenter<?> getPresenter() {
        return null;
    }

    public PreferenceManager getPrefs() {
        return prefs;
    }

    /**
     * requireActivity throws while the fragment is not attached, and the cast throws unless the
     * host extends BaseInjectActivity, so call this only from onAttach onward.
     */
    public PresentationComponent getPresentationComponent() {
        return ((BaseInjectActivity) requireActivity()).getPresentationComponent();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is cast to FragmentActivity, so attaching to any other Context throws a
        // ClassCastException.
        activityContext = (FragmentActivity) context;
    }

    @Override
    public void onDestroyView() {
        destroyDisposable.clear();
        super.onDestroyView();
    }

    /**
     * The presenter outlives the view, so a download it started goes on while the loading screen shows.
     */
    @Override
    public void onDestroy() {
        if (getPresenter() != null) getPresenter().detachFromView();
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike BaseInjectActivity, a fragment that is not yet injected skips the dialog instead of
     * failing.
     */
    @Override
    public void showProgress(Object tag, String message) {
        if (dialog != null) dialog.showProgress(tag, message);
    }

    @Override
    public void hideProgress(Object tag) {
        if (dialog != null) dialog.hideProgress(tag);
    }
}
