/*
 * Gives activities the common View behaviour: short toasts for messages, a CompositeDisposable
 * cleared when the activity is destroyed, and detaching of whatever presenter getPresenter
 * returns. Subclasses that have a presenter override getPresenter; with the default null, nothing
 * is detached.
 */
package com.valvilia.nu.ui.base;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.valvilia.nu.data.preference.PreferenceManager;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Base of every activity: shows messages, keeps the subscriptions that end with the activity and
 * lets go of its presenter when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseContract.View {

    @Inject
    public PreferenceManager preferenceManager;

    protected final CompositeDisposable destroyDisposable = new CompositeDisposable();

    @Nullable
    public BaseContract.Presenter<?> getPresenter() {
        return null;
    }

    public FragmentActivity getActivityContext() {
        return this;
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // clear disposes the current subscriptions but keeps the container usable. The presenter
        // is detached after that, so it drops the view before super runs.
        destroyDisposable.clear();
        if (getPresenter() != null) getPresenter().detachFromView();
        super.onDestroy();
    }
}
