/*
 * Shows the explanation text of one membership card set. onCreate reads the card_set_id intent
 * extra and asks McNetController.getManual for it, with the activity as tag. The callback writes
 * the returned string into info_tv, and onDestroy cancels whatever is still pending under that
 * tag.
 */
package com.evdazo.f3.android.corea.personalcentre.mc;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.evdazo.f3.android.corea.entity.Response4Java;
import com.evdazo.f3.android.corea.manager.HttpManager;
import com.evdazo.f3.android.corea.ui.UI;
import com.evdazo.f3.android.util.EasyToast;
import com.evdazo.f3.android.util.LogManager;
import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.ec606165.android.R;

public class MemberShipCartManualInfoUI extends UI
{

    private TextView mInfoTv;
    private PreferencesManager mPreferencesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The layout is set before super.onCreate, so its views already exist while the base
        // class's onCreate runs.
        setContentView(R.layout.framework_usercentre_membership_manual);
        super.onCreate(savedInstanceState);
        mPreferencesManager = new PreferencesManager(this);
        mInfoTv = (TextView) findViewById(R.id.info_tv);
        getManual();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        McNetController.destroyAllTask(this);
    }

    private String getCardSetId()
    {
        Intent intent = getIntent();
        // Returns null when the extra is absent, and that null is passed to the request unchanged.
        return intent.getStringExtra("card_set_id");
    }

    private void getManual()
    {
        McNetController.getManual(getCardSetId(), mGetManualCallback, this);
    }

    private HttpManager.ResultCallback<Response4Java<String>> mGetManualCallback
            = new HttpManager.ResultCallback<Response4Java<String>>()
    {
        @Override
        public void onError(Request request, Exception e)
        {
            LogManager.d("UI--->getManual fail: " + e.toString());
            // A failed request shows a generic server-error toast and leaves the text view
            // unchanged.
            EasyToast.showShort(R.string.msg_error_server);
        }

        @Override
        public void onResponse(Response4Java<String> response)
        {
            // The server message is toasted on success and on failure alike; the text view changes
            // only when success() is true.
            EasyToast.showShort(MemberShipCartManualInfoUI.this, response.getMessage());
            if (response.success())
            {
                mInfoTv.setText(response.getData());
                LogManager.d("UI--->getManual success.");
            }
            else
            {
                LogManager.d("UI--->getManual fail");
            }
        }
    };
}
