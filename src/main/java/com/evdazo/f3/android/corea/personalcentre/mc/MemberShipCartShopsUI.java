/*
 * Shows how many stores belong to a membership card, reusing the manual screen's layout. onCreate
 * reads the member_id extra and passes it to McNetController.getShops as its cardSetId argument,
 * with the activity as tag. The callback writes the total count into info_tv, and onDestroy
 * cancels pending requests under that tag.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.personalcentre.mc.bean.ShopBean;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606165.android.R;

public class MemberShipCartShopsUI extends UI
{

    private TextView mInfoTv;
    private PreferencesManager mPreferencesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Shares the manual screen's layout, so only its info_tv text view is used.
        setContentView(R.layout.framework_usercentre_membership_manual);
        super.onCreate(savedInstanceState);
        mPreferencesManager = new PreferencesManager(this);
        mInfoTv = (TextView) findViewById(R.id.info_tv);
        getShopsFromServer();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        McNetController.destroyAllTask(this);
    }

    @Override
    public void onClick(View v)
    {
        // Adds nothing to the base class's click handling.
        super.onClick(v);
    }

    private String getMemberId()
    {
        Intent intent = getIntent();
        // Returns null when the extra is missing, and that value is sent as the cardSetId.
        return intent.getStringExtra("member_id");
    }

    private void getShopsFromServer()
    {
        McNetController.getShops(getMemberId(), mGetShopsCallback, this);
    }

    private HttpManager.ResultCallback<Response4Java<ShopBean>> mGetShopsCallback
            = new HttpManager.ResultCallback<Response4Java<ShopBean>>()
    {
        @Override
        public void onError(Request request, Exception e)
        {
            LogManager.d("UI--->getShopsFromServer fail: " + e.toString());
            // A failed request shows a generic server-error toast and leaves the text view
            // unchanged.
            EasyToast.showShort(R.string.msg_error_server);
        }

        @Override
        public void onResponse(Response4Java<ShopBean> response)
        {
            // The server message is toasted whatever the outcome.
            EasyToast.showShort(MemberShipCartShopsUI.this, response.getMessage());
            if (response.success())
            {
                // Uses the server's total count instead of counting entries on the single page
                // getShops requests, so a total of 23 shows as 店铺数量为:23.
                mInfoTv.setText("店铺数量为:" + Integer.toString(response.getData().getTotalCount()));
                LogManager.d("UI--->getShopsFromServer success.");
            }
            else
            {
                LogManager.d("UI--->getShopsFromServer fail");
            }
        }
    };
}
