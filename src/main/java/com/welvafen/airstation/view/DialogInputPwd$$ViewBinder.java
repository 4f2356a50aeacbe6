/*
 * ButterKnife binder that looks up the required cb_showpwd view and forwards its check changes to
 * the target's checkChange. ButterKnife puts the description string into its error when the view
 * is absent. Because a CompoundButton keeps one checked-change listener, binding replaces any
 * listener already set. unbind releases nothing since no view field is kept.
 */
package com.welvafen.airstation.view;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.welvafen.airstation.R;

public class DialogInputPwd$$ViewBinder<T extends DialogInputPwd> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View  view = finder.findRequiredView(source, R.id.cb_showpwd, "method 'checkChange'");
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                        target.checkChange(button, isChecked);
                    }
                });
    }

    @Override
    public void unbind(T target) {

    }
}
