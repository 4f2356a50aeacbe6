/*
 * Connects a PersonalCenterFragment to its inflated views. bind finds each view by numeric id in
 * source, casts it into the matching field of target, and puts a click listener on the six row
 * layouts and on one more view that has no field. unbind later clears those eight fields. The
 * fragment's ButterKnife.bind and ButterKnife.unbind calls drive both methods, in that order, once
 * per created view.
 */
package com.welvafen.airstation.fragment;

import android.view.View;

import butterknife.ButterKnife;

public class PersonalCenterFragment$$ViewBinder<T extends com.welvafen.airstation.fragment.PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Ids are int literals, not R.id references, so they must match the views in the inflated
   * layout; editing layout resources does not update them. findRequiredView fails with the quoted
   * description when a view is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131493139, "field 'persionalHead'");
    target.persionalHead = finder.castView(view, 2131493139, "field 'persionalHead'");
    view = finder.findRequiredView(source, 2131493140, "field 'persionalLogin'");
    target.persionalLogin = finder.castView(view, 2131493140, "field 'persionalLogin'");
    view = finder.findRequiredView(source, 2131493141, "field 'layoutPersionalInfo' and method 'click'");
    target.layoutPersionalInfo = finder.castView(view, 2131493141, "field 'layoutPersionalInfo'");
    view.setOnClickListener(new PersonalCenterClickListener1(this, target));
    view = finder.findRequiredView(source, 2131493143, "field 'layoutPersionalOrder' and method 'click'");
    target.layoutPersionalOrder = finder.castView(view, 2131493143, "field 'layoutPersionalOrder'");
    view.setOnClickListener(new PersonalCenterClickListener2(this, target));
    view = finder.findRequiredView(source, 2131493144, "field 'layoutPersionalCode' and method 'click'");
    target.layoutPersionalCode = finder.castView(view, 2131493144, "field 'layoutPersionalCode'");
    view.setOnClickListener(new PersonalCenterClickListener3(this, target));
    view = finder.findRequiredView(source, 2131493146, "field 'layoutPersionalFankui' and method 'click'");
    target.layoutPersionalFankui = finder.castView(view, 2131493146, "field 'layoutPersionalFankui'");
    view.setOnClickListener(new PersonalCenterClickListener4(this, target));
    view = finder.findRequiredView(source, 2131493148, "field 'layoutPersionalAbout' and method 'click'");
    target.layoutPersionalAbout = finder.castView(view, 2131493148, "field 'layoutPersionalAbout'");
    view.setOnClickListener(new PersonalCenterClickListener5(this, target));
    view = finder.findRequiredView(source, 2131493150, "field 'layoutPersionalSetting' and method 'click'");
    target.layoutPersionalSetting = finder.castView(view, 2131493150, "field 'layoutPersionalSetting'");
    view.setOnClickListener(new PersonalCenterClickListener6(this, target));
    // This view is looked up only to take a listener; no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, 2131493138, "method 'click'");
    view.setOnClickListener(new PersonalCenterClickListener7(this, target));
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.persionalHead = null;
    target.persionalLogin = null;
    target.layoutPersionalInfo = null;
    target.layoutPersionalOrder = null;
    target.layoutPersionalCode = null;
    target.layoutPersionalFankui = null;
    target.layoutPersionalAbout = null;
    target.layoutPersionalSetting = null;
  }
}
