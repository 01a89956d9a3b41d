/*
 * Shows a recipe video by loading the link from its arguments into a WebView as soon as the view
 * is inflated and bound.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;

/**
 * Plays a recipe video by loading its link in a WebView.
 */
public class VideoWebViewFragment extends BaseDialogFragment {
    @BindView(R.id.video_web_view) WebView webView;

    public static VideoWebViewFragment newInstance(String videoLink) {
        VideoWebViewFragment fragment = new VideoWebViewFragment();
        Bundle args = new Bundle();
        args.putString("VIDEO_LINK", videoLink);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_web_view, container, false);
        ButterKnife.bind(this, view);
        // Pages whose player is driven by scripts need JavaScript turned on in order to play.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this view instead of an outside browser
        webView.setWebViewClient(new WebViewClient());
        // The link is read again each time the view is created, so a recreated view reloads the
        // page from the start.
        webView.loadUrl(getArguments().getString("VIDEO_LINK"));
        return view;
    }
}
