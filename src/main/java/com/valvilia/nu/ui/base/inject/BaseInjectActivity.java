/*
 * Builds one PresentationComponent per activity, lazily on the first getPresentationComponent
 * call, as a child of the app component with a PresentationModule over this activity.
 * BaseInjectFragment fetches the same component from its host. Progress requests go straight to
 * the injected DialogProvider, so dialog must be injected before showProgress or hideProgress is
 * called.
 */
package com.valvilia.nu.ui.base.inject;

import com.valvilia.nu.App;
import com.valvilia.nu.di.component.PresentationComponent;
import com.valvilia.nu.di.module.PresentationModule;
import com.valvilia.nu.ui.base.BaseActivity;
import com.valvilia.nu.ui.base.DialogProvider;

import javax.inject.Inject;

/**
 * An activity whose screen is injected from its own PresentationComponent, which its fragments
 * share.
 */
public abstract class BaseInjectActivity extends BaseActivity {

    @Inject
    public DialogProvider dialog;

    private PresentationComponent presentationComponent;

    public PresentationComponent getPresentationComponent() {
        if (presentationComponent == null) {
            presentationComponent = App.Companion.get(this).getAppComponent().plusPresentationComponent()
                    .presentationModule(new PresentationModule(this))
                    .build();
        }
        return presentationComponent;
    }

    @Override
    public void showProgress(Object tag, String message) {
        dialog.showProgress(tag, message);
    }

    @Override
    public void hideProgress(Object tag) {
        dialog.hideProgress(tag);
    }
}
