package com.quavavel.mobile.thejewelrychannel.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quarinix.mobile.ecommercereferenceapp.fragment.StaticPageFragment;
import com.quarinix.mobile.ecommercereferenceapp.listener.StaticPageFragmentListener;
import com.quavavel.mobile.thejewelrychannel.R;
import com.quavavel.mobile.thejewelrychannel.common.BaseFragment;

/**
 * A web page of the shop or the help site (contact, FAQ, terms, reviews, auction help...) shown in the
 * app: the arguments give its link ("staticLinkData") and title ("staticTitleData"). The page loads in
 * the library's StaticPageFragment, with the shop's cookies, and the progress dialog shows while it
 * loads.
 */
public class CustomStaticPageFragment extends BaseFragment implements StaticPageFragmentListener {

    private StaticPageFragment staticPageFragment;

    @Override
    protected int getLayout() {
        return R.layout.fragment_custom_static_page;
    }

    @Override
    protected void initializeUI(View view) {
        staticPageFragment = (StaticPageFragment) getChildFragmentManager().findFragmentById(R.id.static_page_fragment);
        staticPageFragment.setStaticPageFragmentListener(this);

        Bundle arguments = getArguments();
        String link = arguments != null ? arguments.getString("staticLinkData") : null;
        String title = arguments != null ? arguments.getString("staticTitleData") : null;
        if (title != null) {
            setTitle(title);
        }
        if (link != null) {
            Uri uri = Uri.parse(link);
            if (uri.getHost() != null) {
                staticPageFragment.setWebDomain(uri.getScheme() + "://" + uri.getHost());
            }
            staticPageFragment.startLoadUrl(link);
        }
    }

    @Override
    protected boolean isShowBackButton() {
        return true;
    }

    @Override
    public void onWebStarted(StaticPageFragment staticPageFragment, WebView webView, String url) {
        getBaseActivity().showProgressDialog();
    }

    @Override
    public void onWebFinished(StaticPageFragment staticPageFragment, WebView webView, String url) {
        getBaseActivity().dismissProgressDialog();
    }

    @Override
    public void onWebUrlIntercept(StaticPageFragment staticPageFragment, WebView webView, String url) {
        getBaseActivity().showProgressDialog();
    }
}
