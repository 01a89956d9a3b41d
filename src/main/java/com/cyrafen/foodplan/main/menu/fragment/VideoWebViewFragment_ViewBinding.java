/*
 * Wires VideoWebViewFragment's web view field to the view with id video_web_view, and nulls it on
 * unbind, which may run only once.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class VideoWebViewFragment_ViewBinding implements Unbinder {
  private VideoWebViewFragment target;

  public VideoWebViewFragment_ViewBinding(VideoWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.video_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    VideoWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw without touching the fragment.
    this.target = null;

    target.webView = null;
  }
}
