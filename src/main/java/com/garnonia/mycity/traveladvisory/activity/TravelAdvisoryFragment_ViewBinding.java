/*
 * Binds TravelAdvisoryFragment's banner, tab strip, pager and title, and wires eight tiles to its
 * onClick. The constructor finds each view by id in the source view and stores every clicked view,
 * so unbind can later null the four fields, detach each listener and drop the stored views. A
 * binding can be unbound only once.
 */
package com.garnonia.mycity.traveladvisory.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.garnonia.mycity.interaction.view.CommonTitleView;
import com.garnonia.mycity.yangzhou.R;
import com.youth.banner.Banner;

public class TravelAdvisoryFragment_ViewBinding implements Unbinder {
    private TravelAdvisoryFragment target;

    /**
     * Kept only so unbind can remove the listener set on each of these views; none of them is
     * exposed to the fragment.
     */
    private View volunteerNearbyView;
    private View portGuideView;
    private View portTipsView;
    private View ticketsView;
    private View szTongView;
    private View swapServiceView;
    private View phoneView;
    private View volunteerView;

    public TravelAdvisoryFragment_ViewBinding(final TravelAdvisoryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another class, naming
        // the quoted field in the message.
        target.mAvpBanner = Utils.findRequiredViewAsType(source, R.id.avp_banner, "field 'mAvpBanner'", Banner.class);
        target.mStlTabs = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'mStlTabs'", SlidingTabLayout.class);
        target.mVpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mVpPager'", ViewPager.class);
        target.ctvTitle = Utils.findRequiredViewAsType(source, R.id.ctv_title, "field 'ctvTitle'", CommonTitleView.class);
        // These views have no field in the fragment, so only a click listener is attached; the
        // description names the method for the error message if the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_volunteer_nearby, "method 'onClick'");
        volunteerNearbyView = view;
        // Each tile gets its own debouncing listener, which suppresses rapid repeat clicks before
        // forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight listeners call the same onClick, which tells the tiles apart by view
                // id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_port_guide, "method 'onClick'");
        portGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_port_tips, "method 'onClick'");
        portTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tickets, "method 'onClick'");
        ticketsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sz_tong, "method 'onClick'");
        szTongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_swap_service, "method 'onClick'");
        swapServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // img_volunteer is the last bound view; unbind must clear the same eight views.
        view = Utils.findRequiredView(source, R.id.img_volunteer, "method 'onClick'");
        volunteerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TravelAdvisoryFragment target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so the binding no longer references the fragment.
        this.target = null;

        target.mAvpBanner = null;
        target.mStlTabs = null;
        target.mVpPager = null;
        target.ctvTitle = null;

        // Removing each listener stops a late click from reaching a fragment whose fields are now
        // null.
        volunteerNearbyView.setOnClickListener(null);
        volunteerNearbyView = null;
        portGuideView.setOnClickListener(null);
        portGuideView = null;
        portTipsView.setOnClickListener(null);
        portTipsView = null;
        ticketsView.setOnClickListener(null);
        ticketsView = null;
        szTongView.setOnClickListener(null);
        szTongView = null;
        swapServiceView.setOnClickListener(null);
        swapServiceView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
        volunteerView.setOnClickListener(null);
        volunteerView = null;
    }
}
