/*
 * Butter Knife binding: the constructor finds the view with id yandex_web_view as a WebView and
 * assigns it to the fragment's webView field.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class YandexWebViewFragment_ViewBinding implements Unbinder {
  private YandexWebViewFragment target;

  public YandexWebViewFragment_ViewBinding(YandexWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.yandex_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    YandexWebViewFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
