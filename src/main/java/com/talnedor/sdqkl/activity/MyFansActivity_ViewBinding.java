/*
 * Connects MyFansActivity's package-visible fields to the views in its layout. Each id is looked
 * up under the source view and must exist with the expected type, or the lookup throws with the
 * quoted field name. No click listeners are bound here, so unbind only releases the target and
 * nulls every field.
 */
package com.talnedor.sdqkl.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnedor.sdqkl.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyFansActivity_ViewBinding implements Unbinder {
    private MyFansActivity target;

    /**
     * The decor view root means the lookups search the entire activity window.
     */
    public MyFansActivity_ViewBinding(MyFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFansActivity_ViewBinding(MyFansActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
        target.btnHeaderRight = Utils.findRequiredViewAsType(source, R.id.btn_header_right, "field 'btnHeaderRight'", Button.class);
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvFans = Utils.findRequiredViewAsType(source, R.id.rv_fans, "field 'rvFans'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyFansActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws IllegalStateException instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnHeaderRight = null;
        target.tvHeaderTitle = null;
        target.toolbar = null;
        target.rvFans = null;
        target.refresh = null;
    }
}
