/*
 * Connects the personal-page fragment's view fields to views in an inflated hierarchy, and later
 * releases them. bind finds each required view by resource id in the given source, casts it to the
 * type of the target field and assigns it. unbind sets the same fields back to null. The fragment
 * calls ButterKnife.bind with its root view in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the fields can be used only between those two calls.
 */
package com.brivenix.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app691296.R;

/**
 * The type parameter lets one binder serve IndexPersonalFragment or any subclass while still
 * writing the package-private fields declared on it, which is why this class lives in the same
 * package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps, a lookup and then a cast, in the same order the fields are
   * declared in the fragment; target is only written, never read.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not accept a missing view: if no view with this id exists in source,
    // binding stops with an error whose text includes the quoted field description, so every id
    // here must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.qf, "field 'linear_personal_title_base'");
    // castView converts the found View to the field's declared type by generic inference, so
    // changing a field's type in the fragment changes the cast here; a view of another class makes
    // binding fail with the same description.
    target.linear_personal_title_base = finder.castView(view, R.id.qf, "field 'linear_personal_title_base'");
    view = finder.findRequiredView(source, R.id.qg, "field 'linear_personal_to_setting'");
    target.linear_personal_to_setting = finder.castView(view, R.id.qg, "field 'linear_personal_to_setting'");
    // The cast target is NotifyingScrollView, the type the fragment needs to attach its
    // scroll-change listener; a plain ScrollView with this id would fail the cast.
    view = finder.findRequiredView(source, R.id.xa, "field 'scrollPersonal'");
    target.scrollPersonal = finder.castView(view, R.id.xa, "field 'scrollPersonal'");
    view = finder.findRequiredView(source, R.id.go, "field 'img_personal_user_logo'");
    target.img_personal_user_logo = finder.castView(view, R.id.go, "field 'img_personal_user_logo'");
    view = finder.findRequiredView(source, R.id.a35, "field 'tv_personal_login_register'");
    target.tv_personal_login_register = finder.castView(view, R.id.a35, "field 'tv_personal_login_register'");
    view = finder.findRequiredView(source, R.id.a37, "field 'tv_personal_user_name'");
    target.tv_personal_user_name = finder.castView(view, R.id.a37, "field 'tv_personal_user_name'");
    view = finder.findRequiredView(source, R.id.qb, "field 'linear_personal_save_money_base'");
    target.linear_personal_save_money_base = finder.castView(view, R.id.qb, "field 'linear_personal_save_money_base'");
    view = finder.findRequiredView(source, R.id.a36, "field 'tv_personal_save_money_value'");
    target.tv_personal_save_money_value = finder.castView(view, R.id.a36, "field 'tv_personal_save_money_value'");
    view = finder.findRequiredView(source, R.id.te, "field 'linearToMyOrder'");
    target.linearToMyOrder = finder.castView(view, R.id.te, "field 'linearToMyOrder'");
    view = finder.findRequiredView(source, R.id.td, "field 'linearToMyCar'");
    target.linearToMyCar = finder.castView(view, R.id.td, "field 'linearToMyCar'");
    view = finder.findRequiredView(source, R.id.q8, "field 'linear_personal_favorite'");
    target.linear_personal_favorite = finder.castView(view, R.id.q8, "field 'linear_personal_favorite'");
    view = finder.findRequiredView(source, R.id.q9, "field 'linearPersonalFoot'");
    target.linearPersonalFoot = finder.castView(view, R.id.q9, "field 'linearPersonalFoot'");
    view = finder.findRequiredView(source, R.id.qe, "field 'linearPersonalSuggestion'");
    target.linearPersonalSuggestion = finder.castView(view, R.id.qe, "field 'linearPersonalSuggestion'");
    view = finder.findRequiredView(source, R.id.qc, "field 'linearPersonalService'");
    target.linearPersonalService = finder.castView(view, R.id.qc, "field 'linearPersonalService'");
    view = finder.findRequiredView(source, R.id.q_, "field 'linear_personal_help'");
    target.linear_personal_help = finder.castView(view, R.id.q_, "field 'linear_personal_help'");
    view = finder.findRequiredView(source, R.id.qd, "field 'linearPersonalShare'");
    target.linearPersonalShare = finder.castView(view, R.id.qd, "field 'linearPersonalShare'");
    // The next five fields form the update group with the Old suffix, and the five after them form
    // the matching Pro group; the fragment exposes both groups to the presenter through its
    // getters.
    view = finder.findRequiredView(source, R.id.qh, "field 'linearPersonalUpdateOld'");
    target.linearPersonalUpdateOld = finder.castView(view, R.id.qh, "field 'linearPersonalUpdateOld'");
    view = finder.findRequiredView(source, R.id.ty, "field 'linearVersionNameOld'");
    target.linearVersionNameOld = finder.castView(view, R.id.ty, "field 'linearVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a3b, "field 'tvPersonalVersionNameRemindOld'");
    target.tvPersonalVersionNameRemindOld = finder.castView(view, R.id.a3b, "field 'tvPersonalVersionNameRemindOld'");
    view = finder.findRequiredView(source, R.id.a3_, "field 'tvPersonalVersionNameOld'");
    target.tvPersonalVersionNameOld = finder.castView(view, R.id.a3_, "field 'tvPersonalVersionNameOld'");
    view = finder.findRequiredView(source, R.id.a38, "field 'tvPersonalVersionNameNotificationOld'");
    target.tvPersonalVersionNameNotificationOld = finder.castView(view, R.id.a38, "field 'tvPersonalVersionNameNotificationOld'");
    view = finder.findRequiredView(source, R.id.qi, "field 'linearPersonalUpdatePro'");
    target.linearPersonalUpdatePro = finder.castView(view, R.id.qi, "field 'linearPersonalUpdatePro'");
    view = finder.findRequiredView(source, R.id.tz, "field 'linearVersionNamePro'");
    target.linearVersionNamePro = finder.castView(view, R.id.tz, "field 'linearVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a3c, "field 'tvPersonalVersionNameRemindPro'");
    target.tvPersonalVersionNameRemindPro = finder.castView(view, R.id.a3c, "field 'tvPersonalVersionNameRemindPro'");
    view = finder.findRequiredView(source, R.id.a3a, "field 'tvPersonalVersionNamePro'");
    target.tvPersonalVersionNamePro = finder.castView(view, R.id.a3a, "field 'tvPersonalVersionNamePro'");
    view = finder.findRequiredView(source, R.id.a39, "field 'tvPersonalVersionNameNotificationPro'");
    target.tvPersonalVersionNameNotificationPro = finder.castView(view, R.id.a39, "field 'tvPersonalVersionNameNotificationPro'");
    // In the fragment, these two download-status views are reached only through getters that hand
    // them to the presenter.
    view = finder.findRequiredView(source, R.id.nb, "field 'linearDownloadStatusPro'");
    target.linearDownloadStatusPro = finder.castView(view, R.id.nb, "field 'linearDownloadStatusPro'");
    view = finder.findRequiredView(source, R.id.a33, "field 'tv_personal_app_update_download_status'");
    target.tv_personal_app_update_download_status = finder.castView(view, R.id.a33, "field 'tv_personal_app_update_download_status'");
    view = finder.findRequiredView(source, R.id.q5, "field 'linearPersonalAboutUs'");
    target.linearPersonalAboutUs = finder.castView(view, R.id.q5, "field 'linearPersonalAboutUs'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the fragment holds no reference
   * to views of a destroyed view hierarchy; after this runs, fragment code that touches these
   * fields sees null.
   */
  @Override public void unbind(T target) {
    target.linear_personal_title_base = null;
    target.linear_personal_to_setting = null;
    target.scrollPersonal = null;
    target.img_personal_user_logo = null;
    target.tv_personal_login_register = null;
    target.tv_personal_user_name = null;
    target.linear_personal_save_money_base = null;
    target.tv_personal_save_money_value = null;
    target.linearToMyOrder = null;
    target.linearToMyCar = null;
    target.linear_personal_favorite = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linear_personal_help = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdateOld = null;
    target.linearVersionNameOld = null;
    target.tvPersonalVersionNameRemindOld = null;
    target.tvPersonalVersionNameOld = null;
    target.tvPersonalVersionNameNotificationOld = null;
    target.linearPersonalUpdatePro = null;
    target.linearVersionNamePro = null;
    target.tvPersonalVersionNameRemindPro = null;
    target.tvPersonalVersionNamePro = null;
    target.tvPersonalVersionNameNotificationPro = null;
    target.linearDownloadStatusPro = null;
    target.tv_personal_app_update_download_status = null;
    target.linearPersonalAboutUs = null;
  }
}
